/*
 * Supplies the spinner and broken-image placeholders for the loading and error slots of Coil's
 * SubcomposeAsyncImage. They are typed as extensions of SubcomposeAsyncImageScope so they can be
 * passed directly as those slot arguments. The bodies match the avatar placeholders line for line,
 * so a visual change made in one object does not carry over to the other.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ComposableSingletonsImageKt {
    // Loading placeholder: centered spinner
    internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { _ ->
            Box(
                modifier = Modifier.fillMaxSize(), 
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            }
        }

    // Error placeholder: broken image icon
    internal val errorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { _ ->
            Icon(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = "Error loading image",
                tint = Color.Gray
            )
        }
}
