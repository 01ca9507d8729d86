package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.google.gson.annotations.SerializedName

/**
 * Respuesta de subactividad desde la API Apolo.
 */
data class SubactivityApoloResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("activityId") val activityId: Long? = null,
    @SerializedName("subactivity") val subactivity: String? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("readonly") val readonly: Boolean = false,
    @SerializedName("requireEvidence") val requireEvidence: Boolean = false,
    @SerializedName("requiresCompletion") val requiresCompletion: Boolean = false,
    @SerializedName("amountEvidence") val amountEvidence: Int? = null,
    @SerializedName("subactivityHelpId") val subactivityHelpId: Long? = null,
    @SerializedName("activityTypeId") val activityTypeId: Long? = null,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("requiresValidationIa") val requiresValidationIa: Boolean = false,
    @SerializedName("processIaId") val processIaId: Long? = null,
    @SerializedName("statusId") val statusId: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("attachments") val attachments: List<String>? = null,
    @SerializedName("evidence") val evidence: List<EvidenceResponse>? = null,
    @SerializedName("traceability") val traceability: List<SubactivityTraceabilityApoloResponse>? = null
)
