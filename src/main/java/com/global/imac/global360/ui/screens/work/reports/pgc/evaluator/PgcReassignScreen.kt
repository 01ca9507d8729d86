/*
 * Shows a list of collaborators, lets the user pick one, and confirms the reassignment.
 * PgcReassignScreen hands its inputs straight to the private PgcReassignContent. That function
 * keeps the current choice in remembered state and compares entries by id360. Each
 * CollaboratorItem reports taps back to it, and the content toggles the choice. The bottom button
 * calls onReassign with isFromAssign and the chosen model, and the top bar's text button calls
 * onClose.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel

/**
 * All four arguments are required here, unlike the defaults on PgcReassignContent, which exist
 * only so the preview can call it bare.
 */
@Composable
fun PgcReassignScreen(
    collaborators: List<CollaboratorModel>,
    onReassign: (Boolean, CollaboratorModel) -> Unit,
    isFromAssign: Boolean,
    onClose: () -> Unit,
) {
    PgcReassignContent(
        collaborators = collaborators,
        isFromAssign = isFromAssign,
        onReassign = onReassign,
        onClose = onClose
    )
}

/**
 * The defaults are an empty list, isFromAssign true and no-op callbacks; together they render the
 * hint, the empty message and a disabled button.
 */
@Composable
private fun PgcReassignContent(
    collaborators: List<CollaboratorModel> = emptyList(),
    isFromAssign: Boolean = true,
    onReassign: (Boolean, CollaboratorModel) -> Unit = { _, _ -> },
    onClose: () -> Unit = { },
) {
    // Holds the whole model, but the check mark and the toggle compare only id360, so a rebuilt
    // list with equal ids keeps its check. The model passed to onReassign is the stored one, not
    // the current list entry.
    var selectedCollaborator by remember { mutableStateOf<CollaboratorModel?>(null) }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ComposableSingletonsPgcReassignScreen.titleLambda,
                navigationIcon = {
                    TextButton(
                        onClick = { onClose() }
                    ) {
                        // Closing only invokes onClose; the current selection is neither cleared
                        // nor reported.
                        ComposableSingletonsPgcReassignScreen.cancelTextLambda(this)
                    }
                }
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is enabled only while something is selected, and the let repeats that
                // null check in the click handler.
                Button(
                    onClick = {
                        selectedCollaborator?.let {
                            // For example, with isFromAssign false and collaborator A checked, a
                            // tap calls onReassign(false, A).
                            onReassign(isFromAssign, it)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    enabled = selectedCollaborator != null,
                    shape = MaterialTheme.shapes.medium
                ) {
                    ComposableSingletonsPgcReassignScreen.reassignTextLambda(this)
                }
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The hint row is added before the collaborator rows only in the assign flow.
            if (isFromAssign) {
                item {
                    ComposableSingletonsPgcReassignScreen.hintLambda(this)
                }
            }

            // id360 serves as the lazy-list key, so ids must be unique within the list, because
            // LazyColumn rejects duplicate keys.
            items(
                count = collaborators.size,
                key = { collaborators[it].id360 },
                itemContent = { index ->
                    val collaboratorPoc = collaborators[index]
                    val isChecked = selectedCollaborator?.id360 == collaboratorPoc.id360
                    CollaboratorItem(
                        collaboratorPoc = collaboratorPoc,
                        isChecked = isChecked,
                        onSelected = { collaborator ->
                            // Tapping the selected collaborator again clears the selection
                            selectedCollaborator =
                                if (selectedCollaborator?.id360 == collaborator.id360) null else collaborator
                        }
                    )
                }
            )

            // The empty message appears only when there are no collaborators; in the assign flow
            // it sits below the hint.
            if (collaborators.isEmpty()) {
                item {
                    ComposableSingletonsPgcReassignScreen.emptyMessageLambda(this)
                }
            }
        }
    }
}

/**
 * The whole row is clickable and passes back its own model. Whether that selects or clears is
 * decided by the caller's onSelected.
 */
@Composable
fun CollaboratorItem(
    collaboratorPoc: CollaboratorModel,
    isChecked: Boolean,
    onSelected: (CollaboratorModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(collaboratorPoc) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the name and payroll text all width left after the icon, so the
            // check mark sits at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = collaboratorPoc.fullName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 2.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "Nomina: ${collaboratorPoc.payrollNumber}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // Inside a Row, AnimatedVisibility fades and expands horizontally by default, so the
            // icon takes no width while unchecked.
            AnimatedVisibility(isChecked) {
                Icon(
                    imageVector = Icons.Outlined.CheckCircle,
                    contentDescription = null
                )
            }
        }
        // Every row, the last included, ends with a divider.
        HorizontalDivider()
    }
}

/**
 * Renders the content with its defaults only, in light and dark themes, so it shows no
 * collaborator rows.
 */
@PreviewLightDark
@Composable
private fun PgcReassignPreview() {
    PgcReassignContent()
}
