package com.global.imac.global360.ui.screens.apolo

import androidx.compose.runtime.Composable
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

/**
 * Assigns a price-change activity to one collaborator. The chosen collaborator's id360 goes to
 * onConfirmAssignmentChangePrice as text; onRefresh reloads the collaborators.
 */
@Composable
fun AssignmentChangePriceScreen(
    collaborators: List<CollaboratorApoloModel>,
    activity: ActivityApoloModel?,
    isLoadingCollaborators: Boolean,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onConfirmAssignmentChangePrice: (String) -> Unit
) {
    CollaboratorAssignmentContent(
        activity = activity,
        collaborators = collaborators,
        isLoadingCollaborators = isLoadingCollaborators,
        onRefresh = onRefresh,
        onBack = onBack,
        onConfirmAssignment = onConfirmAssignmentChangePrice
    )
}
