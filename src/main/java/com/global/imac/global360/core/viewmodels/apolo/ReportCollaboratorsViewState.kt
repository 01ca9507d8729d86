/*
 * UI state for the collaborators report: a loading flag, a message, counts per status, and
 * activities grouped by type.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext

data class ReportCollaboratorsViewState(
    val isLoading: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val pendingCount: Int = 0,
    val inProgressCount: Int = 0,
    val completedCount: Int = 0,
    val groupedByType: List<ReportCollaboratorActivityTypeUi> = emptyList()
) {
    /**
     * Computed on each read from groupedByType, so it is 0 for the default empty list.
     */
    val activityTypesCount: Int
        get() = groupedByType.size
}
