/*
 * Holds one shared composable lambda that draws a back-arrow icon, mirrored for right-to-left
 * layouts and tinted with the theme's onSecondary color.
 */
package com.global.imac.global360.ui.components.multimedia.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * As an object property, the lambda is created once and the same instance is reused wherever it is
 * passed.
 */
internal object ComposableSingletonsFullPlayerScreenKt {
  /**
   * № Composable lambda -1158824293
   *
   * <anonymous> (FullPlayerScreen.kt:93)
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = "Back",
      modifier = Modifier,
      tint = MaterialTheme.colorScheme.onSecondary,
    )
  }
}
