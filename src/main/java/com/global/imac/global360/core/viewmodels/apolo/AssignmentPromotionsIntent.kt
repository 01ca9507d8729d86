/*
 * Same five request shapes as the change-price intents, but for promotions; being sealed lets a
 * when over it stay exhaustive without an else branch.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class AssignmentPromotionsIntent {
    data class LoadActivity(val activityId: Long) : AssignmentPromotionsIntent()
    data object LoadCollaborators : AssignmentPromotionsIntent()
    data object ClearMessageContext : AssignmentPromotionsIntent()
    data object SuccessFinished : AssignmentPromotionsIntent()
    data class AssignmentPromotionsActivity(val collaboratorId: String) :
        AssignmentPromotionsIntent()
}
