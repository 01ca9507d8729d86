/*
 * Defines the closed set of home events: an error message, a selected role, an alert module, and
 * closing the session.
 */
package com.global.imac.global360.core.viewmodels.splash

sealed class HomeEvent {

    data class OnError(
        val message: String
    ): HomeEvent()

    data class DispatcherRolSelected(
        val roleId: String,
        val roleName: String,
        val roleUrl: String
    ): HomeEvent()

    data class DispatcherAlertModules(
        val name: String,
        val url: String
    ): HomeEvent()

    data object CloseSession: HomeEvent()
}
