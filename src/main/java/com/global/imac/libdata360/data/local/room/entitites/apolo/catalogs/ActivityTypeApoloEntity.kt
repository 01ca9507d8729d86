/*
 * Holds one activity type catalog entry with its active flag and priority.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs

data class ActivityTypeApoloEntity(
    val id: Long,
    val activityType: String,
    val isActive: Boolean,
    val priority: Int
)
