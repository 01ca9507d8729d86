/*
 * Gson model for one traceability entry of an activity: a status record with its comments,
 * evidence list and the name and employee number of the person tied to it.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * absent from the JSON then keep these defaults, which are null except for isActive, which is
 * false.
 */
data class ActivityTraceabilityApoloResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("activityId") val activityId: Long? = null,
    @SerializedName("statusId") val statusId: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isActive") val isActive: Boolean = false,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("comments") val comments: String? = null,
    @SerializedName("evidence") val evidence: List<EvidenceResponse>? = null,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("paternalLastName") val paternalLastName: String? = null,
    @SerializedName("maternalLastName") val maternalLastName: String? = null,
    @SerializedName("employeeNumber") val employeeNumber: Long? = null
)
