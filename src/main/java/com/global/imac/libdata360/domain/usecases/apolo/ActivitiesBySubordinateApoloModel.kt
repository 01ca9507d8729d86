/*
 * Groups the activities assigned to one subordinate, identified by id360 and full name.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

data class ActivitiesBySubordinateApoloModel(
    val id360: Long,
    val fullName: String,
    val activities: List<ActivityApoloModel>
)
