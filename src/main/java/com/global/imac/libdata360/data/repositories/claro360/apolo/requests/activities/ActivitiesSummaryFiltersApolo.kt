package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.google.gson.annotations.SerializedName

/**
 * Optional filters of the activities summary: only the day (yyyy-MM-dd) is used.
 */
data class ActivitiesSummaryFiltersApolo(
    @SerializedName("date")
    val date: String
)
