/*
 * Wraps a callback that takes any collaborator intent so it can be passed where only an
 * UpdateActivity handler is accepted.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorIntent

private class ActivityStateChangedHandler(
    private val onActivityStateChanged: (PgcCollaboratorIntent) -> Unit
) : (PgcCollaboratorIntent.UpdateActivity) -> Unit {
    override fun invoke(intent: PgcCollaboratorIntent.UpdateActivity) {
        onActivityStateChanged(intent)
    }
}
