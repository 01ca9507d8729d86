/*
 * Maps a login event to a route: a required password change, home, or registration. The first two
 * pop Login inclusively so back cannot return to it, while registration keeps Login underneath.
 */
package com.global.imac.global360.core.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.navigation.work.Pgc
import com.global.imac.global360.core.viewmodels.account.LoginEvent
import com.global.imac.global360.core.viewmodels.account.LoginState
import com.global.imac.global360.core.viewmodels.bases.Event

private suspend fun loginNavigation(
    navController: NavHostController,
    loginEvent: State<Event<LoginEvent>?>,
    loginState: State<LoginState>,
) {
    if (loginEvent.value == null) return
    when (loginEvent.value!!.peekContent()) {
        LoginEvent.RequiredChangePassword -> {
            // Each branch navigates only if getContentIfNotHandled returns non-null and returns
            // early otherwise, so the routing depends on that call for each event.
            if (loginEvent.value!!.getContentIfNotHandled() == null) return
            navController.navigate(RequiredChangePassword(isMandatory = true)) {
                popUpTo(Login) { inclusive = true }
            }
        }

        LoginEvent.GoToHome -> {
            if (loginEvent.value!!.getContentIfNotHandled() == null) return
            // PGC users land on Pgc instead of HomeApp, based on the current login state.
            if (loginState.value.isPgcUser) {
                navController.navigate(Pgc) {
                    popUpTo(Login) { inclusive = true }
                }
            } else {
                navController.navigate(HomeApp) {
                    popUpTo(Login) { inclusive = true }
                }
            }
        }

        LoginEvent.NavigateToRegister -> {
            if (loginEvent.value!!.getContentIfNotHandled() == null) return
            navController.navigate(RegisterAccountUserData)
        }
    }
}
