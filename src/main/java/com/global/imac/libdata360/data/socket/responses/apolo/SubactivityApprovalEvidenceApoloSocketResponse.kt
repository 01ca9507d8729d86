/*
 * Envelope for an evidence-approval socket message, where the type tag and send time sit beside
 * the evidence payload, all nullable.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class SubactivityApprovalEvidenceApoloSocketResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("sentAt") val sentAt: String? = null,
    @SerializedName("data") val data: SubactivityApprovalEvidenceDataApoloSocketResponse? = null
)
