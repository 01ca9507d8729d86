/*
 * Request model pairing an activity ID with a numeric id360, used to look up collaborators for
 * assignment.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class CollaboratorsForAssignmentApoloRequest(
    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("id360")
    val id360: Long,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.current
)
