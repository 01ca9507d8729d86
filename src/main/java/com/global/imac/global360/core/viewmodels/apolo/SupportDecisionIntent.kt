/*
 * Closed set of intents for the support-decision view model: clear the message context, load an
 * activity by its id, answer a support request with a decision plus collaborator ids, or flag
 * success.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.ui.screens.apolo.SupportDecision

sealed class SupportDecisionIntent {

    data object ClearMessageContext : SupportDecisionIntent()

    data class LoadActivity(
        val activityId: Long
    ) : SupportDecisionIntent()

    data class ResponseSupportRequestIntent(
        val supportDecision: SupportDecision,
        val ids360Collaborators: List<String>
    ) : SupportDecisionIntent()

    data object SuccessDecision: SupportDecisionIntent()
}
