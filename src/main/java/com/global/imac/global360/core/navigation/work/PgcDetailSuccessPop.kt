/*
 * Pops the back stack when the detail view event is SuccessUpdateActivity; a null state value or
 * any other event leaves navigation unchanged.
 */
package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewEvent

suspend fun popOnPgcDetailSuccess(
    navController: NavHostController,
    pocEvent: State<Event<PgcDetailViewEvent>?>,
) {
    pocEvent.value
        ?: return

    when (pocEvent.value!!.peekContent()) {
        is PgcDetailViewEvent.SuccessUpdateActivity -> {
            // Peeking only inspects the event, while this call returns early when it yields null.
            pocEvent.value!!.getContentIfNotHandled()
                ?: return

            navController.popBackStack()
        }
    }
}
