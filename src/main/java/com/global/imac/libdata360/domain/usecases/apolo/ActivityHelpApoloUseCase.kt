/*
 * Handles help requests on activities: it fetches the collaborators that can be assigned, sends an
 * accept or reject reply, and reads the help request stored locally. A reply runs in a fixed
 * order: load the activity from the local store, check the reply rules, call the remote
 * repository, save any returned request locally, then refresh the affected activities. Request
 * reads come only from the local repository, so they show whatever the last reply or sync stored
 * there.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityHelpRequestApoloLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesHelpApoloRepository
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloRules
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloValidation
import com.global.imac.libdata360.domain.models.apolo.ActivityHelpRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.toActivityHelpRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ActivityHelpApoloUseCase(
    private val activitiesHelpApoloRepository: ActivitiesHelpApoloRepository,
    private val activityHelpRequestApoloLocalRepository: ActivityHelpRequestApoloLocalRepository,
    private val getActivitiesApoloUseCase: GetActivitiesApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase
) {
    /**
     * A null data payload becomes an empty list, not an error. Other exceptions become an error
     * carrying message.toString(), which reads "null" when the exception has no message.
     */
    suspend fun getCollaborators(activityId: Long): Result<List<CollaboratorApoloModel>> {
        return try {
            val result = activitiesHelpApoloRepository.getActivityHelpCollaborators(activityId)
            val data = result.data ?: emptyList()
            Result.Success(data.map { it.toCollaboratorApoloModel() })
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of producing an
            // Error result.
            throw exception
        } catch (exception: Exception) {
            Result.Error(exception.message.toString())
        }
    }

    suspend fun reply(
        activityId: Long,
        accepted: Boolean,
        collaboratorsId360: List<String> = emptyList()
    ): ActivityControlApoloResult {
        val currentActivity = getActivitiesApoloUseCase.getById(activityId)
            ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")

        // The rules are checked against the stored activity, so a Denied result returns its reason
        // before any network call is made.
        when (val validation = ActivityApoloRules.canReplyHelpRequest(currentActivity)) {
            is ActivityApoloValidation.Denied -> {
                return ActivityControlApoloResult.Denied(validation.reason)
            }
            is ActivityApoloValidation.Allowed -> Unit
        }

        // A rejection needs no collaborators, but an acceptance with an empty list fails here
        // before the server is called.
        if (accepted && collaboratorsId360.isEmpty()) {
            return ActivityControlApoloResult.Error("Hay que asignar al menos un colaborador")
        }

        return try {
            val response = activitiesHelpApoloRepository.replyActivityHelp(
                activityId,
                Datastore360.getId360(),
                accepted,
                collaboratorsId360
            )

            // When the response has no request, nothing is saved, but the affected activities are
            // still refreshed.
            response.data?.request?.let { requestDto ->
                syncActivitiesApoloUseCase.saveHelpRequest(requestDto, activityId)
            }

            // Refresh the replied activity plus any activities the server reports as affected
            val idsToRefresh = buildList {
                // For example, replying on activity 5 while the server reports ids [5, 8] gives
                // [5, 5, 8], because duplicates are not removed here.
                add(activityId)
                addAll(response.data?.activityIds ?: emptyList())
            }
            syncActivitiesApoloUseCase.refreshAfterControl(idsToRefresh)
            ActivityControlApoloResult.Success(activityId)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            ActivityControlApoloResult.Error(exception.message.toString())
        }
    }

    suspend fun getRequestByActivityId(activityId: Long): ActivityHelpRequestApoloModel? {
        // The lookup uses the generated activity id, not the request's own id, and returns null
        // when no request is stored.
        return activityHelpRequestApoloLocalRepository.getByGeneratedActivityId(activityId)?.toActivityHelpRequestApoloModel()
    }

    fun observeRequestByActivityId(activityId: Long): Flow<ActivityHelpRequestApoloModel?> {
        // Each emission is mapped to the model, and a null entity stays null.
        return activityHelpRequestApoloLocalRepository.observeByGeneratedActivityId(activityId)
            .map { entity -> entity?.toActivityHelpRequestApoloModel() }
    }
}
