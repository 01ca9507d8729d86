/*
 * Shows a preview of an activity and, unless its status is Completed, Approved or Rejected, asks
 * for a decision on the support request. Accepting also requires picking collaborators. The
 * decision and the chosen ids are saveable local state. The chosen collaborators are derived on
 * every recomposition by filtering the current collaborators list, so the shown names, the send
 * check and the sent ids all agree with that list. CollaboratorSelectableItem draws one pickable
 * row with a check box, and SupportDecisionOption draws one answer chip.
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
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.screens.apolo.component.ActivityCardPreviewView
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * Answers a support request on an activity: accept it with one or more collaborators who will
 * help, or reject it. The answer goes to onConfirmSupportRequest with the chosen collaborators'
 * id360 as text (empty when rejecting). Sending is enabled once the answer is complete.
 *
 * A request whose activity is already completed, approved or rejected only offers the way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportDecisionScreen(
    activity: ActivityApoloModel?,
    collaborators: List<CollaboratorApoloModel>,
    onBack: () -> Unit,
    onConfirmSupportRequest: (SupportDecision, List<String>) -> Unit,
) {
    // Starting at NONE keeps Send disabled until one of the two answers is picked.
    var decision by rememberSaveable { mutableStateOf(SupportDecision.NONE) }
    // Only ids are saved, not models, so the selection survives recreation and is matched against
    // whatever collaborators list arrives next.
    var selectedIds360 by rememberSaveable { mutableStateOf(listOf<Long>()) }
    // The order follows collaborators, not tap order, and ids absent from the list are dropped.
    // For example, a selection of [5, 9] against collaborators 3 and 9 yields only collaborator 9.
    val selectedCollaborators = collaborators.filter { it.id360 in selectedIds360 }
    // A null activity has a null status, so it counts as unanswered and the full form is shown.
    val isAnswered = activity?.status == ActivityStatusApoloCatalog.Completed ||
            activity?.status == ActivityStatusApoloCatalog.Approved ||
            activity?.status == ActivityStatusApoloCatalog.Rejected
    // REJECT can always be sent. For example, ACCEPT with zero matching collaborators gives false,
    // while REJECT with leftover selected ids gives true.
    val canSend = decision == SupportDecision.REJECT ||
            (decision == SupportDecision.ACCEPT && selectedCollaborators.isNotEmpty())

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = `ComposableSingletons$SupportDecisionScreenKt`.emptyTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = `ComposableSingletons$SupportDecisionScreenKt`.backIcon
                    )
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
            ActivityCardPreviewView(activity = activity)

            // Answered requests offer no way to change the answer, only the way back.
            if (isAnswered) {
                Text(
                    text = "Esta solicitud de apoyo ya fue respondida.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                    content = `ComposableSingletons$SupportDecisionScreenKt`.backToActivitiesButtonContent
                )
            } else {
                SupportDecisionSectionTitle(text = "Respuesta a la solicitud")
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Switching between the options does not clear selectedIds360, so returning to
                    // ACCEPT restores the earlier picks.
                    SupportDecisionOption(
                        modifier = Modifier.weight(1f),
                        text = "Aceptar apoyo",
                        selected = decision == SupportDecision.ACCEPT,
                        onClick = { decision = SupportDecision.ACCEPT }
                    )
                    SupportDecisionOption(
                        modifier = Modifier.weight(1f),
                        text = "Rechazar",
                        selected = decision == SupportDecision.REJECT,
                        onClick = { decision = SupportDecision.REJECT }
                    )
                }

                // The collaborator section exists only for ACCEPT. Under REJECT the selection is
                // kept but hidden and never sent.
                if (decision == SupportDecision.ACCEPT) {
                    SupportDecisionSectionTitle(text = "Colaboradores de apoyo")

                    // Chosen collaborators, each removable without scrolling the list below.
                    selectedCollaborators.forEach { collaborator ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = collaborator.fullName,
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // List minus removes a single occurrence. The toggle below never adds
                            // an id twice, so this fully unselects the collaborator.
                            IconButton(
                                onClick = { selectedIds360 = selectedIds360 - collaborator.id360 },
                                content = `ComposableSingletons$SupportDecisionScreenKt`.removeCollaboratorIcon
                            )
                        }
                    }

                    // With no collaborators an ACCEPT answer can never be sent, because
                    // selectedCollaborators stays empty.
                    if (collaborators.isEmpty()) {
                        Text(
                            text = "Sin colaboradores disponibles para brindar apoyo.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        SelectableCollaboratorList(
                            items = collaborators,
                            key = { collaborator -> collaborator.id360 },
                            isSelected = { collaborator -> collaborator.id360 in selectedIds360 },
                            onItemClick = { collaborator ->
                                selectedIds360 = if (collaborator.id360 in selectedIds360) {
                                    selectedIds360 - collaborator.id360
                                } else {
                                    selectedIds360 + collaborator.id360
                                }
                            },
                            itemContent = `ComposableSingletons$SupportDecisionScreenKt`.collaboratorItem
                        )
                    }
                }

                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSend,
                    onClick = {
                        val ids = if (decision == SupportDecision.ACCEPT) {
                            // The ids come from selectedCollaborators rather than from
                            // selectedIds360, so stale ids never reach the callback. They are
                            // converted to text.
                            selectedCollaborators.map { it.id360.toString() }
                        } else {
                            // REJECT sends an empty list even if collaborators were picked before
                            // switching. NONE cannot reach here because canSend is false for it.
                            emptyList()
                        }
                        onConfirmSupportRequest(decision, ids)
                    },
                    content = `ComposableSingletons$SupportDecisionScreenKt`.sendResponseButtonContent
                )
                // Leaves through onBack without calling onConfirmSupportRequest.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                    content = `ComposableSingletons$SupportDecisionScreenKt`.cancelLabel
                )
            }
        }
    }
}

/**
 * Row of a collaborator that can be added to the support: a check box, the name and the payroll
 * number. The tap is handled by the list around it.
 */
@Composable
fun CollaboratorSelectableItem(
    collaborator: CollaboratorApoloModel,
    isSelected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null callback the check box has no click handling of its own and only reflects
        // isSelected.
        Checkbox(checked = isSelected, onCheckedChange = null)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
        ) {
            Text(
                text = collaborator.fullName.ifBlank { "Sin nombre" },
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = "Nómina: ${collaborator.payrollNumber}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Section title with the "Requerido" tag.
 */
@Composable
private fun SupportDecisionSectionTitle(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // A corner size of 50 percent rounds the tag into a pill.
        Surface(
            shape = RoundedCornerShape(50),
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
            content = `ComposableSingletons$SupportDecisionScreenKt`.requiredLabel
        )
    }
}

/**
 * The chip does not toggle itself. Its state comes entirely from the caller, and tapping a
 * selected chip keeps it selected.
 */
@Composable
private fun SupportDecisionOption(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    FilterChip(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        label = { Text(text = text) }
    )
}
