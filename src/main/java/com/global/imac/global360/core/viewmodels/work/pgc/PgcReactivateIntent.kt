/*
 * Reactivation screen actions: reactivate an activity with a reason, or clear the message.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcReactivateIntent {
    data class ReactivateActivity(val activityId: Long, val reason: String) : PgcReactivateIntent()
    object ClearMessageContext : PgcReactivateIntent()
}
