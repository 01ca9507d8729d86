/*
 * Intents for the request-support screen: load an activity, submit a support reason for an
 * activity id, clear the message, or signal a completed form.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class RequestSupportIntent {
    data object ClearMessageContext : RequestSupportIntent()
    data class LoadActivity(
        val activityId: Long
    ) : RequestSupportIntent()
    data class ActivityRequestSupportIntent(
        val activityId: Long,
        val reason: String
    ) : RequestSupportIntent()
    data object SuccessForm : RequestSupportIntent()
}
