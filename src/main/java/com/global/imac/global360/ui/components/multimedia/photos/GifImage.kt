/*
 * Shows an image from a URL through Coil, animated when it is a GIF. A decoder is chosen by API
 * level and wrapped in a dedicated ImageLoader with hardware bitmaps turned off. That loader, a
 * crossfading request and a drawable placeholder are then passed to AsyncImage.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.global.imac.global360.R

@Composable
fun GifImage(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.FillBounds,
    placeholder: Int = R.drawable.ic_store
) {
    val context = LocalContext.current

    val componentRegistryBuilder = ComponentRegistry.Builder()
    // ImageDecoderDecoder relies on the platform ImageDecoder, which exists only from API 28, so
    // older devices fall back to GifDecoder.
    if (Build.VERSION.SDK_INT >= 28) {
        componentRegistryBuilder.add(ImageDecoderDecoder.Factory())
    } else {
        componentRegistryBuilder.add(GifDecoder.Factory())
    }

    val imageLoader = ImageLoader.Builder(context)
        .components(componentRegistryBuilder.build())
        .allowHardware(false)
        .build()

    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    // The placeholder arrives as a drawable resource id and is turned into a painter here.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = painterResource(id = placeholder),
        contentScale = contentScale
    )
}
