/*
 * Gson request body for completing one subactivity, carrying the user's id360, the current time
 * zone and optional evidence items.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.EvidenceRequest
import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class CompleteSubactivityRequest(
    @SerializedName("subactivityId")
    val subactivityId: Long,

    @SerializedName("id360")
    val id360: String?,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),

    @SerializedName("evidence")
    val evidence: List<EvidenceRequest>? = null
)
