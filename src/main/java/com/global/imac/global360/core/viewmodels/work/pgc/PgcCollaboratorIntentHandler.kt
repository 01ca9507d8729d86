/*
 * Routes the one intent given at construction to the matching view model operation each time the
 * handler is invoked. Most branches delegate to view model methods, but clearing the message
 * context writes the shared state directly.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext

import kotlinx.coroutines.flow.update

internal class PgcCollaboratorIntentHandler(
    private val intent: PgcCollaboratorIntent,
    private val viewModel: PgcCollaboratorViewModel
) {
    suspend operator fun invoke() {
        when (intent) {
            is PgcCollaboratorIntent.ChangeDate -> viewModel.changeDate(intent.date)

            is PgcCollaboratorIntent.SendSubActivityToEvaluation -> {
                viewModel.sendToEvaluateActivity(intent.subActivityId)
            }
            // Matched by equality rather than type, since this intent carries no data.
            PgcCollaboratorIntent.UpdateWorkStatus -> {
                viewModel.updateWorkingDayStatus()
            }
            is PgcCollaboratorIntent.ChangeCollaboratorActivityFilter -> {
                viewModel.filterActivitiesByStatus(intent.status)
            }
            is PgcCollaboratorIntent.UpdateActivity -> {
                viewModel.updateActivityState(
                    intent.activityId,
                    intent.toStatusCatalog
                )
            }
            is PgcCollaboratorIntent.ClearTypeMessageContext -> {
                // Clears the loading flag and the message context in one atomic update of the
                // state flow, so observers never see one changed without the other.
                viewModel._state.update {
                    it.copy(
                        isLoading = false,
                        typeScreenMessageContext = TypeMessageContext.None
                    )
                }
            }
        }
    }
}
