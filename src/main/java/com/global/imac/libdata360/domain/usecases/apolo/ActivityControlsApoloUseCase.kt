/*
 * Runs user actions on activities and subactivities. Each action loads the local activity, checks
 * it against ActivityApoloRules, calls the repository, and then makes sure the local copy reflects
 * the change. Start, pause, resume and complete share execute. It registers a ticket with
 * ActivityControlSocketCoordinator before the HTTP call, reports the HTTP result to it, and waits
 * for a socket update with the new status, falling back to one detail refresh on timeout. Help
 * requests and subactivity completion skip the socket wait and refresh through
 * SyncActivitiesApoloUseCase directly. Every path turns failures into an
 * ActivityControlApoloResult, but cancellation is rethrown.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.EvidenceRequest
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesHelpApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityControlResponse
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloControlType
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloRules
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloValidation
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.common.Result
import java.util.concurrent.CancellationException

// Helpers de mapeo (extensions internas).

internal fun SubactivityApoloModel.toEvidenceRequests(): List<EvidenceRequest> =
    uploadedEvidences
        .take(amountEvidence)
        .map { ev ->
            EvidenceRequest(
                ev.url.orEmpty(),
                ev.comment?.takeIf { it.isNotBlank() }
            )
        }

/**
 * currentUserId defaults to Datastore360.getId360 and is used only by execute; requestHelp and
 * completeSubactivity call Datastore360 themselves, so replacing this lambda does not affect them.
 */
