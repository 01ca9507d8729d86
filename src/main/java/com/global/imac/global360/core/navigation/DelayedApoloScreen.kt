/*
 * When openFromApolo is non-zero, suspends for one second and then switches the home view model's
 * current screen to the Apolo item; zero does nothing.
 */
package com.global.imac.global360.core.navigation

import com.global.imac.global360.core.navigation.home.NavItem
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import kotlinx.coroutines.delay

internal suspend fun delayedApoloScreen(openFromApolo: Int, homeViewModel: HomeViewModel) {
    if (openFromApolo != 0) {
        delay(timeMillis = 1000L)
        homeViewModel.changeCurrentScreen(NavItem.Apolo)
    }
}
