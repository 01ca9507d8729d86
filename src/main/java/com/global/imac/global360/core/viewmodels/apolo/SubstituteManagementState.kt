/*
 * Holds substitute-management state: a loading flag, a message, the collaborator list, and the
 * designated substitute kept both as an id and as a model, each null until set, plus an update
 * flag.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel

data class SubstituteManagementState(
    val isLoading: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val collaborators: List<SubstituteCollaboratorApoloModel> = emptyList(),
    val substituteDesignatedId: Long? = null,
    val substituteDesignated: SubstituteCollaboratorApoloModel? = null,
    val isUpdateSubstitute: Boolean = false,
)
