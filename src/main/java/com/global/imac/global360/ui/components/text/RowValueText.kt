/*
 * Shows a label and its value on one full-width row, label at the start and value at the end. Both
 * use the theme's bodyMedium style, with colours and weights the caller can change; the defaults
 * come from MaterialTheme, so it must be called inside a theme.
 */
package com.global.imac.global360.ui.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RowValueText(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    labelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    valueColor: Color = MaterialTheme.colorScheme.onSurface,
    labelFontWeight: FontWeight = FontWeight.Medium,
    valueFontWeight: FontWeight = FontWeight.Bold
) {
    // SpaceBetween pushes the two texts to opposite edges. Top alignment lines up their first
    // lines when either one wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = labelColor,
            fontWeight = labelFontWeight,
            style = MaterialTheme.typography.bodyMedium
        )
        // By default the value is drawn bold in onSurface, against a Medium-weight label in
        // onSurfaceVariant.
        Text(
            text = value,
            color = valueColor,
            fontWeight = valueFontWeight,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
