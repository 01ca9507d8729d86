/*
 * Draws a wrapping row of filter chips: a fixed communication-request chip first, then one chip
 * for each supplied ChipCommunication, in list order. Each chip takes its label and icon from that
 * entry's resource id and icon. Clicks go straight to the caller's callbacks, so the composable
 * keeps no selection state and the caller decides what a click does.
 */
package com.global.imac.global360.ui.components.carousel.communication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

/**
 * Chip order follows the list, after the request chip. An empty list leaves only the request chip,
 * and duplicate entries render duplicate chips.
 */
@Composable
fun ChipsActionsCommunications(
    chips:List<ChipCommunication>,
    clickCommunication: () -> Unit,
    clickChip: (ChipCommunication) -> Unit) {
    // FlowRow wraps chips onto a new line when the width runs out, with 12 dp between chips on a
    // line and 5 dp between lines.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // selected is always true, so only the selected colors apply, and both container colors
        // match, so the chip's look never changes. It sits at 8 dp elevation and drops to 0 dp
        // when pressed, focused, hovered, dragged or disabled.
        FilterChip(
            selected = true,
            onClick = { clickCommunication() },
            label = {
                Text(
                    text = stringResource(R.string.communication_request),
                )
            },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color(0xFFCA1010),
                labelColor = Color.White,
                iconColor = Color.White,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.38f),
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
                disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
                selectedContainerColor = Color(0xFFCA1010),
                selectedLabelColor = Color.White,
                selectedLeadingIconColor = Color.White,
                selectedTrailingIconColor = Color.White
            ),
            elevation = SelectableChipElevation(
                elevation = 8.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                disabledElevation = 0.dp,
                draggedElevation = 0.dp
            ),
        )
        // Each chip passes its own instance to clickChip, so the callback gets the clicked entry
        // and can branch on its subclass.
        chips.forEach { chip ->
            FilterChip(
                selected = true,
                onClick = { clickChip(chip) },
                label = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The label string also serves as the icon's content description, so
                            // screen readers hear the same text that is shown beside it.
                            Icon(
                                imageVector = chip.icon,
                                contentDescription = stringResource(chip.resourceName)
                            )
                            Text(
                                text = stringResource(chip.resourceName),
                            )
                        }

                },
                elevation = SelectableChipElevation(
                    elevation = 8.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    disabledElevation = 0.dp,
                    draggedElevation = 0.dp
                ),
            )
        }
    }
}

@Preview
@Composable
private fun Preview(){
    // The preview shows all four chip kinds in declaration order, with no-op callbacks.
    val chips = listOf(ChipCommunication.NewCall(), ChipCommunication.Diary(), ChipCommunication.History(), ChipCommunication.Chats())
    ChipsActionsCommunications(chips = chips, clickCommunication = {}, clickChip = {})
}
