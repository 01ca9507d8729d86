/*
 * Draws the shared top bar of the analytics screens: a Material 3 TopAppBar with a semibold title
 * in the primary colour and a back arrow that calls onClickBack. The elevation argument is applied
 * as a shadow modifier on the bar, so each caller sets its depth; BranchDetail passes a dimension
 * resource.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * Top bar of the analytics screens: a back arrow and a title, raised by elevation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommomTopAppBar(
    elevation: Dp,
    title: String,
    onClickBack: () -> Unit
) {
    // TopAppBar is an experimental Material 3 API, which is why the function opts in.
    TopAppBar(
        modifier = Modifier.shadow(elevation),
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        },
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                // The arrow is auto-mirrored, so it flips in right-to-left layouts; its content
                // description is a fixed string.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        }
    )
}
