/*
 * Supplies default values and derived numbers for the schedule and activity models: a placeholder
 * schedule, a 0–1 progress ratio and whole minutes of attention.
 */
package com.global.imac.global360.core.extensions

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * Representa un schedule vacío.
 */
fun emptySchedule(): ScheduleModel = ScheduleModel(
    -1L,
    -1L,
    -1L,
    -1L,
    -1L,
    "",
    0,
    "",
    0
)

fun CollaboratorActivityModel.calculateProgress(): Float {
    // Si la actividad ya está completada, declinada o aprobada, el progreso es completo
    if (activityStatus == ActivityStatusCatalog.Completed || 
        activityStatus == ActivityStatusCatalog.Declined || 
        activityStatus == ActivityStatusCatalog.Approved) {
        return 1f
    }

    val total = subActivities.size
    // With no sub-activities there is nothing to divide by, so an unfinished activity reports 0
    // instead of dividing by zero.
    if (total == 0) return 0f
    val completed = subActivities.count { 
        it.status == SubActivityStatus.Completed || it.status == SubActivityStatus.Approved 
    }.toFloat()
    // Example: 3 of 4 sub-activities completed or approved gives 0.75.
    return (completed / total).coerceIn(0f, 1f)
}

fun CollaboratorActivityModel.calculateCurrentMinutesOfAttention(): Int {
    // Truncates toward zero: 150 seconds gives 2 minutes.
    return (attentionTimeSeconds.toFloat() / 60f).toInt()
}
