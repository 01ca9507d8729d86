/*
 * Sealed set of five requests, so a when over AssignmentChangePriceIntent can cover every case
 * without an else branch.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class AssignmentChangePriceIntent {
    data class LoadActivity(val activityId: Long) : AssignmentChangePriceIntent()
    data object LoadCollaborators : AssignmentChangePriceIntent()
    data object ClearMessageContext : AssignmentChangePriceIntent()
    data object SuccessFinished : AssignmentChangePriceIntent()
    data class AssignmentChangePriceActivity(val collaboratorId: String) :
        AssignmentChangePriceIntent()
}
