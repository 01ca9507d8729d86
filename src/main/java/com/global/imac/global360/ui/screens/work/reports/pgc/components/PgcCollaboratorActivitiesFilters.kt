/*
 * Draws a row of five filter chips that scrolls sideways, one chip for each activity filter value,
 * and highlights the chip equal to the filter passed in. Tapping a chip only reports its value
 * through the callback. The row keeps no state, so the caller must store the choice and recompose
 * with it before the highlight moves. Four chips share one color set drawn from the custom theme
 * colors, while "All Activities" keeps the default chip colors.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcCollaboratorActivityFilter
import com.global.imac.global360.ui.theme.localCustomColors

/**
 * Selection is derived only from `filter`, compared with `==` for each chip. The default callback
 * does nothing, so without a handler the chips can be tapped but the highlight never changes.
 */
@Composable
fun CollaboratorActivityFilter(
    filter: PgcCollaboratorActivityFilter,
    onFilterSelected: (PgcCollaboratorActivityFilter) -> Unit = {}
) {
    // The row fills the width with 4dp of side padding and 8dp gaps between chips. If the chips
    // are wider than the screen, the row scrolls instead of wrapping.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This chip passes no `colors`, so it uses the default Material 3 chip colors rather than
        // the custom tint used by the other four.
        item {
            FilterChip(
                selected = filter == PgcCollaboratorActivityFilter.ALL,
                onClick = { onFilterSelected(PgcCollaboratorActivityFilter.ALL) },
                label = {
                    Text(text = "All Activities")
                }
            )
        }
        item {
            // When unselected, the label uses the custom color over a container of that same color
            // at 10% alpha. When selected, the container becomes the full color and the label
            // switches to `onPrimary` for contrast.
            FilterChip(
                selected = filter == PgcCollaboratorActivityFilter.EXPIRATIONS,
                onClick = { onFilterSelected(PgcCollaboratorActivityFilter.EXPIRATIONS) },
                label = {
                    Text(text = "Expired / Expiring")
                },
                colors = FilterChipDefaults.filterChipColors(
                    labelColor = localCustomColors.current.videoItemChatColor,
                    containerColor = localCustomColors.current.videoItemChatColor.copy(alpha = .1f),
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    selectedContainerColor = localCustomColors.current.videoItemChatColor
                )
            )
        }
        item {
            // The colors block is the same in all four tinted chips, so a change to the palette
            // must be repeated in each of them.
            FilterChip(
                selected = filter == PgcCollaboratorActivityFilter.PRICE_CHANGE,
                onClick = { onFilterSelected(PgcCollaboratorActivityFilter.PRICE_CHANGE) },
                label = {
                    Text(text = "Price Change")
                },
                colors = FilterChipDefaults.filterChipColors(
                    labelColor = localCustomColors.current.videoItemChatColor,
                    containerColor = localCustomColors.current.videoItemChatColor.copy(alpha = .1f),
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    selectedContainerColor = localCustomColors.current.videoItemChatColor
                )
            )
        }
        item {
            // Checked the same way as the other chips: it is highlighted only while `filter`
            // equals `STOCKING`.
            FilterChip(
                selected = filter == PgcCollaboratorActivityFilter.STOCKING,
                onClick = { onFilterSelected(PgcCollaboratorActivityFilter.STOCKING) },
                label = {
                    Text(text = "Stocking")
                },
                colors = FilterChipDefaults.filterChipColors(
                    labelColor = localCustomColors.current.videoItemChatColor,
                    containerColor = localCustomColors.current.videoItemChatColor.copy(alpha = .1f),
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    selectedContainerColor = localCustomColors.current.videoItemChatColor
                )
            )
        }
        // Each filter value gets a chip only through its own `item` here. A new value needs a new
        // entry added by hand.
        item {
            FilterChip(
                selected = filter == PgcCollaboratorActivityFilter.SHELF_CLEANING,
                onClick = { onFilterSelected(PgcCollaboratorActivityFilter.SHELF_CLEANING) },
                label = {
                    Text(text = "Shelf Cleaning")
                },
                colors = FilterChipDefaults.filterChipColors(
                    labelColor = localCustomColors.current.videoItemChatColor,
                    containerColor = localCustomColors.current.videoItemChatColor.copy(alpha = .1f),
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    selectedContainerColor = localCustomColors.current.videoItemChatColor
                )
            )
        }
    }
}
