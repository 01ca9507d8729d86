/*
 * Pops the support decision route through popBackStackFrom when SupportDecisionViewModel emits
 * PopBackStack; unlike the evidence form, it passes no result back.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.global.imac.global360.core.navigation.popBackStackFrom
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionEvent
import com.global.imac.global360.core.viewmodels.bases.Event

@Composable
internal fun NavApoloSupportDecisionPopEffect(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    eventDelegate: State<Event<SupportDecisionEvent>?>
) {
    // The effect restarts for each new event value.
    LaunchedEffect(eventDelegate.value) {
        // Peeking first leaves any other event unconsumed.
        if (eventDelegate.value?.peekContent() != SupportDecisionEvent.PopBackStack) return@LaunchedEffect
        // A null result from getContentIfNotHandled skips the pop.
        eventDelegate.value?.getContentIfNotHandled() ?: return@LaunchedEffect
        navController.popBackStackFrom(backStackEntry)
    }
}
