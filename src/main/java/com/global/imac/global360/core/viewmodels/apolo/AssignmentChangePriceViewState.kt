/*
 * Immutable snapshot of the change-price screen; its defaults describe a fresh screen with nothing
 * loaded, no message shown and not finished.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

data class AssignmentChangePriceViewState(
    val isLoading: Boolean = false,
    val isLoadingCollaborators: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val collaborators: List<CollaboratorApoloModel> = emptyList(),
    val activity: ActivityApoloModel? = null,
    val successFinished: Boolean = false
)
