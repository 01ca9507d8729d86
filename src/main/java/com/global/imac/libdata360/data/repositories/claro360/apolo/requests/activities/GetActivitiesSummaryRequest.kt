/*
 * Gson request body for an activity summary of one id360, with time zone and optional filters.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class GetActivitiesSummaryRequest(
    @SerializedName("id360")
    val id360: String?,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),

    @SerializedName("filters")
    val filters: ActivitiesSummaryFiltersApolo? = null
)
