/*
 * Immutable snapshot of the evidence form screen; the defaults are not loading, no sub-activity,
 * no context message and not finished.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

data class EvidenceApoloFormViewState(
    val isLoading: Boolean = false,
    val subActivity: SubactivityApoloModel? = null,
    val contextMessage: TypeMessageContext = TypeMessageContext.None,
    val isFinished: Boolean = false
)
