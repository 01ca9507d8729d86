/*
 * Changes the state of a work activity through the repository and then reloads the collaborator's
 * activities for today. The invoke operator picks start, pause or resume from the catalog value.
 * Separate methods reopen, reassign or assign an activity. Each request carries the id360 read
 * from Datastore360. Repository exceptions come back as Result.Error holding the exception
 * message, and status changes, reopen and reassign run a sync afterwards while assigning does not.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.icu.util.TimeZone
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReassignActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReopenActivityRequest
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.utils.DateUtils

class ChangeStatusActivityUseCase(
    private val pocRepository: PocRepository,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase
) {
    /**
     * Only Started, Paused and Resumed reach the repository; any other catalog value returns an
     * Error naming its status without a repository call. For example, Paused calls pauseActivity
     * once and then syncs.
     */
    suspend operator fun invoke(
        activityId: Long,
        activityStatusCatalog: ActivityStatusCatalog
    ): Result {
        val changeStatusActivityRequest = ChangeStatusActivityRequest(
            id360 = Datastore360.getId360(),
            activityId = activityId
        )
        val result: Result =
            when (activityStatusCatalog) {
                ActivityStatusCatalog.Started -> start(changeStatusActivityRequest)
                ActivityStatusCatalog.Paused -> pause(changeStatusActivityRequest)
                ActivityStatusCatalog.Resumed -> resume(changeStatusActivityRequest)
                else -> Result.Error("It's impossible change status to ${activityStatusCatalog.status}")
            }

        // Runs whether the change succeeded or failed, including the unsupported-status case; it
        // sits outside any try, so an exception thrown during the sync propagates to the caller
        // instead of becoming a Result.
        syncActivitiesWithServer()
        return result
    }

    suspend fun reopenActivity(
        activityId: Long,
        reason: String
    ): Result {
        return try {
            val changeStatusActivityRequest = ReopenActivityRequest(
                id360 = Datastore360.getId360(),
                activityId = activityId,
                reason = reason
            )
            // If this throws, the sync below is skipped and the catch returns the message as an
            // Error.
            pocRepository.reopenActivity(changeStatusActivityRequest)

            syncActivitiesWithServer()

            Result.Success()
        } catch (e: Exception) {
            // When the exception has no message, toString() on the null value yields the text
            // "null".
            Result.Error(e.message.toString())
        }
    }

    suspend fun reassignActivity(
        activityId: Long,
        destinationId360: Long
    ): Result {
        return try {
            val changeStatusActivityRequest = ReassignActivityRequest(
                id360 = Datastore360.getId360(),
                activityId = activityId,
                destinationId360 = destinationId360
            )
            // Same order as reopenActivity: the sync only runs after the repository call returns
            // without throwing.
            pocRepository.reassignActivity(changeStatusActivityRequest)

            syncActivitiesWithServer()

            Result.Success()
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    suspend fun assigningActivity(
        activityId: Long,
        destinationId360: Long
    ): Result {
        return try {
            // Builds the same request type as reassignActivity but sends it to a different
            // repository call, and no sync follows.
            val changeStatusActivityRequest = ReassignActivityRequest(
                id360 = Datastore360.getId360(),
                activityId = activityId,
                destinationId360 = destinationId360
            )
            pocRepository.assigningActivityWithoutAssigning(changeStatusActivityRequest)

            Result.Success()
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Start Activity Use Case
     */
    private suspend fun start(changeStatusActivityRequest: ChangeStatusActivityRequest): Result {
        // Catches any exception from the repository so callers receive a Result value instead.
        return try {
            pocRepository.startActivity(changeStatusActivityRequest)
            Result.Success()
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Pause Activity Use Case
     */
    private suspend fun pause(changeStatusActivityRequest: ChangeStatusActivityRequest): Result {
        return try {
            pocRepository.pauseActivity(changeStatusActivityRequest)
            Result.Success()
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Resume Activity Use Case
     */
    private suspend fun resume(changeStatusActivityRequest: ChangeStatusActivityRequest): Result {
        return try {
            pocRepository.resumeActivity(changeStatusActivityRequest)
            Result.Success()
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    private suspend fun syncActivitiesWithServer() {
        // Asks for the activities of the current date, using the device's default time zone id,
        // with traceability enabled.
        val requestSync = GetActivitiesFromCollaboratorByDateRequest(
            id360 = Datastore360.getId360(),
            date = DateUtils.getDateCurrentYearMonthDay(),
            timezone = TimeZone.getDefault().id,
            isTraceabilityEnabled = true
        )

        // Whatever the sync use case returns is discarded.
        syncCollaboratorActivitiesWithServerUseCase.invoke(requestSync)
    }

    /**
     * Use Case Results
     */
    sealed class Result {
        data class Error(val message: String) : Result()
        /**
         * Success is a plain class, not a data class or object, so each Success() is a distinct
         * instance and equals compares identity; callers should test it with is.
         */
        class Success : Result()
    }
}
