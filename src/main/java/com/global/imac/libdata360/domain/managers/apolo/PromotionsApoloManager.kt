package com.global.imac.libdata360.domain.managers.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import com.global.imac.libdata360.domain.usecases.apolo.AssignPromotionApoloUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Entrada pública (delgada) a la capa Apolo para promociones.
 *
 * Delega las operaciones de actividades en el [ActivitiesApoloManagerInterface] compartido y la
 * asignación de promociones en [AssignPromotionApoloUseCase]; el manager solo orquesta.
 */
class PromotionsApoloManager(
    private val activitiesApoloManager: ActivitiesApoloManagerInterface,
    private val assignPromotionApoloUseCase: AssignPromotionApoloUseCase
) : ActivitiesApoloManagerInterface by activitiesApoloManager {

    /** Actividades de tipo "Asignación Promoción", vía el manager compartido. */
    fun observeAssignmentActivities(): Flow<List<ActivityApoloModel>> =
        activitiesApoloManager.observeActivitiesByType(listOf(ActivityTypeApolo.PromotionAssignment.id))

    // ── Asignación ───────────────────────────────────────────────────────────────────────────

    /** Colaboradores a los que se puede asignar la promoción de la actividad. */
    suspend fun getCollaborators(activityId: Long): com.global.imac.libdata360.domain.models.common.Result<List<CollaboratorApoloModel>> =
        assignPromotionApoloUseCase.getCollaborators(activityId)

    /** Asigna la promoción al colaborador. Devuelve el resultado de la acción. */
    suspend fun assign(activityId: Long, collaboratorId360: String?): ActivityControlApoloResult =
        assignPromotionApoloUseCase.assign(activityId, collaboratorId360)
}
