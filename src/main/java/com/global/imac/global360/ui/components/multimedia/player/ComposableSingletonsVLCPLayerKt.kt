/*
 * Holds one shared RowScope composable lambda that renders the fixed label "Reintentar", suited to
 * Row-based content such as a Button's.
 */
package com.global.imac.global360.ui.components.multimedia.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVLCPLayerKt {
  /**
   * № RowScope lambda -1108394302
   *
   * <anonymous> (VLCPLayer.kt:219)
   */
  internal val retryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Reintentar")
  }
}
