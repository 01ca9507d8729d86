package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Removes one activity, by the id the server gave it, from the user's working day.
 */
data class RemoveActivityWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_actividad")
    val activityId: Int
)
