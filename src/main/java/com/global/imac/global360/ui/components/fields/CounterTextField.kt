/*
 * Draws a read-only integer field with minus and plus buttons, and a row showing its bounds
 * underneath. Each button sends value−1 or value+1 to onValueChange. The component keeps no state
 * of its own, so the caller must pass the new number back in as value before the display changes.
 */
package com.global.imac.global360.ui.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each tap moves the number by exactly one and does nothing at a bound. With value 0 and minValue
 * 0, minus sends nothing and plus sends 1. Because plus only fires while value < maxValue, value +
 * 1 cannot overflow.
 */
@Composable
fun CounterTextField(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    minValue: Int = 0,
    maxValue: Int = Int.MAX_VALUE,
    label: String = "Cantidad",
    labelMin: String = "",
    labelMax: String = "",
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The field has readOnly set and an empty change handler, so typing does nothing and the
        // two icon buttons are the only way to change the number.
        OutlinedTextField(
            value = value.toString(),
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            leadingIcon = {
                IconButton(onClick = {
                    if (value > minValue) onValueChange(value - 1)
                }) {
                    Icon(Icons.Default.Remove, contentDescription = "Disminuir")
                }
            },
            trailingIcon = {
                IconButton(onClick = {
                    if (value < maxValue) onValueChange(value + 1)
                }) {
                    Icon(Icons.Default.Add, contentDescription = "Aumentar")
                }
            },
            singleLine = true
        )

        Spacer(modifier = Modifier.height(4.dp)) // Espacio moderado

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween, // usa espacio disponible
            verticalAlignment = Alignment.Top
        ) {
            // An empty labelMin falls back to the bound itself, so minValue 3 shows "Mín: 3". Any
            // non-empty text replaces it.
            Text(
                text = labelMin.takeIf { it.isNotEmpty() } ?: "M\u00edn: $minValue",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The same fallback applies to the upper bound; with the default maxValue it shows
            // 2147483647.
            Text(
                text = labelMax.takeIf { it.isNotEmpty() } ?: "M\u00e1x: $maxValue",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
