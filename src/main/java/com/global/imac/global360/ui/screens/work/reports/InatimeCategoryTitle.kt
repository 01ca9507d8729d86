/*
 * Draws a full-width bold category heading in the theme's titleLarge style, with its text loaded
 * from a string resource and colored onBackground so it reads on the screen background.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Category heading above the report cards, read from a string resource.
 */
@Composable
fun InatimeCategoryTitle(@StringRes title: Int) {
    // The padding keeps the heading 10 dp from the sides and 12 dp above and below, apart from the
    // cards it introduces.
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground
    )
}
