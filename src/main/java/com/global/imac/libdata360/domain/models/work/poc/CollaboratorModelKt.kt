/*
 * Maps stored collaborator entities, with or without related activities, into CollaboratorModel;
 * the relation mapper reuses the entity mapper and then swaps in filtered activities.
 */
@file:JvmName("CollaboratorModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter

fun CollaboratorEntity.toCollaboratorModel(activities: List<CollaboratorActivityModel> = emptyList()): CollaboratorModel {
    return CollaboratorModel(
        id360 = id360,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        payrollNumber = payrollNumber,
        isInWorkingDay = isInWorkingDay,
        activities = activities,
    )
}

fun CollaboratorWithActivitiesRelation.toCollaboratorModel(activityFilter: ActivityFilter): CollaboratorModel {
    // A null activity list reaches the filter as an empty list through orEmpty, and the filter's
    // result replaces the empty default.
    return collaboratorEntity.toCollaboratorModel().copy(
        activities = activityFilter.filter(collaboratorActivityWithTraceabilityRelation.orEmpty())
    )
}
