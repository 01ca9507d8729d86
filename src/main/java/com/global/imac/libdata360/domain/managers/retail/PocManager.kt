/*
 * Gives the retail POC feature one entry point that hands each call to one injected use case and
 * returns that use case's result. Three calls do more than pass values through. Status changes
 * arrive as command objects and are unpacked into the matching use case method. The filtered
 * activity stream drops repeated equal emissions. Syncing the current user's activities builds its
 * server request here from stored and device values. The class holds no state beyond its injected
 * use cases, so its methods need no particular call order.
 */
package com.global.imac.libdata360.domain.managers.retail

import android.icu.util.TimeZone
import android.net.Uri

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetSubActivityEvidencesLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Implements PocManagerInterface using eleven use cases passed to the constructor. Adding and
 * editing evidence share one use case, and all four collaborator reads go through
 * getCollaboratorsUseCase.
 */
class PocManager(
    private val addSubActivityEvidenceLocalUseCase: AddSubActivityEvidenceLocalUseCase,
    private val changeStatusActivityUseCase: ChangeStatusActivityUseCase,
    private val getSubActivityEvidencesLocalUseCase: GetSubActivityEvidencesLocalUseCase,
    private val getCollaboratorActivitiesUseCase: GetCollaboratorActivitiesUseCase,
    private val getWeekScheduleUseCase: GetWeekScheduleUseCase,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val getGenericKpisBossUseCase: GetGenericKpisBossUseCase,
    private val getCollaboratorsUseCase: GetCollaboratorsUseCase,
    private val getKpiCollaboratorsActivitiesUseCase: GetKpiCollaboratorsActivitiesUseCase,
    private val getActivitiesWithoutAssigningUseCase: GetActivitiesWithoutAssigningUseCase,
    private val changeStatusSubActivityUseCase: ChangeStatusSubActivityUseCase
) : PocManagerInterface {
    /**
     * Creates a new local evidence under the given sub-activity. It returns the use case's own
     * Result type, so callers see that type's outcome variants directly.
     */
    override suspend fun addNewActivityEvidence(subActivityId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result {
        return addSubActivityEvidenceLocalUseCase.newEvidence(subActivityId, comment, uriLocalFile)
    }

    /**
     * Edits an existing evidence. It is keyed by the evidence's local id rather than by the
     * sub-activity id, and it goes through the same use case as adding.
     */
    override suspend fun editEvidence(localId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result {
        return addSubActivityEvidenceLocalUseCase.editEvidence(localId, comment, uriLocalFile)
    }

    /**
     * Turns the command into one use case call. Assign and Reassigning both pass activityId and
     * destinationId360 but call different methods, and Reopen also passes its reason. Start, Pause
     * and Resume all go through the generic invoke with a fixed catalog status, so Pause becomes
     * invoke(activityId, ActivityStatusCatalog.Paused). Any new command type needs its own branch
     * here.
     */
    override suspend fun changeStatusActivity(changeStatusActivity: ChangeStatusActivity): ChangeStatusActivityUseCase.Result {
        with(changeStatusActivity) {
            return when (this) {
                is ChangeStatusActivity.Assign -> changeStatusActivityUseCase.assigningActivity(this.activityId, this.destinationId360)
                is ChangeStatusActivity.Reopen -> changeStatusActivityUseCase.reopenActivity(this.activityId, this.reason)
                is ChangeStatusActivity.Reassigning -> changeStatusActivityUseCase.reassignActivity(this.activityId, this.destinationId360)
                is ChangeStatusActivity.Start -> changeStatusActivityUseCase.invoke(this.activityId, ActivityStatusCatalog.Started)
                is ChangeStatusActivity.Pause -> changeStatusActivityUseCase.invoke(this.activityId, ActivityStatusCatalog.Paused)
                is ChangeStatusActivity.Resume -> changeStatusActivityUseCase.invoke(this.activityId, ActivityStatusCatalog.Resumed)
            }
        }
    }

    /**
     * Uses the same unpacking pattern for sub-activities. Only Decline carries a reason, while
     * Approved and Progress pass just the subActivityId.
     */
    override suspend fun changeStatusSubActivity(changeStatusSubActivity: ChangeStatusSubActivity): ChangeStatusSubActivityUseCase.Result {
        with(changeStatusSubActivity) {
            return when (this) {
                is ChangeStatusSubActivity.Approved -> changeStatusSubActivityUseCase.approved(this.subActivityId)
                is ChangeStatusSubActivity.Decline -> changeStatusSubActivityUseCase.decline(this.subActivityId, this.reason)
                is ChangeStatusSubActivity.Progress -> changeStatusSubActivityUseCase.progress(this.subActivityId)
            }
        }
    }

    /**
     * Passes localStatus to the use case unchanged as a second lookup argument next to the
     * sub-activity id. The result is a plain list rather than a Result.
     */
    override suspend fun getLocalEvidencesBySubActivityId(subActivityId: Long, localStatus: Boolean): List<ActivityEvidenceLocalModel> {
        return getSubActivityEvidencesLocalUseCase.getBySubActivityId(subActivityId, localStatus)
    }

    /**
     * A null filterDate is passed through as is, and the interface makes null the default. Unlike
     * the filtered stream below, this stream keeps repeated equal emissions.
     */
    override fun observerMyActivities(filterDate: Date?): Flow<List<CollaboratorActivityModel>> {
        return getCollaboratorActivitiesUseCase.getMyActivities(filterDate = filterDate)
    }

    /**
     * distinctUntilChanged drops any list equal, by equals, to the one emitted just before it.
     * Without it, collectors would run again each time the source re-emits the same statuses.
     */
    override fun observerActivitiesByFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>> {
        return getCollaboratorActivitiesUseCase.byFilter(activityFilter = activityFilter).distinctUntilChanged()
    }

    /**
     * Returns the use case's Result without unwrapping it, so failures reach the caller as values,
     * not thrown errors.
     */
    override suspend fun getActivitiesWithoutAssigning(date: Date): Result<List<ActivityWithoutAssigningModel>> {
        return getActivitiesWithoutAssigningUseCase.invoke(date)
    }

    override fun getMyWeekSchedule(): Flow<List<ScheduleModel>> {
        return getWeekScheduleUseCase.invoke()
    }

    /**
     * Builds the request for the current user instead of taking one from the caller. The id360 is
     * read from Datastore360 and the date is formatted by toYearMonthDayString. The timezone is
     * the ID of the device's default zone from android.icu TimeZone, and traceability is always
     * true. The request then goes to the same use case as syncActivities, so both return its
     * Result<Int>.
     */
    override suspend fun syncMyActivities(date: Date): Result<Int> {
        return syncCollaboratorActivitiesWithServerUseCase.invoke(
            GetActivitiesFromCollaboratorByDateRequest(
            id360 = Datastore360.getId360(),
            date = date.toYearMonthDayString(),
            timezone = TimeZone.getDefault().id,
                isTraceabilityEnabled = true
        ))
    }

    /**
     * Passes a request built by the caller straight through. This lets the caller choose the
     * id360, date, timezone and traceability values that syncMyActivities fixes.
     */
    override suspend fun syncActivities(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): Result<Int> {
        return syncCollaboratorActivitiesWithServerUseCase.invoke(getActivityFromCollaboratorRequest)
    }

    /**
     * Takes a plain Date and leaves any formatting to the use case, unlike syncMyActivities, which
     * formats the date itself.
     */
    override suspend fun getGenericKpisBoss(date: Date): Result<KpiBossModel> {
        return getGenericKpisBossUseCase.invoke(date)
    }

    override suspend fun getKpisCollaboratorActivities(date: Date): Result<List<CollaboratorActivityKpiModel>> {
        return getKpiCollaboratorsActivitiesUseCase.invoke(date)
    }

    /**
     * A null onWorkingDay is passed through unchanged, and the interface makes null the default.
     */
    override fun observerCollaborators(onWorkingDay: Boolean?): Flow<List<CollaboratorModel>> {
        return getCollaboratorsUseCase.observer(onWorkingDay = onWorkingDay)
    }

    override fun observerCollaboratorById(id360: Long): Flow<CollaboratorModel?> {
        return getCollaboratorsUseCase.observerById(id360 = id360)
    }

    /**
     * The syncWithServer flag is handed to getAll unchanged. Through the interface it defaults to
     * true.
     */
    override suspend fun getCollaborators(syncWithServer: Boolean): List<CollaboratorModel> {
        return getCollaboratorsUseCase.getAll(syncWithServer)
    }

    /**
     * Uses the same pattern as getCollaborators but calls getOnWorkingDay on the same use case.
     */
    override suspend fun getCollaboratorsOnWorkingDay(syncWithServer: Boolean): List<CollaboratorModel> {
        return getCollaboratorsUseCase.getOnWorkingDay(syncWithServer)
    }
}
