/*
 * Provides shared composable lambdas for an avatar image. Two are placeholders whose receiver and
 * parameter types match the loading and error slots of Coil's SubcomposeAsyncImage. The other two
 * are preview bodies that call Avatar once with a URL and once with a local drawable painter. Each
 * lambda is a property of the object, so it is created once and every caller shares the same
 * instance.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.global.imac.global360.R

object ComposableSingletonsAvatarKt {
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

    /**
     * Both preview bodies pass a 1 dp sizeBorder and differ only in the image source, so they
     * exercise the url and painter parameters of Avatar separately.
     */
    internal val urlAvatarPreview: @Composable () -> Unit = {
        Avatar(
            url = "",
            sizeBorder = 1.dp
        )
    }

    /**
     * painterResource must run inside a composition, and the drawable is looked up through this
     * app's R class.
     */
    internal val painterAvatarPreview: @Composable () -> Unit = {
        Avatar(
            painter = painterResource(R.drawable.retail360),
            sizeBorder = 1.dp
        )
    }
}
