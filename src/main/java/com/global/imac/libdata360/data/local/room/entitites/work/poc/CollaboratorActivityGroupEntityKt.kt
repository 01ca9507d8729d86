/*
 * Maps a collaborator activity-group response into a group entity, turning a null type id or
 * priority into 0 and a null type name into an empty string.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse

fun ActivitiesFromCollaboratorResponse.toCollaboratorActivityGroupEntity() = CollaboratorActivityGroupEntity(
    activityTypeId = this.activityTypeId.orZero(),
    activityType = this.activityType.orEmpty(),
    priority = this.priority.orZero()
)
