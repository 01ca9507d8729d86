/*
 * A Surface gives the rounded tinted background, and a Row inside it puts the icon and the text
 * side by side with a 4 dp gap. Neither child reads theme colours, so the badge looks the same on
 * any surface as long as the caller passes contrasting colours.
 */
package com.global.imac.global360.ui.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Badge that marks something as done: a check icon and a short text on a tinted background. color
 * fills the badge and iconColorText colours both the icon and the text.
 */
@Composable
fun BadgeTag(
    text: String,
    color: Color,
    iconColorText: Color,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = color
    ) {
        // The padding sits inside the Surface, so the tint extends 8 dp to each side and 4 dp
        // above and below the content.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no content description, accessibility services announce only the text beside
            // the icon.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = iconColorText
            )
            Text(
                text = text,
                color = iconColorText,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
