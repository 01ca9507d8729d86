/*
 * Turns a selected role into a one-shot HomeEvent. Web-view roles carry a service URL built from
 * their webUrl. IsChedraui roles carry an empty string. Any other role posts nothing.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import kotlin.Triple
import timber.log.Timber

// Funciones que manejan los dispathcers

internal suspend fun HomeViewModel.dispatcherRolSelected(roleModel: RoleModel) {
    val dispatcherRol: Triple<String, String, Any?>? = if (roleModel.isWebView()) {
        // A null webUrl falls back to "web" before the service URL is built.
        Triple(roleModel.id, roleModel.rol, buildUrlService(roleModel.webUrl ?: "web"))
    } else {
        when (roleModel.roleType) {
            is RoleType.IsChedraui -> Triple(roleModel.id, roleModel.rol, "")
            else -> null
        }
    }
    Timber.d("Generated Role Model: $roleModel is webview: ${roleModel.isWebView()} - Dispatched Role: $dispatcherRol")
    // Only a non-null triple posts an event, so other roles are only logged.
    dispatcherRol?.let {
        _homeEvent.postValue(
            Event(
                HomeEvent.DispatcherRolSelected(
                    it.first,
                    it.second,
                    it.third as String
                )
            )
        )
    }
}
