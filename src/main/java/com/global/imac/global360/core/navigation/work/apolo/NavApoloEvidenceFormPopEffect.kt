/*
 * Pops the evidence form route when its view model emits PopBackStack, and hands subactivityId to
 * the entry given to popBackStackFrom under the key "finished_subactivity_id".
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.global.imac.global360.core.navigation.popBackStackFrom
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormEvent
import com.global.imac.global360.core.viewmodels.bases.Event

@Composable
internal fun NavApoloEvidenceFormPopEffect(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    eventDelegate: State<Event<EvidenceApoloFormEvent>?>,
    subactivityId: Long
) {
    // Keying on the event value restarts the effect whenever a new event object arrives.
    LaunchedEffect(eventDelegate.value) {
        // Because && short-circuits, getContentIfNotHandled runs only after peekContent matched
        // PopBackStack, so other events stay unconsumed; a null result stops the pop.
        if (eventDelegate.value?.peekContent() == EvidenceApoloFormEvent.PopBackStack &&
            eventDelegate.value?.getContentIfNotHandled() != null
        ) {
            // Informa à tela anterior qual subatividade foi concluída.
            navController.popBackStackFrom(backStackEntry) { entry ->
                entry.savedStateHandle["finished_subactivity_id"] = subactivityId
            }
        }
    }
}
