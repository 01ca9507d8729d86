/*
 * Shows a horizontally scrolling row of fixed-size camera cards. Each card is a remote snapshot
 * image with a dark-to-transparent strip on top that holds the branch and camera labels. The
 * camera list is built inside the composable, so callers cannot supply cameras. Callers can only
 * react to taps through clickCamera, which receives the tapped AnalyticCamera.
 */
package com.global.imac.global360.ui.components.carousel.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.capitalizeFirst

/**
 * clickCamera defaults to a no-op, so the row can be shown with no handler, as the preview does.
 */
@Composable
fun CarouselAnalyticCameras(
    clickCamera: (AnalyticCamera) -> Unit = {}
) {
    // The list is not remembered, so each recomposition builds it again with the same three fixed
    // entries. Two entries share the branch "Polanco" and are told apart only by their camera
    // names.
    val cameras = listOf(
        AnalyticCamera("Polanco", "camera1","https://stream.snapshots.example/snapshot/camaracaja22-Polanco.jpg"),
        AnalyticCamera("Mexico", "camera2","https://stream.snapshots.example/snapshot/camaracaja8-Polanco.jpg"),
        AnalyticCamera("Polanco", "camera3","https://stream.snapshots.example/snapshot/camaracaja9-Polanco.jpg")
    )
    // The horizontal padding of 12dp matches the 12dp gap between cards, so the outer edges and
    // the gaps look even.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
            // No key is given, so each card is tracked by its position in the list. The card drops
            // to 0dp elevation while pressed, down from 10dp at rest, which makes a tap look like
            // a press into the surface.
            items(cameras) { item ->
                Card(
                    onClick = {
                        clickCamera(item)
                    },
                    modifier = Modifier
                        .height(110.dp)
                        .width(200.dp),
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 10.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        disabledElevation = 0.dp
                    )
                ) {
                    // Box draws its children in order, so the image is painted first and the label
                    // strip on top of it.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Crop scales the snapshot to cover the whole 200x110dp card and trims
                        // whatever overflows. The placeholder drawable shows while loading and the
                        // login logo replaces the image if the load fails. The description joins
                        // branch and camera, giving "Polanco camera1" for the first entry.
                        AsyncImage(
                            model = item.urlImage,
                            contentDescription = "${item.branch} ${item.camera}",
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.CenterEnd),
                            placeholder = painterResource(id = R.drawable.ic_launcher_background),
                            error = painterResource(id = R.drawable.login_logo),
                            contentScale = ContentScale.Crop
                        )
                        // The Row only wraps its text plus 5dp padding, so the gradient covers
                        // just the top strip. It fades from opaque dark grey down to transparent,
                        // which keeps the white text readable over bright snapshots.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(0xFF252525).copy(alpha = 1f),
                                            Color.White.copy(alpha = 0f)
                                        )
                                    )
                                )
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the branch passes through capitalizeFirst; the camera name
                            // below is shown exactly as stored.
                            Text(
                                text = item.branch.capitalizeFirst(),
                                style = MaterialTheme.typography.titleMedium
                                    .copy(color = Color.White),
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = item.camera,
                                style = MaterialTheme.typography.labelMedium
                                    .copy(color = Color.White)
                            )
                        }
                    }
                }
            }
        }
    }



/**
 * The preview renders the carousel with its built-in cameras and the default no-op click handler.
 */
@Composable
@Preview
private fun Preview() {
    CarouselAnalyticCameras()
}
