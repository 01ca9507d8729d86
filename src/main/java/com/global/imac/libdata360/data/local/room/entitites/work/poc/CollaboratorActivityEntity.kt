/*
 * Holds a collaborator's activity after ActivityResponse has been mapped, with no nullable fields.
 * Flags are stored as Boolean, and state time and start date as epoch millis, where 0 means
 * missing or unparsable.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class CollaboratorActivityEntity(
    val id: Long,

    val groupActivityId: Long,

    val id360: Long,

    val gestion: Boolean,

    val activityTypeId: Long,

    val assignmentOriginId: Int,

    val assignmentOrigin: String,

    val minutes: Int,

    val activityType: String,

    val stateId: Int,

    val state: String,

    val attentionTimeSeconds: Int,

    val priority: Int,

    val originPriority: Int,

    val stateDateTimeMillis: Long,

    val dateStartActivityMillis: Long
)
