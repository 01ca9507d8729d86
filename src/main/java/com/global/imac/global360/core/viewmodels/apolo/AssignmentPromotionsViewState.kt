/*
 * Immutable screen state holding two loading flags, a message context, collaborators, an optional
 * activity and a completion flag; the defaults describe an idle, empty screen.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

/**
 * All properties are vals, so changes go through copy(), and the two loading flags are set
 * independently of each other.
 */
data class AssignmentPromotionsViewState(
    val isLoading: Boolean = false,
    val isLoadingCollaborators: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val collaborators: List<CollaboratorApoloModel> = emptyList(),
    val activity: ActivityApoloModel? = null,
    val successFinished: Boolean = false
)
