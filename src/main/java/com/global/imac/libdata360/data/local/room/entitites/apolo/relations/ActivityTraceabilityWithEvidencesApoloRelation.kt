package com.global.imac.libdata360.data.local.room.entitites.apolo.relations

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity

/**
 * Relación para obtener una trazabilidad con sus evidencias (1:N).
 */

data class ActivityTraceabilityWithEvidencesApoloRelation(
    val traceability: ActivityTraceabilityApoloEntity,

    val evidences: List<ActivityTraceabilityEvidenceApoloEntity>
)
