/*
 * Gson request body asking for help on an activity, carrying id360, a reason text and a timezone.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class RequestActivityHelpRequest(
    @SerializedName("activityId")
    val activityId: Long,
    @SerializedName("id360")
    val id360: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),
)