class ActivityControlsApoloUseCase(
    private val activitiesApoloRepository: ActivitiesApoloRepository,
    private val activitiesHelpApoloRepository: ActivitiesHelpApoloRepository,
    private val getActivitiesApoloUseCase: GetActivitiesApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase,
    private val controlSocketCoordinator: ActivityControlSocketCoordinator,
    private val currentUserId: suspend () -> String = { Datastore360.getId360() }
) {
    // The four status actions differ only in the status id the socket must report, the rule check
    // and the repository call; the lambda receives the user id from execute.
    suspend fun start(activityId: Long): ActivityControlApoloResult {
        return execute(activityId, ActivityStatusApoloCatalog.Started.id, ActivityApoloRules::canStart) {
            activitiesApoloRepository.startActivity(activityId, it)
        }
    }

    // Success needs a socket update carrying the Paused status id, or a successful detail refresh
    // after the wait times out.
    suspend fun pause(activityId: Long): ActivityControlApoloResult {
        return execute(activityId, ActivityStatusApoloCatalog.Paused.id, ActivityApoloRules::canPause) {
            activitiesApoloRepository.pauseActivity(activityId, it)
        }
    }

    suspend fun resume(activityId: Long): ActivityControlApoloResult {
        return execute(activityId, ActivityStatusApoloCatalog.Resumed.id, ActivityApoloRules::canResume) {
            activitiesApoloRepository.resumeActivity(activityId, it)
        }
    }

    suspend fun complete(activityId: Long): ActivityControlApoloResult {
        return execute(activityId, ActivityStatusApoloCatalog.Completed.id, ActivityApoloRules::canComplete) {
            activitiesApoloRepository.completeActivity(activityId, it)
        }
    }

    // No coordinator ticket is taken here, so there is no socket wait and no guard against a
    // concurrent control on the same activity.
    suspend fun requestHelp(activityId: Long, reason: String): ActivityControlApoloResult {
        val activity = getActivitiesApoloUseCase.getById(activityId)
            ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")

        ActivityApoloRules.canRequestHelp(activity).deniedOrNull()?.let { return it }

        return try {
            val userId = Datastore360.getId360()
            val response = activitiesHelpApoloRepository.requestActivityHelp(activityId, userId, reason)
            // data.activityId is used as a traceability id; when present it is refreshed together
            // with the activity id, and listOfNotNull drops it when null.
            val traceabilityId = response.data?.activityId
            // The returned help request is stored locally only when the response carries one.
            response.data?.request?.let { syncActivitiesApoloUseCase.saveHelpRequest(it, traceabilityId) }
            syncActivitiesApoloUseCase.refreshAfterControl(listOfNotNull(activityId, traceabilityId))
            ActivityControlApoloResult.Success(activityId)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // message.toString() gives the text "null" when the exception has no message.
            ActivityControlApoloResult.Error(exception.message.toString())
        }
    }

    // Validation needs both the subactivity and its parent, found through the subactivity's
    // activityId.
    suspend fun completeSubactivity(subactivityId: Long): ActivityControlApoloResult {
        val localSubactivity = findSubactivity(subactivityId)
            ?: return ActivityControlApoloResult.Error("La subactividad no está en la base local")
        val parentActivity = getActivitiesApoloUseCase.getById(localSubactivity.activityId)
            ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")

        ActivityApoloRules.canCompleteSubactivity(parentActivity, localSubactivity).deniedOrNull()?.let { return it }

        return try {
            val userId = Datastore360.getId360()
            // Evidence is sent only when required; otherwise null is passed. At most
            // amountEvidence uploads are kept: with 3 uploads and amountEvidence 2, the first 2
            // are sent, blank comments become null and missing urls become empty strings.
            val evidences = localSubactivity.takeIf { it.requireEvidence }?.toEvidenceRequests()
            activitiesApoloRepository.completeSubactivity(subactivityId, userId, evidences)
            syncActivitiesApoloUseCase.refreshAfterSubactivityControl(parentActivity.id)
            // Success carries the parent activity id, not the subactivity id.
            ActivityControlApoloResult.Success(parentActivity.id)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            ActivityControlApoloResult.Error(exception.message.toString())
        }
    }

    // Returns an empty set when the activity is not stored locally.
    suspend fun availableControls(activityId: Long): Set<ActivityApoloControlType> {
        return getActivitiesApoloUseCase.getById(activityId)?.let(ActivityApoloRules::availableControls).orEmpty()
    }

    private suspend fun execute(
        activityId: Long,
        expectedStatusId: Long,
        validation: (ActivityApoloModel) -> ActivityApoloValidation,
        request: suspend (String) -> ActivityControlResponse
    ): ActivityControlApoloResult {
        val localActivity = getActivitiesApoloUseCase.getById(activityId)
            ?: return ActivityControlApoloResult.Error("La actividad no está en la base local")

        validation(localActivity).deniedOrNull()?.let { return it }
        // The highest known traceability id is the baseline for freshness. With local ids 10 and
        // 14 the baseline is 14, so a later matching-status entry 15 confirms the change. Without
        // any traceability the baseline is 0.
        val afterTraceabilityId = localActivity.traceability.maxOfOrNull { it.id } ?: 0L
        // begin returns null while another ticket for this activity is pending, so a second
        // control fails before reaching the server.
        val ticket = controlSocketCoordinator.begin(activityId, expectedStatusId, afterTraceabilityId)
            ?: return ActivityControlApoloResult.Error("Ya hay una acción en curso para esta actividad")

        return try {
            val userId = currentUserId()
            val response = request(userId)
            // A positive traceability id from HTTP must appear in the socket data exactly;
            // otherwise any fresh matching-status entry confirms. The ticket can complete right
            // here if the socket update arrived first.
            controlSocketCoordinator.httpSucceeded(ticket, response.data)
            // Uses the default 5000 ms; false means the wait timed out, not that the action
            // failed.
            val applied = controlSocketCoordinator.awaitApplied(ticket)
            if (!applied) {
                // Recuperación única desde /detail cuando el socket no confirmó el cambio.
                Log.w("ActivityControlsApolo", "No llegó el detalle del socket para $activityId; recuperación única por /detail")
                // Only a failed refresh returns Error, and its message states the action itself
                // went through.
                when (syncActivitiesApoloUseCase.detail(activityId)) {
                    is Result.Success -> Unit
                    is Result.Error -> return ActivityControlApoloResult.Error(
                        "La acción se realizó, pero no fue posible actualizar el detalle. Actualiza la actividad."
                    )
                }
            }
            ActivityControlApoloResult.Success(activityId)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            ActivityControlApoloResult.Error(exception.message.toString())
        } finally {
            // Always releases the ticket, including on error or cancellation, so later controls on
            // this activity are not blocked.
            controlSocketCoordinator.finish(ticket)
        }
    }

    // Allowed maps to null so the action proceeds; a denial becomes a result the caller returns as
    // is.
    private fun ActivityApoloValidation.deniedOrNull(): ActivityControlApoloResult.Denied? {
        return when (this) {
            ActivityApoloValidation.Allowed -> null
            is ActivityApoloValidation.Denied -> ActivityControlApoloResult.Denied(reason)
        }
    }

    // completeSubactivity reports a null result as a subactivity missing from the local store.
    private suspend fun findSubactivity(subactivityId: Long): SubactivityApoloModel? {
        return getActivitiesApoloUseCase.getSubactivityById(subactivityId)
    }
}
