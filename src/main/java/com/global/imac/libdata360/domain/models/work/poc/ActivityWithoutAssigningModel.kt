/*
 * Holds an activity's id, type id and name, date in milliseconds and minutes.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class ActivityWithoutAssigningModel(
    val activityId: Long,
    val activityTypeId: Int,
    val dateMillis: Long,
    val minutes: Int,
    val activityType: String
)
