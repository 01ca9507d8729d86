/*
 * Gson request body naming an activity and an optional id360, with the device time zone.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class ActivityControlRequest(
    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("id360")
    val id360: String?,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent()
)
