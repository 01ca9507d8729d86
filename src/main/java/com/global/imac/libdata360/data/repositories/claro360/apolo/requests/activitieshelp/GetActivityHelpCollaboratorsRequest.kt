/*
 * Gson request body naming the activity whose help collaborators are wanted; timeZone defaults to
 * TimeZoneUtils.getCurrent(), read again for each new instance.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class GetActivityHelpCollaboratorsRequest(
    @SerializedName("activityId")
    val activityId: Long,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),
)
