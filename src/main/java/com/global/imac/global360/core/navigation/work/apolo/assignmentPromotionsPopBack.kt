/*
 * Pops the promotions screen off the back stack when its view model's current event is
 * PopBackStack. The event is read through getContentIfNotHandled, so only an event that call still
 * yields causes the pop.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.global.imac.global360.core.navigation.popBackStackFrom
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsEvent
import com.global.imac.global360.core.viewmodels.bases.Event

fun assignmentPromotionsPopBack(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    eventState: State<Event<AssignmentPromotionsEvent>?>,
) {
    // A null state value leaves event null, which never equals PopBackStack, so nothing is popped.
    val event = eventState.value?.getContentIfNotHandled()
    if (event == AssignmentPromotionsEvent.PopBackStack) {
        navController.popBackStackFrom(backStackEntry)
    }
}
