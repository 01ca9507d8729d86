/*
 * Shows a horizontally scrolling row of alert cards built from a fixed list of four AnalyticAlert
 * values. Each card layers an animated image loaded from the alert's URL, a dark gradient along
 * its bottom and a rotated colored ribbon carrying the alert type. Tapping a card passes that
 * alert to clickAlert, which does nothing by default. Each card remembers its own GIF-capable Coil
 * loader, picking the platform ImageDecoder on Android P and newer and GifDecoder below that.
 */
package com.global.imac.global360.ui.components.carousel.analytics

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.global.imac.global360.R

@Composable
fun CarouselAnalyticsAlerts(clickAlert: (AnalyticAlert) -> Unit = {}) {
    // Read once here so the loader and request builders inside every card share this Context.
    val context = LocalContext.current
    // Not remembered, so the list is rebuilt on each recomposition. The row shows the entries in
    // list order, so the ids appear as 4, 2, 1, 3. Only the yellow and white entries set
    // titleColor to black; the other two keep AnalyticAlert's default title color.
    val alerts = listOf(
        AnalyticAlert(
            id = 4,
            colorLevel = Color(0xFF483B97),
            type = "Mask",
            urlImage = "https://media.example/alerts/sample-1.gif"
        ),
        AnalyticAlert(
            id = 2,
            titleColor = Color.Black,
            colorLevel = Color(0xFFFFD400),
            type = "Caja",
            urlImage = "https://media.example/alerts/sample-2.gif"
        ),
        AnalyticAlert(
            id = 1,
            titleColor = Color.Black,
            colorLevel = Color(0xFFFFFFFF),
            type = "Aglomeracion",
            urlImage = "https://media.example/alerts/sample-3.gif"
        ),
        AnalyticAlert(
            id = 3,
            colorLevel = Color(0xFFF76800),
            type = "Mask",
            urlImage = "https://media.example/alerts/sample-4.gif"
        )
    )

    // Cards are 150dp wide with 12dp gaps and 12dp side padding, so the row scrolls once they no
    // longer fit the screen width.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so items are identified by their position in the list.
        items(
            items = alerts
        ) { _alert ->
            Card(
                onClick = {
                    clickAlert(_alert)
                },
                modifier = Modifier
                    .height(220.dp)
                    .width(150.dp),
                shape = RoundedCornerShape(28.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 10.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 3.dp,
                    hoveredElevation = 3.dp,
                    disabledElevation = 0.dp
                )
            ) {
                // Children are drawn in order: the image first, then the gradient over it, then
                // the ribbon on top.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Image loader able to play animated GIFs
                    val imageLoader = remember {
                        // Because this sits inside each item, every card builds its own loader. It
                        // is kept only while that item stays composed, so scrolling a card away
                        // and back builds a new one.
                        val builder = ComponentRegistry.Builder()
                        // ImageDecoderDecoder needs API 28 (P). Older devices fall back to Coil's
                        // GifDecoder so GIFs still animate.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            builder.add(ImageDecoderDecoder.Factory())
                        } else {
                            builder.add(GifDecoder.Factory())
                        }
                        // With respectCacheHeaders(false), Coil caches responses regardless of the
                        // server's HTTP cache headers.
                        ImageLoader.Builder(context)
                            .components(builder.build())
                            .respectCacheHeaders(false)
                            .build()
                    }

                    // This request is rebuilt on each recomposition. Crossfade fades from the
                    // placeholder to the loaded image, and allowHardware(false) asks Coil for
                    // software bitmaps.
                    val request = ImageRequest.Builder(context)
                        .data(_alert.urlImage)
                        .crossfade(true)
                        .allowHardware(false)
                        .build()

                    // The content description joins id and type so screen readers announce
                    // both.
                    AsyncImage(
                        model = request,
                        contentDescription = "${_alert.id} ${_alert.type}",
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .fillMaxSize(),


                        placeholder = painterResource(R.drawable.ic_launcher_background),

                        error = painterResource(R.drawable.login_logo),
                        contentScale = ContentScale.Crop
                    )

                    // Fades from transparent to 55% black over the bottom 64dp of the card.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .align(Alignment.BottomStart)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.Black.copy(alpha = 0.55f)
                                    )
                                )
                            )
                    )

                    // The ribbon is as wide as the card, shifted 20dp right and 2dp down, then
                    // rotated 30 degrees clockwise about its center so it slants across the
                    // top-right corner. The background comes after offset and rotate, so the fill
                    // follows the moved and rotated bounds.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .align(Alignment.TopEnd)
                            .offset(20.dp, y = 2.dp)
                            .rotate(30f)
                            .background(_alert.colorLevel),
                        contentAlignment = Alignment.Center
                    ) {
                        // The extra 10dp right and 2dp down shift moves the label off the ribbon's
                        // center. titleColor keeps the text readable on the ribbon's colorLevel
                        // fill.
                        Text(
                            text = _alert.type,
                            modifier = Modifier.offset(10.dp, y = 2.dp),
                            color = _alert.titleColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the carousel with the default no-op click callback.
 */
@Preview
@Composable
private fun Preview() {
    CarouselAnalyticsAlerts()
}
