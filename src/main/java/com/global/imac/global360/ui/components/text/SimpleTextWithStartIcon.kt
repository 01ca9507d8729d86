package com.global.imac.global360.ui.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A text with a decorative icon before it, vertically centred. Without colours or a style it takes
 * the surrounding content colour and text style, so it fits inside buttons as well as on cards.
 * The icon has no content description: the text beside it is what gets announced.
 */
@Composable
fun SimpleTextWithStartIcon(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector,
    colorIcon: Color = LocalContentColor.current,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    iconSize: Int = 18,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = colorIcon
        )
        Text(
            text = text,
            color = color,
            style = style,
            fontWeight = fontWeight
        )
    }
}
