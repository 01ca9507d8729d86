/*
 * Supplies ready-made composable lambdas for an activity card: a warning banner for an animated
 * visibility slot, and five icon-plus-label rows reading Iniciar, Reanudar, Pausar, Finalizar and
 * Apoyo. None takes parameters or captures state, so each is built once when the object is first
 * touched and the same instance is reused on every recomposition. Colors and typography are still
 * read from MaterialTheme on each run, so they follow the active theme.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon

internal object `ComposableSingletons$ActivityCardViewKt` {
  /**
   * Banner body: a warning icon beside the message asking to complete all subactivities before
   * finishing, both in the primary color, padded 12 dp horizontally and 8 dp vertically.
   */
  internal val completeSubactivitiesWarning: @Composable () -> Unit = @Composable {
    SimpleTextWithStartIcon(Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        "Completa todas las subactividades para finalizar", Icons.Default.Warning,
        MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary,
        MaterialTheme.typography.bodyMedium)
  }

  /**
   * A full-width surface with 8 dp corners in primaryContainer at half alpha, embedding the banner
   * body above; that body must stay declared first, because object properties initialize in order
   * and a later one would still be null here.
   */
  internal val completeSubactivitiesBanner: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
        content = completeSubactivitiesWarning)
  }

  /**
   * Each action row is a 14 dp icon, a 4 dp gap and bold labelSmall text; the icon has a null
   * description because the text beside it already names the action.
   */
  internal val startActionContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.PlayArrow, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Iniciar", fontWeight = FontWeight.Bold, style =
        MaterialTheme.typography.labelSmall)
  }

  internal val resumeActionContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.PlayCircle, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Reanudar", fontWeight = FontWeight.Bold, style =
        MaterialTheme.typography.labelSmall)
  }

  internal val pauseActionContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Pause, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Pausar", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }

  internal val finishActionContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.CheckCircle, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Finalizar", fontWeight = FontWeight.Bold, style =
        MaterialTheme.typography.labelSmall)
  }

  internal val supportActionContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Group, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(4.dp))
    Text("Apoyo", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }
}
