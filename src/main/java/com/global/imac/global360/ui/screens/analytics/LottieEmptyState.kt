/*
 * Shows the empty state of the saved-videos list: an hourglass Lottie animation that loops forever
 * above a centred message, with 16 dp of space above and below. The composition is loaded from a
 * raw resource and its progress is driven by animateLottieCompositionAsState; both are remembered,
 * so recomposition does not restart the loop.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.global360.R

/**
 * Empty state of the saved-videos list: a looping animation over the "no saved videos" text.
 */
@Composable
fun LottieEmptyState(modifier: Modifier = Modifier) {
    // The composition is null until the raw resource has been parsed, and LottieAnimation draws
    // nothing until then, so at first only the text shows.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_hourglass))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(16.dp))
        // Progress is passed as a lambda, so each frame's value is read while drawing instead of
        // recomposing the whole column on every frame.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(id = R.string.lbl_checkout_historical_no_saved_videos),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.size(16.dp))
    }
}
