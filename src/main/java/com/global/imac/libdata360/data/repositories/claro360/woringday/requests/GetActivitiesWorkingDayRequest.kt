package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for the activities registered in the user's current working day.
 */
data class GetActivitiesWorkingDayRequest(
    @SerializedName("id360")
    val id360: String
)
