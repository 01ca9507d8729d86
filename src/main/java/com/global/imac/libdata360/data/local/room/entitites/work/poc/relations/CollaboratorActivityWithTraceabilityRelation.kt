/*
 * Room query result for one collaborator activity with two child trees: its sub-activities with
 * their local evidences, and its traceability records with their evidences, each list loaded by
 * its own query.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * Sub-activities join on activity_id to main_activity_id, but traceability joins on locId, so a
 * traceability record attaches to every activity that shares its locId.
 */
data class CollaboratorActivityWithTraceabilityRelation(
    @Embedded
    val activity: CollaboratorActivityEntity,
    @Relation(
        entity = SubActivityEntity::class,
        parentColumn = "activity_id",
        entityColumn = "main_activity_id"
    )
    val subActivities: List<SubActivityWithLocalEvidencesRelation>,
    @Relation(
        entity = ActivityTraceabilityEntity::class,
        parentColumn = "locId",
        entityColumn = "locId"
    )
    val traceability: List<ActivityTraceabilityWithEvidencesRelation>
)
