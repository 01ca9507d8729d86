package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Adds activities (their descriptions) to the user's current working day.
 */
data class RegisterActivitiesWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("actividades")
    val activities: List<String>
)
