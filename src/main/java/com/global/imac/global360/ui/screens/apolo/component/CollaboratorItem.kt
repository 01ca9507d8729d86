/*
 * Draws a selectable collaborator row: a 40 dp initials circle, a name and payroll column, and a
 * check that animates in on selection. The two overloads read fullName and payrollNumber from two
 * different collaborator models and build the same layout. They differ only in the check content
 * they pass to AnimatedVisibility. Both delegate to the private CollaboratorInitials and
 * CollaboratorTexts, so isSelected drives every colour change from one place. Nothing here keeps
 * state; isSelected arrives on each call.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel

/**
 * Row for a collaborator that can be picked for an activity (promotion or price change). Only draws
 * the row; the click and the selection live in the list that hosts it.
 */
@Composable
fun CollaboratorItemContent(
    collaborator: CollaboratorApoloModel,
    isSelected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CollaboratorInitials(fullName = collaborator.fullName, isSelected = isSelected)
        // weight(1f) gives the text column all the width left after the circle, the 12 dp gaps and
        // the check, so a long name ellipsizes instead of pushing the check out of the row.
        CollaboratorTexts(
            modifier = Modifier.weight(1f),
            fullName = collaborator.fullName,
            payrollNumber = collaborator.payrollNumber,
            isSelected = isSelected
        )
        // The check only shows on the selected row.
        AnimatedVisibility(
            visible = isSelected,
            content = `ComposableSingletons$CollaboratorItemContentKt`.collaboratorSelectedCheck
        )
    }
}

/**
 * Same row for a lower-level collaborator offered as substitute.
 */
@Composable
fun CollaboratorItemContent(
    collaborator: SubstituteCollaboratorApoloModel,
    isSelected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CollaboratorInitials(fullName = collaborator.fullName, isSelected = isSelected)
        CollaboratorTexts(
            modifier = Modifier.weight(1f),
            fullName = collaborator.fullName,
            payrollNumber = collaborator.payrollNumber,
            isSelected = isSelected
        )
        // Apart from passing substituteSelectedCheck here, this overload behaves exactly like the
        // one above, so a layout change must be made in both.
        AnimatedVisibility(
            visible = isSelected,
            content = `ComposableSingletons$CollaboratorItemContentKt`.substituteSelectedCheck
        )
    }
}

/**
 * Circle with the first letters of the first two name parts, e.g. "Ana Ruiz" gives "AR".
 */
@Composable
private fun CollaboratorInitials(fullName: String, isSelected: Boolean) {
    // Only spaces separate parts, and blank pieces from repeated spaces are dropped, so "  ana
    // ruiz lopez" gives "AR". The filter also keeps first() from ever meeting an empty piece. A
    // blank fullName leaves an empty list, so the circle draws with no letters.
    val initials = fullName
        .split(" ")
        .filter { it.isNotBlank() }
        .take(2)
        .joinToString("") { it.first().uppercase() }
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = if (isSelected) {
                    // The fill colours here are paired with the text colours chosen below, primary
                    // with onPrimary and primaryContainer with onPrimaryContainer, so changing one
                    // side without the other breaks the contrast pairing.
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.primaryContainer
                },
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initials,
            color = if (isSelected) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onPrimaryContainer
            },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The name line takes its colour from isSelected, while the payroll line keeps onSurfaceVariant
 * whether or not the row is selected.
 */
@Composable
private fun CollaboratorTexts(
    modifier: Modifier,
    fullName: String,
    payrollNumber: Long,
    isSelected: Boolean
) {
    Column(modifier = modifier) {
        // A blank name shows "Sin nombre" here, even though the initials circle for the same row
        // stays empty.
        Text(
            text = fullName.ifBlank { "Sin nombre" },
            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The Long is printed as is, with no padding or grouping, so 4521 reads "Nómina: 4521".
        Text(
            text = "Nómina: $payrollNumber",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
