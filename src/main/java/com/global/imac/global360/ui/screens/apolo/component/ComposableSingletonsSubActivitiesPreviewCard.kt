/*
 * Repeats the subactivity card's completed badge and read-only chip as two parameter-free
 * composable lambdas for animated visibility slots, each built once with the object and reused.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable

import com.global.imac.global360.ui.components.text.BadgeTag
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

internal object `ComposableSingletons$SubActivitiesPreviewCardKt` {
  /**
   * The Completed color at half alpha fills the badge, and at full strength colors its text and
   * icon.
   */
  internal val completedBadge: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    BadgeTag("Completado", color = getColorByStatus(SubactivityStatusApoloCatalog.Completed).copy(alpha = 0.5f),
        iconColorText = getColorByStatus(SubactivityStatusApoloCatalog.Completed))
  }

  /**
   * The Pending color pair with a leading lock icon marks the chip as read-only.
   */
  internal val readOnlyChip: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    TagChip("Solo Lectura", getColorByStatus(SubactivityStatusApoloCatalog.Pending).copy(alpha =
        0.5f), getColorByStatus(SubactivityStatusApoloCatalog.Pending),
        leftIcon = Icons.Default.Lock)
  }
}
