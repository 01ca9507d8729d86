/*
 * Immutable UI state for the reassign screen; the view model replaces it with copy, so each change
 * emits a new value.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel

data class PgcReassignViewState(
    val isLoading: Boolean = false,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val collaborators: List<CollaboratorModel> = emptyList()
)
