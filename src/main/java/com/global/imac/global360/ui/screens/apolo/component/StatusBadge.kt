package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon

/**
 * Notice banner of the activity card: a warning icon and the given text in the primary colour, on
 * primaryContainer at half alpha with 8 dp corners. Same look as the card's fixed "Completa todas
 * las subactividades" banner, but with the caller's text.
 */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    text: String
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
    ) {
        SimpleTextWithStartIcon(
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            text,
            Icons.Default.Warning,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.typography.bodyMedium
        )
    }
}
