/*
 * Turns a pending change-password event into navigation: NavigateToFinished opens HomeApp and
 * NavigateToLogin opens Login, while a null event does nothing.
 */
package com.global.imac.global360.core.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.account.ChangePasswordEvent
import com.global.imac.global360.core.viewmodels.bases.Event

private suspend fun changePasswordNavigation(
    navController: NavHostController,
    event: State<Event<ChangePasswordEvent>?>
) {
    // The branch is picked by peeking at the event; navigation only happens when
    // getContentIfNotHandled returns non-null, otherwise the function returns early.
    when (event.value?.peekContent()) {
        ChangePasswordEvent.NavigateToFinished -> {
            if (event.value?.getContentIfNotHandled() == null) return
            navController.navigate(HomeApp)
        }

        ChangePasswordEvent.NavigateToLogin -> {
            if (event.value?.getContentIfNotHandled() == null) return
            navController.navigate(Login)
        }

        null -> Unit
    }
}
