/*
 * Lists the collaborators that can be assigned to an activity and assigns one to it. Both
 * operations wrap repository calls so that errors come back as result types instead of escaping as
 * exceptions. Assignment first loads the activity from the local store and checks it against the
 * assign-promotion rule, so the repository is called only when the rule allows it. After a
 * successful assignment, the affected activities are refreshed.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PromotionsApoloRepository
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloRules
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloValidation
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Flujo "Asignar promotor → Promotores":
 * lista los promotores asignables para una actividad y
 * genera/actualiza la asignación, refrescando después las actividades afectadas.
 */
class AssignPromotionApoloUseCase(
    private val promotionsApoloRepository: PromotionsApoloRepository,
    private val getActivitiesApoloUseCase: GetActivitiesApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase,
) {

    suspend fun getCollaborators(
        activityId: Long,
        id360: String? = null,
    ): Result<List<CollaboratorApoloModel>> {
        return try {
            // The stored id360 is read only when the caller passes null.
            val resolvedId360 = id360 ?: Datastore360.getId360()
            val response = promotionsApoloRepository.getCollaboratorsForAssignment(
                id360 = resolvedId360,
                activityId = activityId,
            )
            // A null data list becomes an empty success rather than an error.
            val collaborators = response.data.orEmpty().map { it.toCollaboratorApoloModel() }
            Result.Success(collaborators)
        } catch (e: Exception) {
            // A null exception message turns into the text "null".
            Result.Error(e.message.toString())
        }
    }

    suspend fun assign(
        activityId: Long,
        collaboratorId360: String?,
    ): ActivityControlApoloResult {
        // A missing local activity returns an Error before any rule check or network call.
        val model = getActivitiesApoloUseCase.getById(activityId)
            ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")
        return when (val rule = ActivityApoloRules.canAssignPromotion(model)) {
            is ActivityApoloValidation.Denied -> ActivityControlApoloResult.Denied(rule.reason)
            is ActivityApoloValidation.Allowed -> {
                try {
                    val id360 = Datastore360.getId360()
                    val response = promotionsApoloRepository.assignPlacement(
                        activityId = activityId,
                        id360 = id360,
                        collaboratorId360 = collaboratorId360,
                    )
                    // Refreshes the requested activity plus the one named in the response, so 5
                    // and 9 give [5, 9]; if both are the same id, it is not removed.
                    val syncIds = mutableListOf(activityId)
                    response.data?.activityId?.let { syncIds.add(it) }
                    syncActivitiesApoloUseCase.refreshAfterControl(syncIds)
                    // Success carries the requested id, not the one from the response.
                    ActivityControlApoloResult.Success(activityId)
                } catch (e: Exception) {
                    ActivityControlApoloResult.Error(e.message.toString())
                }
            }
        }
    }
}
