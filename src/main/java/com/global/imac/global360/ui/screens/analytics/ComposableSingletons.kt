/*
 * Builds the analytics player screen from composable lambdas stored as values on nested objects,
 * so each lambda is made once and reused rather than rebuilt on every recomposition.
 * playerWithControls layers a VLCPlayer on a fixed stream under a PlayerControls overlay pinned to
 * the bottom of a Box. controlsContent lays out a progress slider above a row holding a play
 * button and time label on the left and an expand button on the right. The play and expand icon
 * lambdas are passed to those buttons as their content.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllOut
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.components.multimedia.player.VLCPlayer

/**
 * Internal singleton whose nested objects group composable lambdas by screen.
 */
internal object ComposableSingletons {

    // Shared composable lambdas of the analytics player screen.
    internal object AnalyticsPlayerScreen {
        /**
         * Receives the scaffold's content padding and applies it only to the controls, so the
         * overlay stays clear of system bars while the video sits at the Box's top-start corner.
         */
        internal val playerWithControls: @Composable (PaddingValues) -> Unit =
            { paddingValues ->
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Given a bare Modifier, so the player takes whatever size VLCPlayer chooses;
                    // being the first Box child, it is drawn beneath the controls.
                    VLCPlayer(
                        Modifier,
                        urlPlayer = "https://stream.example/videoplay/camera-01/index.m3u8",
                    )

                    // The scaffold padding is applied before the extra 16.dp, so the 16.dp gap is
                    // measured from the inset edge; align places the controls at the bottom centre
                    // over the video.
                    PlayerControls(
                        onPlayPauseToggle = {},
                        modifier = Modifier
                            .padding(paddingValues)
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                    )
                }
            }

        /**
         * Tinted onPrimary because the button it fills is painted in the primary colour.
         */
        internal val playIcon: @Composable () -> Unit =
            {
                Icon(
                    Icons.Filled.PlayArrow,
                    contentDescription = "Play",
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }

        internal val expandIcon: @Composable () -> Unit =
            {
                Icon(
                    Icons.Filled.AllOut,
                    contentDescription = "Expand",
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }

        /**
         * Uses a ColumnScope receiver, so the caller must place it in a column, which stacks the
         * slider above the button row.
         */
        internal val controlsContent: @Composable ColumnScope.() -> Unit =
            {
                Slider(
                    value = 0.3f,
                    onValueChange = {},
                    valueRange = 0f..1f,
                    onValueChangeFinished = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // Weights 2f and 1f split the row's width two to one; with a 360.dp row less
                    // 32.dp of padding, this group gets about 218.7.dp and the right group about
                    // 109.3.dp.
                    Row(
                        Modifier.fillMaxWidth().weight(2f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // clip comes before background so the primary fill is cut to a 54.dp
                        // circle.
                        IconButton(
                            onClick = { },
                            modifier = Modifier
                                .size(54.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary),
                            content = playIcon
                        )

                        // Adds a 16.dp horizontal gap between the play button and the time label.
                        Spacer(modifier = Modifier.size(16.dp, 0.dp))

                        // RoundedCornerShape(50) means 50 percent corners, giving a pill; the
                        // padding follows the background, so the half-transparent fill surrounds
                        // the text.
                        Text(
                            text = "0:00 / 1:00",
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(
                                        50
                                    )
                                )
                                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f))
                                .padding(16.dp)
                        )

                    }

                    // End arrangement pushes the expand button to the right edge of its one-third
                    // share.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        IconButton(
                            onClick = { },
                            modifier = Modifier
                                .size(54.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary),
                            content = expandIcon
                        )
                    }
                }
            }
    }
}
