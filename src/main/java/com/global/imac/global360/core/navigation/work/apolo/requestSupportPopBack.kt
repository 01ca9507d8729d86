/*
 * Pops the request-support screen when its view model's current event is PopBackStack, and
 * consumes the event only in that case.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.global.imac.global360.core.navigation.popBackStackFrom
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportEvent
import com.global.imac.global360.core.viewmodels.bases.Event

fun requestSupportPopBack(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    eventState: State<Event<RequestSupportEvent>?>,
) {
    // Peek first so that other event types are left unhandled for their consumers.
    if (eventState.value?.peekContent() == RequestSupportEvent.PopBackStack) {
        // The state is read a second time here. If getContentIfNotHandled yields null, for example
        // because the event was already handled, no pop happens even though the peek matched.
        val event = eventState.value?.getContentIfNotHandled()
        if (event != null) {
            navController.popBackStackFrom(backStackEntry)
        }
    }
}
