package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.google.gson.annotations.SerializedName

/**
 * Respuesta de traceability de una subactividad desde la API Apolo.
 */
data class SubactivityTraceabilityApoloResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("subactivityId") val subactivityId: Long? = null,
    @SerializedName("statusId") val statusId: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isActive") val isActive: Boolean = false,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("createdAt") val createdAt: String? = null
)
