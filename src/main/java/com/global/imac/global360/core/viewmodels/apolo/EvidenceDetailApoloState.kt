/*
 * Detail screen state; by default evidence is null and loading is off.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel

data class EvidenceDetailApoloState(
    val isLoading: Boolean = false,
    val evidence: EvidenceApoloModel? = null
)
