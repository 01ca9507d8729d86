/*
 * Declares two composables that each draw a full-width Material 3 Card with an empty body.
 * AnalyticsPlayerScreen places its card inside a Scaffold, and PlayerControls applies the caller's
 * modifier.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable fun AnalyticsPlayerScreen(
     ) {
    Scaffold { innerPadding ->
    Card(
    Modifier.fillMaxWidth()
) {
    }
}
}

@Composable fun PlayerControls(
     modifier: Modifier = Modifier,
     onPlayPauseToggle: () -> Unit = {},
     onFullScreenToggle: () -> Unit = {}
    ) {
    // fillMaxWidth is chained after the caller's modifier, so any modifiers the caller passes
    // apply ahead of it.
    Card(
    modifier.fillMaxWidth()
) {
    }
}
