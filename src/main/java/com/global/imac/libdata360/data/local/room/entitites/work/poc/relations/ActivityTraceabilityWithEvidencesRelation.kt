/*
 * Room query result holding one traceability row together with all of its evidence rows.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

/**
 * Room fills evidences with a second query that matches internal_traceability_id on both tables,
 * so that column must exist in each entity, and a row without evidence gets an empty list.
 */
data class ActivityTraceabilityWithEvidencesRelation(
    @Embedded
    val traceability: ActivityTraceabilityEntity,
    @Relation(
        parentColumn = "internal_traceability_id",
        entityColumn = "internal_traceability_id"
    )
    val evidences: List<ActivityTraceabilityEvidenceEntity>
)
