/*
 * Moves a sub-activity through its status changes on the server: progress with evidences, approve
 * or decline. Every public method sends a request through PocRepository and then calls
 * syncWithServer, which refreshes the parent activity from the server through
 * SyncCollaboratorActivitiesWithServerUseCase. Progress also reads the locally stored evidences
 * and evaluates again any that carry an error. It deletes those local evidences only after the
 * request and the sync have finished. Each method catches every exception and turns it into
 * Result.Error, so callers get a Result and no exception.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.app.Application
import android.net.Uri
import android.util.Log
import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DeclineSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ProgressSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.toActivityEvidenceRequest
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class ChangeStatusSubActivityUseCase(
    private val context: Application,
    private val pocRepository: PocRepository,
    private val subActivityLocalRepository: SubActivityLocalRepository,
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val saveAndEvaluateEvidenceLocalUseCase: SaveAndEvaluateEvidenceLocalUseCase,
) {
    /**
     * ErrorEvidences holds the evidences that still have an error after evaluation, so the caller
     * can show them separately from a general failure.
     */
    sealed class Result {
        class Success() : Result()
        data class Error(val message: String) : Result()
        data class ErrorEvidences(
            val evidencesWithError: List<ActivityEvidenceLocalModel>,
            val errorMessage: String
        ) : Result()
    }

    /**
     * Evidence errors are checked before the empty-list check, so a sub-activity with failing
     * evidences gets ErrorEvidences rather than the missing-evidence message.
     */
    suspend fun progress(subActivityId: Long): Result {

        try {

            // The map below fills this list as a side effect while it builds the request list.
            val localEvidencesWithError: MutableList<ActivityEvidenceLocalModel> = mutableListOf()
            val evidences = evidencesLocalLocalRepository
                .getBySubActivityAndStatusLocal(subActivityId)
                .map { item ->

                    val evidence = if (item.error.isNullOrBlank()) {
                        item
                    } else {
                        // A null fileUri throws here, and the catch below turns that into
                        // Result.Error.
                        val uri = Uri.parse(item.fileUri!!)
                        // An evidence with a saved error is evaluated again from its file, and the
                        // returned evidence replaces the stored one.
                        saveAndEvaluateEvidenceLocalUseCase(
                            item,
                            uri,
                            item.url,
                            true
                        )
                    }

                    // The evidence is still mapped into a request, but the early return below
                    // stops any request from being sent when one evidence fails.
                    if (evidence.error.isNullOrBlank().not()) {
                        localEvidencesWithError.add(evidence.toActivityEvidenceLocalModel())
                    }

                    // Return request
                    evidence.toActivityEvidenceRequest()
                }

            if (localEvidencesWithError.isNotEmpty()) {
                return Result.ErrorEvidences(
                    evidencesWithError = localEvidencesWithError,
                    errorMessage = context.getString(R.string.poc_error_evidences),
                )
            }

            // Reached only when there are no local evidences for this sub-activity, for example
            // with an empty repository result.
            if (evidences.isEmpty()) {
                return Result.Error("Se necesita agregar al menos 1 evidencia")
            }

            val request = ProgressSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityId = subActivityId,
                evidences = evidences,
            )

            // If this call throws, the delete below is skipped and the local evidences stay, so
            // progress can be tried again.
            pocRepository.progressSubActivity(request)
            syncWithServer(subActivityId)

            // Clean local evidences changed
            evidencesLocalLocalRepository.deleteOnlyStatusLocalBySubActivityId(
                subActivityId = subActivityId
            )

            return Result.Success()
        } catch (e: Exception) {
            // Sync failures are only logged and do not reach this catch, but exceptions thrown
            // during the activity lookup or the sync call do.
            return Result.Error(e.message.toString())
        }
    }

    /**
     * Sends the approval without any evidence check, then refreshes the parent activity.
     */
    suspend fun approved(subActivityId: Long): Result {

        try {

            val request = ChangeStatusSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityId = subActivityId,
            )

            pocRepository.approveSubActivity(request)

            syncWithServer(subActivityId)

            return Result.Success()
        } catch (e: Exception) {
            return Result.Error(e.message.toString())
        }
    }

    /**
     * The reason is passed through unchecked, so a blank reason is sent as it is.
     */
    suspend fun decline(subActivityId: Long, reason: String): Result {

        try {

            val request = DeclineSubActivityRequest(
                id360 = Datastore360.getId360(),
                subActivityId = subActivityId,
                reason = reason,
            )

            pocRepository.declineSubActivity(request)

            syncWithServer(subActivityId)

            return Result.Success()
        } catch (e: Exception) {
            return Result.Error(e.message.toString())
        }
    }

    /**
     * Refreshes only the parent activity of the sub-activity. A null activity id gives an empty
     * filter list.
     */
    private suspend fun syncWithServer(subActivityId: Long) {
        val activityId = subActivityLocalRepository.getActivityIdBySubActivityId(subActivityId)

        val result = syncCollaboratorActivitiesWithServerUseCase(
            GetActivityFromCollaboratorRequest(
                activityFilter = ActivityFiltersRequest(
                    idActividades = listOfNotNull(activityId),
                )
            )
        )

        when (result) {
            is com.global.imac.libdata360.domain.models.common.Result.Success -> {}
            is com.global.imac.libdata360.domain.models.common.Result.Error -> {
                // A failed refresh is only logged, and the calling status change still returns
                // Success.
                Log.e("StatusSubActivity", "Error sync server ${result.message}")
            }
        }

    }


}
