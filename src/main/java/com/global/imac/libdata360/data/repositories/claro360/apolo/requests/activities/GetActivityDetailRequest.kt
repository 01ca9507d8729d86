/*
 * Gson request body for one activity's detail, with time zone and an optional subactivity id list.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class GetActivityDetailRequest(
    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),

    @SerializedName("subactivityIds")
    val subactivityIds: List<Long>? = null
)
