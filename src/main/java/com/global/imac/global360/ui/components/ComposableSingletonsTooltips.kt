/*
 * Holds four composable icon lambdas as properties of one object, so callers can reuse the same
 * lambda instance instead of building a new one on each composition. Two lambdas draw a close icon
 * with a content description. The other two draw an image placeholder tinted with the theme's
 * videoItemChatColor over a faint background of that color. Those two read LocalCustomColors, so
 * they must run inside a composition that provides it.
 */
package com.global.imac.global360.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.theme.LocalCustomColors

internal object ComposableSingletonsTooltips {
    /**
     * The background is the tint color at alpha 0.1f with 12 percent rounded corners, so the glyph
     * shows on a pale tile; padding comes after background, so the tile fills the whole area and
     * only the glyph is inset by 4.dp.
     */
    var `lambda-760644121`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = LocalCustomColors.current.videoItemChatColor.copy(
                            alpha = 0.1f
                        ),
                        shape = RoundedCornerShape(12)
                    )
                    .padding(4.dp),
                tint = LocalCustomColors.current.videoItemChatColor
            )
        }

    /**
     * Unlike the image lambdas, which pass null, this one sets a content description so screen
     * readers announce the button.
     */
    var `lambda-2071887339`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Cerrar"
            )
        }

    /**
     * Same content as lambda-2071887339, but held as a separate instance.
     */
    var `lambda-1610385026`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Cerrar"
            )
        }

    /**
     * Same content as lambda-760644121, held as a separate instance.
     */
    var `lambda-1837742828`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = LocalCustomColors.current.videoItemChatColor.copy(
                            alpha = 0.1f
                        ),
                        shape = RoundedCornerShape(12)
                    )
                    .padding(4.dp),
                tint = LocalCustomColors.current.videoItemChatColor
            )
        }
}
