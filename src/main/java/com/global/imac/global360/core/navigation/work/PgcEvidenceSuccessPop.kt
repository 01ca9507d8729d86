/*
 * Pops the back stack after a successful evidence update; a null event or any other event does
 * nothing.
 */
package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceEvent

suspend fun popOnPgcEvidenceSuccess(
    navController: NavHostController,
    pocEvent: State<Event<PgcEvidenceEvent>?>,
) {
    pocEvent.value
        ?: return

    when (pocEvent.value!!.peekContent()) {
        // This branch matches SuccessUpdateActivity by equality, not by an is type check.
        PgcEvidenceEvent.SuccessUpdateActivity -> {
            pocEvent.value!!.getContentIfNotHandled()
                ?: return

            navController.popBackStack()
        }
    }
}
