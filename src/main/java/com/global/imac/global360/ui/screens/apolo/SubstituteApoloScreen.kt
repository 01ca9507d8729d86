/*
 * Shows the user's designated substitute in a card and, when there is none or the caller passes
 * isUpdateSubstitute, a collaborator picker below it. The picker's choice is local saveable state
 * that starts from substituteDesignatedIdSelected. Tapping the designate button hands that id360
 * to onSelectedSubstitute. The update button only calls onUpdateSubstitute, and the picker appears
 * once the caller sets isUpdateSubstitute, so the caller owns both the designated substitute and
 * the update flag.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.screens.apolo.component.CollaboratorItemContent
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel

/**
 * Substitute management: shows the collaborator designated as the user's substitute and lets the
 * user designate one, or change it after choosing "Actualizar sustituto". The picker opens with the
 * designated collaborator chosen; "Designar sustituto" sends the chosen id360 to
 * onSelectedSubstitute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubstituteScreen(
    substituteDesignatedCurrent: SubstituteCollaboratorApoloModel?,
    substituteDesignatedIdSelected: Long?,
    isUpdateSubstitute: Boolean,
    collaborators: List<SubstituteCollaboratorApoloModel>,
    onSelectedSubstitute: (Long) -> Unit,
    onUpdateSubstitute: () -> Unit,
    onBack: () -> Unit,
) {
    // Restarts from the designated id whenever that id changes, e.g. after a designation.
    var selectedId360 by rememberSaveable(substituteDesignatedIdSelected) {
        // A null start means nothing is chosen yet, which keeps the designate button disabled
        // until the user taps a collaborator.
        mutableStateOf(substituteDesignatedIdSelected)
    }
    // There are three cases. With no substitute, only the placeholder and the picker show. With a
    // substitute and no update, the card and the update button show. With a substitute during an
    // update, the card and the picker show.
    val showPicker = substituteDesignatedCurrent == null || isUpdateSubstitute

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = `ComposableSingletons$SubstituteScreenKt`.emptyTitle,
                navigationIcon = {
                    TextButton(
                        onClick = onBack,
                        content = `ComposableSingletons$SubstituteScreenKt`.backButtonContent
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
            SubstituteSectionTitle(text = "Sustituto designado")
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // The card always renders, either with the current substitute or with the
                // placeholder, so the section title never stands alone.
                if (substituteDesignatedCurrent != null) {
                    CollaboratorItemContent(substituteDesignatedCurrent, true)
                } else {
                    `ComposableSingletons$SubstituteScreenKt`.noSubstitutePlaceholder(this)
                }
            }

            // This is the exact complement of showPicker when a substitute exists, so the update
            // button and the picker never appear together.
            if (substituteDesignatedCurrent != null && !isUpdateSubstitute) {
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onUpdateSubstitute,
                    content = `ComposableSingletons$SubstituteScreenKt`.updateButtonContent
                )
            }

            if (showPicker) {
                SubstituteSectionTitle(text = "Selecciona un colaborador")
                // With an empty list the designate button below still renders, but the any() check
                // keeps it disabled.
                if (collaborators.isEmpty()) {
                    Text(
                        text = "Sin colaboradores disponibles para designar.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // Selection is single. A tap replaces the previous id360, and tapping the
                    // chosen row again keeps it chosen.
                    SelectableCollaboratorList(
                        items = collaborators,
                        key = { collaborator -> collaborator.id360 },
                        isSelected = { collaborator -> collaborator.id360 == selectedId360 },
                        onItemClick = { collaborator -> selectedId360 = collaborator.id360 },
                        itemContent = `ComposableSingletons$SubstituteScreenKt`.collaboratorItem
                    )
                }

                // The button is enabled only if the chosen id360 is in the current list. For
                // example, a designated id 7 missing from collaborators leaves the button disabled
                // until another collaborator is picked.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selectedId360 != null && collaborators.any { it.id360 == selectedId360 },
                    onClick = { selectedId360?.let(onSelectedSubstitute) },
                    content = `ComposableSingletons$SubstituteScreenKt`.designateButtonContent
                )
            }
        }
    }
}

@Composable
private fun SubstituteSectionTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
