/*
 * Provides content lambdas for a scanner screen. One is a camera-permission message whose
 * AnimatedVisibilityScope receiver lets it serve as AnimatedVisibility content. The others are a
 * close icon and an accept label whose RowScope receiver fits Row-based slots such as button
 * content. Visible text comes from string resources.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

object ComposableSingletonsScannerActivityKt {
    // Message shown when the camera permission is missing
    internal val noCameraPermissionMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.scanner_no_camera_permission),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The bare Modifier adds nothing, leaving size and padding to the Icon defaults and the
     * parent.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Cerrar",
            modifier = Modifier
        )
    }

    internal val acceptLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.accept))
    }
}
