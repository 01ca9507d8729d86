/*
 * Stores composable lambdas as object-level vals, so each one is built once and the same instance
 * is reused wherever it is referenced. Three of them draw Material icons tinted white, with
 * content descriptions taken from string resources for back, settings and notifications. The
 * fourth renders ToolbarMain for preview with a fixed title, false, and three empty callbacks.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsToolbarMainKt {
    /**
     * The fixed white tint does not follow the theme, unlike onPrimaryBackIcon in the search bar
     * singletons.
     */
    internal val backIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.back),
                tint = Color.White,
            )
        }

    internal val settingsIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.Default.Settings,
                stringResource(R.string.settings),
                tint = Color.White,
            )
        }

    internal val notificationsIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.Default.Notifications,
                stringResource(R.string.notifications),
                tint = Color.White,
            )
        }

    /**
     * The three empty lambdas make every callback a no-op.
     */
    internal val previewContent: @Composable () -> Unit =
        {
            ToolbarMain(
                "Analiticos",
                false,
                {},
                {},
                {},
            )
        }
}
