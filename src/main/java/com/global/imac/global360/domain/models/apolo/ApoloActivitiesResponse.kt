/*
 * Serializable response model in which a success flag and message wrap a list of activity-type
 * groups, each holding its own activity items.
 */
package com.global.imac.global360.domain.models.apolo

import kotlinx.serialization.Serializable

@Serializable
data class ApoloActivitiesResponse(
    val success: Boolean,
    val message: String,
    val data: List<ActivityTypeGroup>
) {
    @Serializable
    data class ActivityTypeGroup(
        val activityTypeId: Int,
        val activityType: String,
        val priority: Int,
        val activities: List<ActivityItem>
    )

    /**
     * The date, statusAt and createAt fields stay plain strings, so any date parsing happens
     * outside this model.
     */
    @Serializable
    data class ActivityItem(
        val id: Int,
        val id360: Long,
        val date: String,
        val activityTypeId: Int,
        val activityType: String,
        val statusId: Int,
        val status: String,
        val priority: Int,
        val statusAt: String,
        val createAt: String,
        val subactivitiesCount: Int
    )
}
