package com.global.imac.global360.core.viewmodels.apolo

/**
 * Datos UI para mostrar un reporte de actividades agrupadas por tipo de actividad
 */
data class ReportCollaboratorActivityTypeUi(
    val activityTypeId: Long,
    val activityTypeName: String,
    val activities: List<ReportCollaboratorActivityUi>,
)
