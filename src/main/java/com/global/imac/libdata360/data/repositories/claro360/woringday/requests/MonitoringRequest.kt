package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * One position report of the user during the working day.
 */
data class MonitoringRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String
)
