/*
 * Renders a camera tile for analytics screens: a rounded card that stacks the camera thumbnail, a
 * translucent black scrim, a centered play icon, the location title, a red live badge and a row of
 * two icon tiles. Children of the inner Box draw in the order they are declared, so each later
 * layer sits above the earlier ones. CameraBranch reads only thumbnailUrl and locationCamera from
 * CameraModel. BottomIcons is a private helper that places the two white icon squares at the
 * card's bottom end.
 */
package com.global.imac.global360.ui.components.cards.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoGraph
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.global.imac.global360.R
import com.global.imac.global360.domain.models.analytics.CameraModel
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Only the height is fixed here, so the card's width comes from the caller's modifier; radius
 * rounds all four corners and is 30dp by default.
 */
@Composable
fun CameraBranch(
    modifier: Modifier = Modifier,
    cameraModel: CameraModel,
    radius: Dp = 30.dp,
    size: Dp = 200.dp
) {
    Card(
        modifier = modifier
            .height(size),
        shape = RoundedCornerShape(radius)
    ) {
        Box {
            // Coil loads thumbnailUrl asynchronously, showing the branches background while it
            // loads and the login logo if loading fails; FillBounds stretches the image to the
            // card's width and height without keeping its aspect ratio.
            AsyncImage(
                model = cameraModel.thumbnailUrl,
                contentDescription = cameraModel.locationCamera,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.background_branches_analytics),
                error = painterResource(R.drawable.login_logo),
                contentScale = ContentScale.FillBounds
            )
            // This 30% black layer is declared after the image and before the texts and icons, so
            // it darkens only the thumbnail and the white title and badge stay readable.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.Black.copy(alpha = 0.3f)
                    )
            )
            // Play Button
            Icon(
                imageVector = Icons.Rounded.PlayArrow,
                contentDescription = "Play",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(45.dp)
            )
            // Title
            Text(
                text = cameraModel.locationCamera,
                modifier = Modifier.padding(15.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // Live Mode
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Red)
            ) {
                // In the enclosing badge Box, padding comes before clip, which leaves a 10dp
                // margin outside the red shape from the top and right edges; clip comes before
                // background, so the red fill follows the rounded corners.
                Text(
                    text = "En vivo",
                    modifier = Modifier.padding(6.dp),
                    color = Color.White
                )
            }
            BottomIcons(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(7.dp),
                clickVideoSaved = { },
                clickInputsOutputs = { }
            )
        }
    }
}

@Composable
private fun BottomIcons(
    modifier: Modifier,
    clickVideoSaved: () -> Unit,
    clickInputsOutputs: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size and background, so each tile takes 45dp in the row (5 + 35 +
        // 5) while only the inner 35dp square is painted white with 9dp corners; the two tiles
        // make the row 90dp wide.
        val iconModifier = Modifier
            .padding(5.dp)
            .size(35.dp)
            .background(Color.White, RoundedCornerShape(9.dp))

        Box(
            modifier = iconModifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = Icons.Filled.AutoGraph, contentDescription = "")
        }

        Box(
            modifier = iconModifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = Icons.Filled.Folder, contentDescription = "")
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    RetailTheme {
    }
}
