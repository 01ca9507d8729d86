/*
 * Gson request body asking for all collaborators with activities on one date.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * id360 is a Long here, not a String as in the other requests, so Gson writes it as a JSON number.
 */
data class GetAllCollaboratorsWithActivitiesRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("id360")
    val id360: Long,
    @SerializedName("timezone")
    val timeZone: String = TimeZone.getDefault().id
)
