package com.global.imac.libdata360.data.local.room.entitites.apolo.relations

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity

/**
 * Relación para obtener una actividad con sus subactividades y su trazabilidad.
 */

data class ActivityWithDetailApoloRelation(
    val activity: ActivityApoloEntity,

    val subactivities: List<SubactivityWithEvidencesApoloRelation>,

    val traceability: List<ActivityTraceabilityWithEvidencesApoloRelation>
)
