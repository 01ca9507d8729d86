package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Shared by start, pause, resume and finish: who changes the working day and where the device is
 * at that moment. The endpoint chosen tells the new status.
 */
data class StatusWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String
)
