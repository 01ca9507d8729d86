/*
 * Immutable snapshot of the support-decision screen; every field has a default, so
 * SupportDecisionViewState() is the idle state with no loading, no message, no activity, no
 * collaborators and no success.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

data class SupportDecisionViewState(

    val loading: Boolean = false,

    val messageContext: TypeMessageContext = TypeMessageContext.None,

    val activity: ActivityApoloModel? = null,

    val collaborators: List<CollaboratorApoloModel> = emptyList(),

    val successDecision: Boolean = false,
)
