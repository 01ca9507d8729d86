package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewEvent

/**
 * When the decline operation succeeds, pop the back stack so the user returns
 * to the previous screen.
 */
suspend fun popOnPgcDeclineSuccess(
    navController: NavHostController,
    event: State<Event<PgcDeclineViewEvent>?>,
) {
    // Returns early until an event has been posted.
    event.value
        ?: return

    // Only peeks here; the event is marked handled just for SuccessUpdateSubActivity.
    when (event.value!!.peekContent()) {
        is PgcDeclineViewEvent.SuccessUpdateSubActivity -> {
            // Null here means an earlier call consumed the event, so the back stack is left as it
            // is.
            event.value!!.getContentIfNotHandled()
                ?: return

            navController.popBackStack()
        }
    }
}
