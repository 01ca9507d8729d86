/*
 * Carries the evidence list from the message's "data" object, reusing the repository's
 * EvidenceResponse type; a missing list stays null.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.google.gson.annotations.SerializedName

data class SubactivityApprovalEvidenceDataApoloSocketResponse(
    @SerializedName("evidence") val evidence: List<EvidenceResponse>? = null
)
