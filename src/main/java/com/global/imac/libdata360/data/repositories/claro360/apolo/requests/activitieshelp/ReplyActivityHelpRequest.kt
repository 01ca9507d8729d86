/*
 * Gson request body answering a help request on an activity with a boolean response tied to id360.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class ReplyActivityHelpRequest(
    @SerializedName("activityId")
    val activityId: Long,
    @SerializedName("id360")
    val id360: String,
    @SerializedName("response")
    val response: Boolean,
    @SerializedName("ids360")
    val collaboratorsId360: List<String>? = null,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),
)
