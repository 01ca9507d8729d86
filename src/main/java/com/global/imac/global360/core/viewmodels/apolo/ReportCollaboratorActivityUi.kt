package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * Datos UI de una actividad de un colaborador para el reporte
 */
data class ReportCollaboratorActivityUi(
    val id: Long,
    val collaboratorName: String,
    val collaboratorIdLabel: String,
    val activityType: String,
    val status: ActivityStatusApoloCatalog,
    val statusText: String,
    val dateMillis: Long,
    val subactivitiesCount: Int,
)
