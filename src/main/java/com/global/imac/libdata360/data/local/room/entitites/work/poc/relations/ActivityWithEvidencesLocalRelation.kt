/*
 * Room query result pairing one collaborator activity with its sub-activities, each already loaded
 * with its local evidences.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * The list element is itself a relation, so entity names SubActivityEntity as the table to query,
 * joining rows where main_activity_id equals the activity's activity_id.
 */
data class ActivityWithEvidencesLocalRelation(
    @Embedded
    val activity: CollaboratorActivityEntity,

    @Relation(
        entity = SubActivityEntity::class,
        parentColumn = "activity_id",
        entityColumn = "main_activity_id"
    )
    val subActivities: List<SubActivityWithLocalEvidencesRelation>,
)
