/*
 * Immutable state with two separate loading flags and a list of overtime authorizations, empty by
 * default.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel

data class RequestsModuleState(
    val isLoading: Boolean = false,
    val isLoadingAuthorizations: Boolean = false,
    val authorizations: List<OverTimeAuthorizationModel> = emptyList(),
)
