/*
 * Gson model for one activity type with its id, name and priority, plus the activities that belong
 * to it.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle a missing type or
 * activities list.
 */
data class ActivitiesByTypeApoloResponse(
    @SerializedName("activityTypeId")
    val activityTypeId: Long? = null,
    @SerializedName("activityType")
    val activityType: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("activities")
    val activities: List<ActivityApoloResponse>? = null
)
