/*
 * Shows a Lottie animation picked by the working-day status, inside animated visibility; the
 * status sets both the raw animation resource and whether it loops.
 */
package com.global.imac.global360.ui.components.cards.workingday

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.global360.R
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

@Composable
fun LottieWorkingDay(modifier: Modifier = Modifier, workingDay: WorkingDayStatus, show: Boolean = true) {

    // The when covers all five statuses. Started and Resumed share one animation, so switching
    // between them keeps the same resource.
    val res = when(workingDay) {
        WorkingDayStatus.Without -> R.raw.circular_loader_lottie
        WorkingDayStatus.Started -> R.raw.work_lottie
        WorkingDayStatus.Paused -> R.raw.lottie_hourglass
        WorkingDayStatus.Resumed -> R.raw.work_lottie
        WorkingDayStatus.Finished -> R.raw.celebrate
    }

    AnimatedVisibility(visible = show, modifier = modifier) {
        // This is loaded inside the visibility block, so the composition is only requested while
        // the content is shown. Until it loads, composition is null and nothing is drawn.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(res))
        // Finished plays its animation once and then stops at the end. Every other status loops
        // forever.
        val iterations = if(workingDay == WorkingDayStatus.Finished) 1 else LottieConstants.IterateForever
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            restartOnPlay = true,
            iterations = iterations
        )

        // Progress is passed as a lambda so that the current frame is read at draw time.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Preview(showBackground = true, widthDp = 240, heightDp = 380)
@Composable
private fun Preview() {
    LottieWorkingDay(workingDay = WorkingDayStatus.Started)
}
