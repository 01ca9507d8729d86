/*
 * Takes the event and state as lambdas and pops the back stack only when a Close event yields
 * non-null content from its consuming read and canClose is true; any other event or a false flag
 * leaves navigation untouched.
 */
package com.global.imac.global360.core.navigation.overtime

import androidx.navigation.NavHostController

import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeEvent
import com.global.imac.global360.core.viewmodels.work.overtime.RequestsModuleState

// Pops the screen once per Close event, when the state allows closing.
private suspend fun closeFromEventB(
    navController: NavHostController,
    overtimeEvent: () -> Event<OverTimeEvent>?,
    overtimeState: () -> RequestsModuleState
) {
    if (overtimeEvent() == null) return
    // Only Close is matched, so any other event is peeked but never consumed.
    when (overtimeEvent()!!.peekContent()) {
        OverTimeEvent.Close -> {
            if (overtimeEvent()!!.getContentIfNotHandled() == null) return
            when (overtimeState().canClose) {
                true -> {
                    navController.popBackStack()
                }

                false -> return
            }
        }
    }
}
