package com.global.imac.libdata360.data.local.room.entitites.apolo.relations

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity

/**
 * Relación para obtener una subactividad con evidencias y trazabilidad (1:N).
 */

data class SubactivityWithEvidencesApoloRelation(
    val subactivity: SubactivityApoloEntity,

    val evidences: List<SubactivityEvidenceApoloEntity>,

    val traceability: List<SubactivityTraceabilityApoloEntity>
)
