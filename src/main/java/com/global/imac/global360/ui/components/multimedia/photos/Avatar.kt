/*
 * Renders an avatar image in three ways: a URL loaded by Coil into a fixed-size circle, a URL
 * loaded into whatever modifier the caller passes with spinner and fallback slots, or a ready
 * Painter drawn in a chosen shape. The two fixed-size variants build the same chain of size, clip,
 * optional border and optional click handler.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun Avatar(
    url: String,
    size: Dp = 50.dp,
    contentDescription: String = "Avatar",
    sizeBorder: Dp = 0.dp,
    colorBorder: Color = Color.White,
    clickable: (() -> Unit)? = null
) {

    // Size comes first to fix the box, so 50.dp gives a 50 by 50 area, and clip precedes border
    // and clickable so both are confined to the circle.
    val modifier = Modifier
        .size(size)
        .clip(CircleShape)
        .run {
            // A zero width skips the border modifier entirely rather than drawing a zero-width
            // stroke.
            if (sizeBorder != 0.dp){
                border(BorderStroke(sizeBorder, colorBorder), CircleShape)
            }else this
        }
        .run {
            // With no callback the avatar gets no click handling or click indication at all.
            if (clickable!=null) this.clickable(onClick=clickable) else this
        }

    // The placeholder shows while the request runs, the error drawable replaces it on failure, and
    // Crop fills the circle without stretching.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painterResource(R.drawable.ic_launcher_background),
        error = painterResource(R.drawable.login_logo),
        contentScale = ContentScale.Crop
    )
}
/**
 * Unlike the other overloads this one applies no size, clip or border, so the caller's modifier
 * alone decides layout and shape.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String = "Avatar",
    contentScale: ContentScale = ContentScale.Crop
) {
    // While loading, a 24.dp spinner is subcomposed in place of the image; on failure a 48.dp
    // fitted fallback image appears instead.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp
            )
        },
        error = {
            Image(
                painter = painterResource(R.drawable.ic_launcher_background),
                contentDescription = "Error loading image",
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit
            )
        },
        contentScale = contentScale
    )
}

@Composable
fun Avatar(
    painter: Painter,
    size: Dp = 50.dp,
    shape: Shape = CircleShape,
    contentDescription: String = "Avatar",
    sizeBorder: Dp = 0.dp,
    colorBorder: Color = Color.White,
    clickable: (() -> Unit)? = null,
) {

    // The caller's shape drives both the clip and the border outline, so a rounded rectangle gets
    // a matching rounded border.
    val modifier = Modifier
        .size(size)
        .clip(shape)
        .run {
            if (sizeBorder != 0.dp){
                border(BorderStroke(sizeBorder, colorBorder), shape)
            }else this
        }
        .run {
            if (clickable!=null) this.clickable(onClick=clickable) else this
        }

    Box(modifier = modifier) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
@Preview(name = "Light - Light", group = "Light - Light")
private fun Preview(){
    RetailTheme {
        Column(modifier = Modifier.size(height = 200.dp, width = 200.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The unnamed 32.dp binds to size and the empty trailing lambda to clickable,
            // previewing a tappable 32.dp circle with a 2.dp green border.
            Avatar(url = "https://dynamic-media-cdn.tripadvisor.com/media/photo-o/14/1a/d7/6c/caption.jpg",32.dp, sizeBorder = 2.dp, colorBorder = Color.Green) {

            }
        }
    }
}

@Composable
@Preview(name = "Dark-Dark", group = "Dark-Dark")
private fun PreviewPainter(){
    RetailTheme {
        Column(modifier = Modifier.size(height = 200.dp, width = 200.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The border keeps its default white color, giving a 32.dp square with 4.dp rounded
            // corners and a 4.dp white border.
            Avatar(painter = painterResource(R.drawable.retailpng),32.dp, shape = RoundedCornerShape(4.dp), sizeBorder = 4.dp) {

            }
        }
    }
}
