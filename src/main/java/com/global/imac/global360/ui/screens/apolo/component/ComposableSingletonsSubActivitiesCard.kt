/*
 * Provides fixed composable pieces for a subactivity card: a completed badge and a read-only chip
 * for animated visibility slots, plus three icon-and-text rows for evidence, adding more evidence
 * and finishing. Status colors come from getColorByStatus, called with catalog constants rather
 * than a live status, so each piece always shows the same state.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.components.text.BadgeTag
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

internal object `ComposableSingletons$SubActivitiesCardKt` {
  /**
   * The badge fill is the Completed status color at half alpha, while its text and icon use the
   * same color at full strength, keeping the two tones related.
   */
  internal val completedBadge: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    BadgeTag("Completado", color = getColorByStatus(SubactivityStatusApoloCatalog.Completed).copy(alpha = 0.5f),
        iconColorText = getColorByStatus(SubactivityStatusApoloCatalog.Completed))
  }

  /**
   * Same pairing for the read-only chip, using the Pending color and a leading lock icon.
   */
  internal val readOnlyChip: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    TagChip("Solo Lectura", getColorByStatus(SubactivityStatusApoloCatalog.Pending).copy(alpha =
        0.5f), getColorByStatus(SubactivityStatusApoloCatalog.Pending),
        leftIcon = Icons.Default.Lock)
  }

  /**
   * Icons in these rows are decorative, with null descriptions, since the adjacent text carries
   * the meaning.
   */
  internal val evidenceButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Outlined.CameraAlt, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(3.dp))
    Text("Evidencia", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodySmall)
  }

  /**
   * Larger than the other rows: an 18 dp icon, a 6 dp gap and titleMedium text, against 14 dp, 3
   * dp and bodySmall elsewhere in this file.
   */
  internal val addMoreEvidenceButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Image, contentDescription = null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Agregar más evidencias", fontWeight = FontWeight.SemiBold, style =
        MaterialTheme.typography.titleMedium)
  }

  internal val finishButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.CheckCircle, contentDescription = null, Modifier.size(14.dp))
    Spacer(Modifier.width(3.dp))
    Text("Finalizar", fontWeight = FontWeight.SemiBold, style =
        MaterialTheme.typography.bodySmall)
  }
}
