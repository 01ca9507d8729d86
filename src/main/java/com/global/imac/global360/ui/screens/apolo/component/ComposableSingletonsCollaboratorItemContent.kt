/*
 * Two identical composable lambdas for animated visibility slots, each drawing a filled
 * check-circle icon tinted with successGreen from LocalCustomColors; the color is read on every
 * run, so it follows whichever custom palette is provided above the caller, and the "Check"
 * description is what accessibility services announce.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.global.imac.global360.ui.theme.LocalCustomColors

internal object `ComposableSingletons$CollaboratorItemContentKt` {
  internal val collaboratorSelectedCheck: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    val imageVector = Icons.Default.CheckCircle
    val successGreen = LocalCustomColors.current.successGreen
    Icon(imageVector, contentDescription = "Check", tint = successGreen)
  }

  internal val substituteSelectedCheck: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    val imageVector = Icons.Default.CheckCircle
    val successGreen = LocalCustomColors.current.successGreen
    Icon(imageVector, contentDescription = "Check", tint = successGreen)
  }
}
