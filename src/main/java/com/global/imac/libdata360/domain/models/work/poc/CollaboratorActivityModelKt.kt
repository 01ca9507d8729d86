/*
 * Builds CollaboratorActivityModel values from local Room entities and relations. The entity
 * mapper copies the scalar fields and leaves both lists empty. The relation mappers call it first,
 * then use copy to fill the lists from their child rows.
 */
@file:JvmName("CollaboratorActivityModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * The stored stateId goes through toLongOrZero and is resolved with ActivityStatusCatalog.getById.
 * Sub-activities and traceability stay empty because the bare entity carries no child rows.
 */
fun CollaboratorActivityEntity.toCollaboratorActivityModel() = CollaboratorActivityModel(
    id = this.id,
    groupActivityId = this.groupActivityId,
    id360 = this.id360,
    gestion = this.gestion,
    activityTypeId = this.activityTypeId,
    assignmentOriginId = this.assignmentOriginId,
    assignmentOrigin = this.assignmentOrigin,
    minutes = this.minutes,
    activityType = this.activityType,
    activityStatus = ActivityStatusCatalog.getById(this.stateId.toLongOrZero()),
    attentionTimeSeconds = this.attentionTimeSeconds,
    priority = this.priority,
    originPriority = this.originPriority,
    stateDateTimeMillis = this.stateDateTimeMillis,
    dateStartActivityMillis = this.dateStartActivityMillis,
    subActivities = arrayListOf(),
    traceability = arrayListOf()
)

/**
 * Only subActivities is replaced here, so traceability stays the empty list set by the entity
 * mapper.
 */
fun ActivityWithEvidencesLocalRelation.toCollaboratorActivityModel() = activity.toCollaboratorActivityModel().copy(
    subActivities = subActivities.map { it.toSubActivityModel() }
)

/**
 * Fills both lists, mapping each child in the order the relation holds it.
 */
fun CollaboratorActivityWithTraceabilityRelation.toCollaboratorActivityModel() = activity.toCollaboratorActivityModel().copy(
    subActivities = subActivities.map { it.toSubActivityModel() },
    traceability = traceability.map { it.toActivityTraceabilityModel() }

)
