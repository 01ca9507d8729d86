/*
 * Holds two composable lambdas for animated visibility slots, both rendering the same Actividad
 * asignada label in semibold labelMedium text padded 12 dp horizontally and vertically; they take
 * no input, so each instance is built once with the object and reused unchanged, while style
 * values come from MaterialTheme at each composition.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$StatusHistoryPreviewCardKt` {
  internal val currentPendingLabel: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text("Actividad asignada", modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
  }

  internal val pastPendingLabel: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text("Actividad asignada", modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
  }
}
