/*
 * Draws the home greeting card: the user's avatar on the left, and on the right a welcome line,
 * the user's name and today's date stacked in a column. The caller supplies the name and image
 * URL, and may also supply a modifier and a card colour. The only state is the date text, which is
 * built once and remembered.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.capitalizeFirst
import com.global.imac.global360.core.extensions.formatToDayMonthAndYear
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import java.time.LocalDate

/**
 * Greeting card at the top of the home screens: the user's photo, a welcome with their name and
 * today's date.
 */
@Composable
fun HomeModule(
    modifier: Modifier = Modifier,
    userName: String,
    urlImage: String,
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    // The formatted date is built once, when HomeModule enters the composition, and is kept across
    // recompositions. If the card stays on screen past midnight, it keeps showing the earlier date
    // until it leaves and re-enters the composition.
    val today = remember { LocalDate.now().formatToDayMonthAndYear().capitalizeFirst() }
    // The backgroundColor default is read from the theme at the call site, so the card follows
    // light and dark mode unless the caller passes a colour.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        // The Row centres its children vertically, so the 56dp avatar lines up with the middle of
        // the three-line text block.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar border uses the theme's primary colour, the same colour as the user's
            // name below.
            Avatar(url = urlImage, size = 56.dp, sizeBorder = 2.dp, colorBorder = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the avatar and spacer, so
            // a long name is bounded and can ellipsize instead of pushing past the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.welcome_user),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // maxLines = 1 with Ellipsis keeps long names on one line ending in "…", so the
                // card height stays constant.
                Text(
                    text = userName,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = today,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
