/*
 * Plays a full-screen splash animation on a dark background and, when first composed, hands three
 * routing callbacks to SplashViewModel.itsLogged, which decides the next screen. The first
 * callback opens the update screen, the second picks POC, home or login from two flags, and the
 * third opens change password.
 */
package com.global.imac.global360.ui.screens.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.splash.SplashViewModel
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun SplashScreen(
    navigateHome: () -> Unit,
    navigatePoc: () -> Unit,
    navigateLogin: () -> Unit,
    navigateUpdateApp: () -> Unit,
    navigateChangePassword: () -> Unit
) {

    val splashViewModel = hiltViewModel<SplashViewModel>()

    // The composition loads asynchronously, so anim.value stays null until loaded and
    // LottieAnimation draws nothing meanwhile.
    val anim = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash360))
    // With iterations = 1, progress runs from 0 to 1 once and then holds at the last frame.
    val progress = animateLottieCompositionAsState(
        anim.value,
        isPlaying = true,
        speed = 1F,
        iterations = 1
    )

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF232121)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Passing progress as a lambda reads the animated state only when drawing, not on every
        // recomposition.
        LottieAnimation(
            composition = anim.value,
            progress = { progress.value },
            modifier = Modifier.fillMaxSize(),
        )
        // The Unit key starts this block once when it enters composition, and it does not restart
        // on recomposition. Routing starts alongside the animation and does not wait for it to
        // finish.
        LaunchedEffect(Unit) {
            splashViewModel.itsLogged(
                {
                    navigateUpdateApp()
                },
                { pocEnable, clientWithPoc ->
                    if (pocEnable && clientWithPoc) {
                        navigatePoc()
                    } else if (pocEnable) {
                        navigateHome()
                    } else {
                        navigateLogin()
                    }
                },
                navigateChangePassword
            )
        }
    }
}

@PreviewScreen
@Composable
fun SplashScreenPreview() {
    RetailTheme {
        // The preview passes no-op callbacks, so any route itsLogged picks does nothing.
        SplashScreen(
            navigateHome = {},
            navigatePoc = {},
            navigateLogin = {},
            navigateUpdateApp = {},
            navigateChangePassword = {},

            )
    }
}
