/*
 * Declares the contract of the retail POC manager in groups: evidence, status changes, activities,
 * collaborators, week schedule, KPIs and unassigned activities. Observer methods return Flow
 * streams, while one-time reads and writes are suspend functions. Several return types are nested
 * Result classes of the use cases themselves, so callers depend on that layer. Default arguments
 * declared here also apply to calls made on PocManager, because overrides inherit them.
 */
package com.global.imac.libdata360.domain.managers.retail

import android.net.Uri

import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface PocManagerInterface {

    //evidence
    suspend fun addNewActivityEvidence(subActivityId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result

    /**
     * Keyed by the evidence's local id rather than the sub-activity id, and returns the same
     * Result type as addNewActivityEvidence.
     */
    suspend fun editEvidence(localId: Long, comment: String, uriLocalFile: Uri): AddSubActivityEvidenceLocalUseCase.Result

    /**
     * Returns a plain list, not a Flow, so callers get one snapshot and must call again to see
     * changes.
     */
    suspend fun getLocalEvidencesBySubActivityId(subActivityId: Long, localStatus: Boolean): List<ActivityEvidenceLocalModel>

    //change status activity and sub activity
    suspend fun changeStatusActivity(changeStatusActivity: ChangeStatusActivity): ChangeStatusActivityUseCase.Result

    /**
     * The command's subtype chooses approve, decline or progress, and only decline carries a
     * reason.
     */
    suspend fun changeStatusSubActivity(changeStatusSubActivity: ChangeStatusSubActivity): ChangeStatusSubActivityUseCase.Result

    //activities
    fun observerMyActivities(filterDate: Date? = null): Flow<List<CollaboratorActivityModel>>

    /**
     * Emits ActivitiesStatus lists rather than activity models, and PocManager drops an emission
     * equal to the one before it.
     */
    fun observerActivitiesByFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>>

    /**
     * Needs only a date, because PocManager fills in the stored id360, the device timezone and a
     * traceability flag of true.
     */
    suspend fun syncMyActivities(date: Date): Result<Int>

    /**
     * The general form of syncMyActivities, in which the caller supplies every request field.
     */
    suspend fun syncActivities(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): Result<Int>

    //collaborators
    fun observerCollaborators(onWorkingDay: Boolean? = null): Flow<List<CollaboratorModel>>

    /**
     * The element type is nullable, so collectors must handle a null collaborator.
     */
    fun observerCollaboratorById(id360: Long): Flow<CollaboratorModel?>

    /**
     * Callers that omit syncWithServer pass true.
     */
    suspend fun getCollaborators(syncWithServer: Boolean = true): List<CollaboratorModel>

    /**
     * Has the same default as getCollaborators, limited to the on-working-day lookup.
     */
    suspend fun getCollaboratorsOnWorkingDay(syncWithServer: Boolean = true): List<CollaboratorModel>

    //get week schedule
    fun getMyWeekSchedule(): Flow<List<ScheduleModel>>

    //kpis
    suspend fun getGenericKpisBoss(date: Date): Result<KpiBossModel>

    /**
     * Like getGenericKpisBoss, it takes a plain Date and wraps its list in Result.
     */
    suspend fun getKpisCollaboratorActivities(date: Date): Result<List<CollaboratorActivityKpiModel>>

    //activities without assigning
    suspend fun getActivitiesWithoutAssigning(date: Date): Result<List<ActivityWithoutAssigningModel>>
}
