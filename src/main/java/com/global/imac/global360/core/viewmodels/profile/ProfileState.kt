/*
 * Immutable profile screen snapshot; defaults describe an idle state with no profile and no
 * message.
 */
package com.global.imac.global360.core.viewmodels.profile

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.user.Profile360Model

data class ProfileState(
    val isLoading: Boolean = false,
    val profile: Profile360Model? = null,
    val messageContext: TypeMessageContext = TypeMessageContext.None
)
