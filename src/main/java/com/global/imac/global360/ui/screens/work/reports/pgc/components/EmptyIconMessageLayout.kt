/*
 * Draws a centered empty-state placeholder: a 64 dp icon above a message, both in the theme's
 * onSurfaceVariant color. By default it shows the Today icon and a Spanish no-activities text.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier is chained ahead of the built-in full width and 24 dp padding, so those
 * two are always applied.
 */
@Composable
fun EmptyIconMessageLayout(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Default.Today,
    message: String = "No hay actividades para mostrar"
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon and read only the
        // message; half alpha keeps the icon fainter than the text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
