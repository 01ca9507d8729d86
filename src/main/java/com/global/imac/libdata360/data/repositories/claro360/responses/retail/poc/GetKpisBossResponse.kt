package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Indicators of the boss's team for the requested day: counts are integers, progress values are
 * percentages.
 */
data class GetKpisBossResponse(
    @SerializedName("total_colaboradores")
    val totalCollaborators: Int? = null,
    @SerializedName("colaboradores_en_jornada")
    val collaboratorsInWorkingDay: Int? = null,
    @SerializedName("total_tareas")
    val totalTasks: Int? = null,
    @SerializedName("tareas_asignadas")
    val assignedTasks: Int? = null,
    @SerializedName("tareas_sin_asignar")
    val unassignedTasks: Int? = null,
    @SerializedName("avance_total")
    val totalProgress: Double? = null,
    @SerializedName("avance_prioridad_1")
    val priority1Progress: Double? = null,
    @SerializedName("avance_prioridad_2")
    val priority2Progress: Double? = null,
    @SerializedName("avance_prioridad_3")
    val priority3Progress: Double? = null,
    @SerializedName("avance_prioridad_4")
    val priority4Progress: Double? = null,
    @SerializedName("actividades_aprobadas")
    val approvedActivities: Int? = null,
    @SerializedName("actividades_rechazadas")
    val rejectedActivities: Int? = null,
    @SerializedName("colaboradores_con_asignaciones")
    val collaboratorsWithAssignments: Int? = null,
    @SerializedName("colaboradores_libres")
    val freeCollaborators: Int? = null,
    @SerializedName("tareas_finalizadas")
    val finishedTask: Int? = null,
    @SerializedName("tareas_en_progreso")
    val progressTask: Int? = null
) : Base360Response()
