/*
 * Assigns an Apolo price change to a collaborator and lists the collaborators eligible for it,
 * turning failures into result values instead of throwing. An assignment first reads the activity
 * from the local store and checks the price-change rules. It then calls the repository with the
 * current user's id360 and finally refreshes the affected activities.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PriceChangesApoloRepository
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloRules
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloValidation
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result

/** Obtiene colaboradores y asigna cambio de precio en Apolo. */
class AssignPriceChangeApoloUseCase(
    private val priceChangesApoloRepository: PriceChangesApoloRepository,
    private val getActivitiesApoloUseCase: GetActivitiesApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase
) {
    /** Colaboradores asignables. Si id360 es null usa Datastore360.getId360(). */
    suspend fun getCollaborators(activityId: Long, id360: String? = null): Result<List<CollaboratorApoloModel>> =
        try {
            val id360ForCall = id360 ?: Datastore360.getId360()
            val response = priceChangesApoloRepository.getCollaboratorsForAssignment(id360ForCall, activityId)
            // A missing data payload yields an empty success list rather than an error.
            val list = (response.data ?: emptyList()).map { it.toCollaboratorApoloModel() }
            Result.Success(list)
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through Kotlin's nullable toString.
            Result.Error(e.message.toString())
        }

    suspend fun assign(activityId: Long, collaboratorId360: String): ActivityControlApoloResult {
        // Only activities already stored locally can be assigned, and no network call is made
        // otherwise.
        val activity = getActivitiesApoloUseCase.getById(activityId) ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")
        when (val v = ActivityApoloRules.canAssignPriceChange(activity)) {
            is ActivityApoloValidation.Denied -> return ActivityControlApoloResult.Denied(v.reason)
            is ActivityApoloValidation.Allowed -> { }
        }
        return try {
            val response = priceChangesApoloRepository.assignPlacementPricing(
                activityId,
                Datastore360.getId360(),
                collaboratorId360
            )
            // For activity 10, a response carrying activityId 25 refreshes [10, 25]; without it,
            // only [10] is refreshed.
            val ids = mutableListOf(activityId)
            response.data?.activityId?.let { ids.add(it) }
            syncActivitiesApoloUseCase.refreshAfterControl(ids)
            // Success reports the requested id, not the one returned by the server.
            ActivityControlApoloResult.Success(activityId)
        } catch (e: Exception) {
            // Failures from either the assignment call or the refresh end up here, after the rule
            // check has already passed.
            ActivityControlApoloResult.Error(e.message.toString())
        }
    }
}
