/*
 * Renders one printer row as a print icon and the printer string, followed by a divider. A tap
 * anywhere on the row passes that same string back unchanged, so the caller receives exactly what
 * was shown.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One printer of the store's list. A tap hands back the printer as listed (its destination IP).
 */
@Composable
fun PrinterItem(
    namePrinterDevice: String,
    onSelectPrinter: (selected: String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the padded area also takes the tap and the ripple
        // covers the full row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelectPrinter(namePrinterDevice) }
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so its contentDescription is null and screen readers
            // announce only the text.
            Icon(
                imageVector = Icons.Default.Print,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = namePrinterDevice,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The divider sits outside the clickable Row, so tapping it selects nothing.
        HorizontalDivider()
    }
}
