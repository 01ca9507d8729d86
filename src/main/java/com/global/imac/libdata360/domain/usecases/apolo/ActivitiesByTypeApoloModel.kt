/*
 * Groups activities under one activity type, with the type's id, display name and an integer
 * priority.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

data class ActivitiesByTypeApoloModel(
    val activityTypeId: Long,
    val activityType: String,
    val priority: Int,
    val activities: List<ActivityApoloModel>
)
