/*
 * Intents for declining a sub-activity with a reason, or clearing the message context.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcDeclineIntent {
    data class DeclineSubActivity(
        val idSubActivity: Long,
        val reason: String
    ) : PgcDeclineIntent()
    object ClearMessageContext: PgcDeclineIntent()
}
