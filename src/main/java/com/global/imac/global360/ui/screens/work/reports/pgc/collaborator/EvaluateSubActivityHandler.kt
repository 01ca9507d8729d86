/*
 * Forwards a sub-activity id unchanged to the evaluation callback it was built with.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private class EvaluateSubActivityHandler(private val onEvaluateSubActivity: (Long) -> Unit) :
    (Long) -> Unit {
    override fun invoke(subActivityId: Long) {
        onEvaluateSubActivity(subActivityId)
    }
}
