package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateViewEvent

/**
 * When the reactivate operation succeeds, pop the back stack so the user
 * returns to the previous screen.
 */
suspend fun popOnPgcReactivateSuccess(
    navController: NavHostController,
    pocEvent: State<Event<PgcReactivateViewEvent>?>,
) {
    // Returns early while no event has been posted yet.
    pocEvent.value
        ?: return

    // Peeking keeps the event unconsumed so that non-matching events pass through untouched.
    when (pocEvent.value!!.peekContent()) {
        is PgcReactivateViewEvent.SuccessUpdateActivity -> {
            // Consuming before popping ties the pop to this event; null means it was already
            // handled, so nothing is popped.
            pocEvent.value!!.getContentIfNotHandled()
                ?: return

            navController.popBackStack()
        }
    }
}
