/*
 * Shows a remote image full screen in a dialog, with a row of buttons drawn over it. Coil's
 * SubcomposeAsyncImage loads the url and shows one of three things: a spinner while loading, the
 * image once loaded, or a broken-image message on error. The gesture handler writes the scale and
 * offset state, and the graphics layer reads it to draw the transform. A load error also sets
 * failed, which removes the download button from the top row.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.global.imac.libdata360.di.LibData360Provider

/**
 * Full-screen preview of one image over a black background. The image can be zoomed (1x to 5x)
 * and moved with two fingers. The back arrow and the system back close it through onDismiss; the
 * download button hands the url to the system download manager.
 */
@Composable
fun ImagePreviewOverlay(
    url: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Keyed by url, so opening the dialog on another image starts again at 1x, centred, with the
    // error flag cleared.
    var scale by remember(url) { mutableFloatStateOf(1f) }
    var offset by remember(url) { mutableStateOf(Offset.Zero) }
    var failed by remember(url) { mutableStateOf(false) }

    // Turning off usePlatformDefaultWidth lets the dialog window span the whole screen width
    // instead of the narrower platform default, so the black box can cover the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // pointerInput comes before graphicsLayer in the chain, so touches are read over the
            // full-size area rather than the zoomed one. Keying it by url restarts the detector
            // for a new image.
            SubcomposeAsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(url) {
                        // Each event multiplies the current scale. At 4x a pinch step with zoom
                        // 1.5 gives 6, clamped to 5. A zoom-out step of 0.5 from 1.5 gives 0.75,
                        // clamped to 1, which also drops the offset. Pan is added as the finger
                        // moved, in pixels.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(1f, 5f)
                            // Back at 1x the image is centred again.
                            offset = if (scale == 1f) Offset.Zero else offset + pan
                        }
                    }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y
                    ),
                contentScale = ContentScale.Fit,
                loading = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The spinner is white so it shows against the black background.
                        CircularProgressIndicator(color = Color.White)
                    }
                },
                onError = { failed = true },
                error = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Default.BrokenImage,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = Color.White
                        )
                        Text(
                            text = "No se pudo cargar la imagen",
                            color = Color.White,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // While nothing has loaded, this button gives a second way out and calls
                        // the same onDismiss as the top-left button.
                        IconButton(
                            onClick = onDismiss,
                            content = `ComposableSingletons$ImagePreviewOverlayKt`.errorCloseIcon
                        )
                    }
                }
            )

            // Declared after the image inside the Box, so it is drawn on top of it.
            // safeDrawingPadding keeps the buttons clear of the status bar and display cutouts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .safeDrawingPadding()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onDismiss,
                    content = `ComposableSingletons$ImagePreviewOverlayKt`.closeIcon
                )
                // The button is hidden only after a load error. While the image is still loading,
                // it is already shown.
                if (!failed) {
                    // The title is the last path segment without its query, so
                    // .../fotos/img_01.jpg?w=800 gives img_01.jpg. A url with no slash keeps all
                    // its text before any '?'. The toast follows the downloadFile call directly.
                    IconButton(
                        onClick = {
                            LibData360Provider.provideDownloadManagerAndroid().downloadFile(
                                title = url.substringAfterLast('/').substringBefore('?'),
                                description = url,
                                url = url
                            )
                            Toast.makeText(context, "Descargando imagen", Toast.LENGTH_SHORT).show()
                        },
                        content = `ComposableSingletons$ImagePreviewOverlayKt`.downloadIcon
                    )
                }
            }
        }
    }
}
