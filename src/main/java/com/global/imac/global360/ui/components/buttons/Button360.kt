/*
 * Draws an outlined button: bold text inside a transparent, rounded card with a 2dp border, all in
 * the given color, or a spinner in that color while loading.
 */
package com.global.imac.global360.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Button360(
    text: String,
    isLoading: Boolean = false,
    radius: Dp = 20.dp,
    color: Color = Color.Red,
    onClick: () -> Unit
) {
    // While loading, the card is not composed at all, so taps cannot reach onClick and the
    // spinner's size replaces the button's.
    if (isLoading) {
        CircularProgressIndicator(color = color)
    } else {
        val stroke = BorderStroke(2.dp, color)
        // A transparent container color means only the border and the text show the chosen color.
        val colors = CardDefaults.cardColors(Color.Transparent)
        val shape = RoundedCornerShape(radius)
        Card(
            onClick = { onClick() },
            shape = shape,
            colors = colors,
            border = stroke
        ) {
            // Padding of 25dp on each side and 13dp above and below sets the button's size around
            // the text.
            Text(
                text = text,
                modifier = Modifier.padding(start = 25.dp, top = 13.dp, end = 25.dp, bottom = 13.dp),
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

}
