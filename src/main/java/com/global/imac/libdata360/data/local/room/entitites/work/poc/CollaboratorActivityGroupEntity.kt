/*
 * Holds one activity type and its priority for a collaborator's activity group.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class CollaboratorActivityGroupEntity(
    val activityTypeId: Int,

    val activityType: String,

    val priority: Int
)
