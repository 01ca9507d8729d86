/*
 * Holds a support request's view state, with defaults that start it idle, with no message, a null
 * activity and successForm false.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

data class RequestSupportViewState(
    val isLoading: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val activity: ActivityApoloModel? = null,
    val successForm: Boolean = false,
)
