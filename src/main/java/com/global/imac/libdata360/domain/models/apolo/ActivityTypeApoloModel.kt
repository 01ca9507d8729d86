package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity

/**
 * Modelo de dominio para Tipo de Actividad.
 * Utiliza tipos nativos y no incluye anotaciones de JSON.
 */
data class ActivityTypeApoloModel(
    val id: Long,
    val activityType: String,
    val isActive: Boolean,
    val priority: Int
)

// =========================================================================================
// MAPPER (Extension Functions)
// =========================================================================================

/**
 * Convierte una Entidad de base de datos local a un Modelo de dominio.
 */
fun ActivityTypeApoloEntity.toActivityTypeApoloModel(): ActivityTypeApoloModel {
    /**
     * Straight field-for-field copy with no filtering, so inactive types are mapped too and
     * priority passes through as stored.
     */
    return ActivityTypeApoloModel(
        id = this.id,
        activityType = this.activityType,
        isActive = this.isActive,
        priority = this.priority
    )
}
