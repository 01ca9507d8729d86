/*
 * Draws a two-option switch whose selection lives in the caller. SwitchText renders one segmented
 * button per SwitchOption entry and marks the one equal to value. A tap is passed back through
 * onValueSelected and changes nothing here, so the caller must update value for the selection to
 * move.
 */
package com.global.imac.global360.ui.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * Two-option switch drawn as a segmented button row. The selected option is the caller's state:
 * tapping an option only reports it through onValueSelected.
 */
@Composable
fun SwitchText(
    modifier: Modifier = Modifier,
    value: SwitchOption,
    textFirst: String,
    textSecond: String,
    onValueSelected: (SwitchOption) -> Unit
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier.fillMaxWidth()) {
        // The index and entries.size give each button its shape, so the first and last entries get
        // the rounded outer corners. FIRST shows textFirst and every other entry shows textSecond.
        SwitchOption.entries.forEachIndexed { index, option ->
            SegmentedButton(
                selected = value == option,
                onClick = { onValueSelected(option) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = SwitchOption.entries.size),
                label = {
                    Text(
                        text = if (option == SwitchOption.FIRST) textFirst else textSecond,
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
    }
}
