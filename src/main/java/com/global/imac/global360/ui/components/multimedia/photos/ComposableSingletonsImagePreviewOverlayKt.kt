/*
 * Holds three icon lambdas for an image preview overlay: a back arrow for closing, a download
 * icon, and a second back arrow for the error state. All are tinted white and none handles clicks,
 * so the action belongs to whatever button hosts them.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$ImagePreviewOverlayKt` {
    /**
     * The AutoMirrored arrow flips direction in right-to-left layouts.
     */
    internal val closeIcon: @Composable () -> Unit = { Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Close",
        tint = Color.White
    ) }

    internal val downloadIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Download, contentDescription = "download", tint = Color.White,
        )
    }

    internal val errorCloseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Cerrar",
            tint = Color.White,
        )
    }
}
