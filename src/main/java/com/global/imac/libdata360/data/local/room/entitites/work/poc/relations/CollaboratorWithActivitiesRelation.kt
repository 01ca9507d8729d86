/*
 * Room query result for one collaborator and its activities, each activity expanded down to
 * sub-activities, traceability and evidences.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity

/**
 * Activities join where collaborator_id matches the collaborator's id_colaborator column, and both
 * names must match the entity columns exactly.
 */
data class CollaboratorWithActivitiesRelation(
    @Embedded
    val collaboratorEntity: CollaboratorEntity,
    @Relation(
        entity = CollaboratorActivityEntity::class,
        parentColumn = "id_colaborator",
        entityColumn = "collaborator_id"
    )
    val collaboratorActivityWithTraceabilityRelation: List<CollaboratorActivityWithTraceabilityRelation>?
)
