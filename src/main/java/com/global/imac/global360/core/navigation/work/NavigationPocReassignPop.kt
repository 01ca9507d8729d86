/*
 * Pops the back stack when the observed state holds a reassign event, consuming that event so it
 * triggers at most one pop. A null state value returns at once.
 */
package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReassignViewEvent

fun popBackStackOnPocReassign(
  navController: NavHostController,
  pocEvent: State<Event<PgcReassignViewEvent>?>,
) {
  when (pocEvent.value?.peekContent() ?: return) {
    is PgcReassignViewEvent -> {
      // If getContentIfNotHandled gives null, the function returns without popping.
      pocEvent.value!!.getContentIfNotHandled() ?: return
      navController.popBackStack()
    }
  }
}
