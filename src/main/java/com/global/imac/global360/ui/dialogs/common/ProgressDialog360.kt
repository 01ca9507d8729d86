/*
 * Shows a modal dialog that loops a Lottie loader animation from a raw resource for as long as the
 * caller keeps it in composition. Back presses and outside taps cannot close it, and its dismiss
 * callback does nothing, so only the caller can remove it.
 */
package com.global.imac.global360.ui.dialogs.common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.global360.R

@Composable
fun ProgressDialog360(
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and stays null until the raw resource is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.circular_loader_lottie))

    // IterateForever makes the progress cycle from 0 to 1 without end, so the loader never stops
    // on its own.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // With the platform default width turned off, the window takes the 200 dp size of the
    // animation.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier.size(200.dp),

            )
    }
}

@Preview
@Composable
private fun PreviewProgressDialog360() {
    ProgressDialog360()
}
