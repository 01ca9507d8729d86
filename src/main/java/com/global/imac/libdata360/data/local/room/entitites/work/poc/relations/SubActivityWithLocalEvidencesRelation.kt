/*
 * Room query result pairing one sub-activity with its local evidence rows, the deepest level
 * nested by the activity relations.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

/**
 * Evidences are loaded where the evidence table's sub_activity_id equals this sub-activity's own
 * sub_activity_id.
 */
data class SubActivityWithLocalEvidencesRelation(
    @Embedded
    val subActivityEntity: SubActivityEntity,
    @Relation(
        entity = ActivityEvidenceLocalEntity::class,
        parentColumn = "sub_activity_id",
        entityColumn = "sub_activity_id"
    )
    val evidences: List<ActivityEvidenceLocalEntity>
)
