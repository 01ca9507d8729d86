/*
 * Two identical composable lambdas for animated visibility slots that show the fixed label
 * Actividad asignada in semibold labelMedium with 12 dp padding on every side; being
 * parameter-free, each is created once and reused, and the two stay separate instances even though
 * their output is the same.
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

internal object `ComposableSingletons$StatusHistoryCardKt` {
  internal val currentPendingLabel: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    Text("Actividad asignada", modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
  }

  internal val pastPendingLabel: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text("Actividad asignada", modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
  }
}
