/*
 * Draws the collaborator-assignment screen shared by the promotion and price-change flows. Both
 * public entry points delegate to CollaboratorAssignmentContent, which differ only in whether a
 * refresh action is passed. The chosen collaborator's id360 is kept in saveable state and matched
 * against the current list on every recomposition. The assign button is usable only while that id
 * still matches a listed collaborator, and confirming sends the id as text.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.screens.apolo.component.ActivityCardPreviewView
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

/**
 * Assigns a promotion activity to one collaborator. The chosen collaborator's id360 goes to
 * onConfirmAssignmentPromotion as text.
 */
@Composable
fun AssignmentPromotionScreen(
    isLoadingCollaborators: Boolean,
    collaborators: List<CollaboratorApoloModel>,
    activity: ActivityApoloModel?,
    onBack: () -> Unit,
    onConfirmAssignmentPromotion: (String) -> Unit
) {
    // Passing null for onRefresh removes the refresh action from the top bar, so this screen has
    // no reload control.
    CollaboratorAssignmentContent(
        activity = activity,
        collaborators = collaborators,
        isLoadingCollaborators = isLoadingCollaborators,
        onRefresh = null,
        onBack = onBack,
        onConfirmAssignment = onConfirmAssignmentPromotion
    )
}

/**
 * Shared body of the assignment screens (promotion and price change): the activity, a required
 * single choice among the collaborators, and assign / cancel. Assign is enabled once a
 * collaborator is chosen and sends its id360 as text. With no collaborators, only the way back to
 * the activities is offered. onRefresh, when given, reloads the collaborators from the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CollaboratorAssignmentContent(
    activity: ActivityApoloModel?,
    collaborators: List<CollaboratorApoloModel>,
    isLoadingCollaborators: Boolean,
    onRefresh: (() -> Unit)?,
    onBack: () -> Unit,
    onConfirmAssignment: (String) -> Unit
) {
    // Kept by id, so a reload of the list keeps the choice while the collaborator is still there.
    var selectedId360 by rememberSaveable { mutableStateOf<Long?>(null) }
    // Re-resolved on every recomposition. It is null when nothing has been chosen or when the
    // chosen id is missing from the current list. For example, if id 42 is chosen and a reload
    // drops it, selected becomes null and the button is disabled. Because selectedId360 still
    // holds 42, the choice comes back if a later reload returns that collaborator.
    val selected = collaborators.firstOrNull { it.id360 == selectedId360 }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ComposableSingletonsAssignamentPromotionScreen.emptyTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = ComposableSingletonsAssignamentPromotionScreen.backIcon
                    )
                },
                actions = {
                    if (onRefresh != null) {
                        // The refresh action is disabled while isLoadingCollaborators is true, so
                        // no second reload can be started here while one is shown as running.
                        IconButton(onClick = onRefresh, enabled = !isLoadingCollaborators) {
                            Icon(imageVector = Icons.Default.Refresh, contentDescription = "Actualizar")
                        }
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The preview receives the activity as it is, including null.
            ActivityCardPreviewView(activity = activity)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Selecciona un colaborador",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // A pill-shaped surface tinted with the primary colour at 10% alpha marks the
                // choice as required.
                Surface(
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    content = ComposableSingletonsAssignamentPromotionScreen.requiredLabel
                )
            }

            // The progress bar appears above the list whenever a load runs, even when
            // collaborators from an earlier load are still listed.
            if (isLoadingCollaborators) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // An empty list while loading shows only the progress bar. An empty list after loading
            // shows the message and a button back to the activities, with no assign or cancel.
            if (collaborators.isEmpty()) {
                if (!isLoadingCollaborators) {
                    Text(
                        text = "Sin colaboradores disponibles para asignar.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onBack,
                        content = ComposableSingletonsAssignamentPromotionScreen.backToActivitiesButtonContent
                    )
                }
            } else {
                // Selection is tracked by id360. A tap always sets the tapped collaborator's id,
                // so tapping the chosen one again keeps it and the choice can only be changed, not
                // cleared.
                SelectableCollaboratorList(
                    items = collaborators,
                    key = { collaborator -> collaborator.id360 },
                    isSelected = { collaborator -> collaborator.id360 == selectedId360 },
                    onItemClick = { collaborator -> selectedId360 = collaborator.id360 },
                    itemContent = ComposableSingletonsAssignamentPromotionScreen.collaboratorItem
                )

                // The button's enabled flag and the selected?.let guard both depend on a resolved
                // collaborator, so onConfirmAssignment is never called without one. The Long id is
                // sent as its decimal text; for example, 1234 becomes "1234".
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selected != null,
                    onClick = {
                        selected?.let { collaborator -> onConfirmAssignment(collaborator.id360.toString()) }
                    },
                    content = ComposableSingletonsAssignamentPromotionScreen.assignActivityButtonContent
                )
                // Cancel calls the same onBack as the top-bar back button and leaves the saved
                // choice as it is.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                    content = ComposableSingletonsAssignamentPromotionScreen.cancelLabel
                )
            }
        }
    }
}
