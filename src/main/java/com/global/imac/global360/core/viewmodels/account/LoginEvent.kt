/*
 * Closed set of three login events, each a singleton without data.
 */
package com.global.imac.global360.core.viewmodels.account

sealed class LoginEvent {
    data object GoToHome : LoginEvent()
    data object RequiredChangePassword : LoginEvent()
    data object NavigateToRegister : LoginEvent()
}
