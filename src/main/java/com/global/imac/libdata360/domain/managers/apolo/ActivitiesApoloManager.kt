/*
 * Implements ActivitiesApoloManagerInterface as a facade over five injected use cases, grouped
 * into role checks, Flow observers, one-shot reads, sync calls, controls and subactivity evidence.
 * Nearly every member is a single forwarding call, so behaviour such as threading, caching and
 * error handling comes from the use cases, and the manager keeps no state beyond those references.
 * Beyond forwarding, three spots shape data: the dated sync turns its Date into text, ingestPush
 * turns a null from fromPush into a success holding null, and executeActivityControl picks a
 * control method from the subtype of the control passed in.
 */
package com.global.imac.libdata360.domain.managers.apolo

import android.net.Uri
import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloControlType
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTypeApoloModel
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivitiesBySubordinateApoloModel
import com.global.imac.libdata360.domain.usecases.apolo.ActivitiesByTypeApoloModel
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlsApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.CheckApoloRolesUseCase
import com.global.imac.libdata360.domain.usecases.apolo.GetActivitiesApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SubactivityEvidenceApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SyncActivitiesApoloUseCase
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Activities Apolo manager
 */
class ActivitiesApoloManager(
    private val getActivitiesApoloUseCase: GetActivitiesApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase,
    private val activityControlsApoloUseCase: ActivityControlsApoloUseCase,
    private val subactivityEvidenceApoloUseCase: SubactivityEvidenceApoloUseCase,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase
) : ActivitiesApoloManagerInterface {

    // ── Permissions & configuration (delegated to CheckApoloRolesUseCase) ─────

    override suspend fun canSeeApoloTabBar(): Boolean =
        checkApoloRolesUseCase.canSeeApoloTabBar()

    /**
     * Like every role check here, this suspends and asks CheckApoloRolesUseCase again on each
     * call, because the manager caches no answer.
     */
    override suspend fun isChedraui(): Boolean =
        checkApoloRolesUseCase.isChedraui()

    override suspend fun canViewActivitiesSummary(): Boolean =
        checkApoloRolesUseCase.canViewActivitiesSummary()

    override suspend fun canHaveActivities(): Boolean =
        checkApoloRolesUseCase.canHaveActivities()

    /**
     * Nothing in this class gates the subordinate observers or syncs on this answer, so callers
     * decide whether to check it first.
     */
    override suspend fun hasSubordinates(): Boolean =
        checkApoloRolesUseCase.hasSubordinates()

    override suspend fun canSeeActivitiesPanel(): Boolean =
        checkApoloRolesUseCase.canSeeActivitiesPanel()

    // ── Observe ───────────────────────────────────────────────────────────────

    override fun observeMyActivities(): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeMyActivities()

    override fun observeSubordinatesActivities(): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeSubordinatesActivities()

    /**
     * The manager and use case names differ here (observeSubordinatesGroupedByUser), so searching
     * for one name will not find the other.
     */
    override fun observeSubordinatesActivitiesGroupedByUser(): Flow<List<ActivitiesBySubordinateApoloModel>> =
        getActivitiesApoloUseCase.observeSubordinatesGroupedByUser()

    /**
     * The "My" scope exists only in this method's name; the use case call takes no argument saying
     * whose activities are grouped.
     */
    override fun observeMyActivitiesGroupedByType(): Flow<List<ActivitiesByTypeApoloModel>> =
        getActivitiesApoloUseCase.observeGroupedByType()

    /**
     * The id list is passed unchanged, so how an empty list or duplicate ids behave is decided by
     * the use case.
     */
    override fun observeActivitiesByType(activityTypeIds: List<Long>): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeByActivityTypes(activityTypeIds)

    override fun observeActivitiesByStatus(statuses: List<ActivityStatusApoloCatalog>): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeByStatus(statuses)

    /**
     * Unlike syncMyActivities(date), which sends text, this passes the Date object itself.
     */
    override fun observeActivitiesByDate(date: Date): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeByDate(date)

    /**
     * Start and end are passed in order with no check that start is not after end.
     */
    override fun observeActivitiesByDateRange(
        dateStart: Date,
        dateEnd: Date,
    ): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeByDateRange(dateStart, dateEnd)

    override fun observeSubordinatesActivitiesByDateRange(
        dateStart: Date,
        dateEnd: Date,
    ): Flow<List<ActivityApoloModel>> =
        getActivitiesApoloUseCase.observeSubordinatesByDateRange(dateStart, dateEnd)

    /**
     * Emits null when the use case finds no activity for the id, so collectors must handle an
     * absent activity.
     */
    override fun observeActivity(activityId: Long): Flow<ActivityApoloModel?> =
        getActivitiesApoloUseCase.observeById(activityId)

    override fun observeSubactivities(activityId: Long): Flow<List<SubactivityApoloModel>> =
        getActivitiesApoloUseCase.observeSubactivitiesByActivityId(activityId)

    /**
     * Paged overload of the method above; limit and offset reach the use case unchanged, with no
     * check here for zero or negative values.
     */
    override fun observeSubactivities(
        activityId: Long,
        limit: Int,
        offset: Int,
    ): Flow<List<SubactivityApoloModel>> =
        getActivitiesApoloUseCase.observeSubactivitiesByActivityId(activityId, limit, offset)

    /**
     * Separate from the list flows; pairing it with the paged overload lets a caller know the
     * total while showing one page.
     */
    override fun observeSubactivitiesCount(activityId: Long): Flow<Int> =
        getActivitiesApoloUseCase.observeSubactivitiesCount(activityId)

    override fun observeSubactivity(subactivityId: Long): Flow<SubactivityApoloModel?> =
        getActivitiesApoloUseCase.observeSubactivityById(subactivityId)

    override fun observeActivityTypes(): Flow<List<ActivityTypeApoloModel>> =
        getActivitiesApoloUseCase.observeActivityTypes()

    // ── Reads ─────────────────────────────────────────────────────────────────

    override suspend fun getActivity(activityId: Long): ActivityApoloModel? =
        getActivitiesApoloUseCase.getById(activityId)

    /**
     * One-shot counterpart of observeSubactivity: it returns the current value once instead of a
     * stream.
     */
    override suspend fun getSubactivity(subactivityId: Long): SubactivityApoloModel? =
        getActivitiesApoloUseCase.getSubactivityById(subactivityId)

    // ── Sync ──────────────────────────────────────────────────────────────────

    override suspend fun syncMyActivities(): Result<Int> =
        syncActivitiesApoloUseCase.summary()

    /**
     * The Date reaches the use case only as the toYearMonthDayString text in date, not as
     * the Date object.
     */
    override suspend fun syncMyActivities(date: Date): Result<Int> =
        syncActivitiesApoloUseCase.summary(date = date.toYearMonthDayString())

    /**
     * Has no dated overload, unlike syncMyActivities.
     */
    override suspend fun syncSubordinatesActivities(): Result<Int> =
        syncActivitiesApoloUseCase.subordinatesSummary()

    override suspend fun syncActivityDetail(activityId: Long): Result<Long> =
        syncActivitiesApoloUseCase.detail(activityId)

    /**
     * Returns a list of ids, while syncActivityDetail returns a single Long for the same activity
     * id.
     */
    override suspend fun syncActivityDetailPage(activityId: Long): Result<List<Long>> =
        syncActivitiesApoloUseCase.detailPage(activityId)

    override suspend fun recoverActivityDetail(
        activityId: Long,
        subactivityIds: List<Long>,
    ): Result<Long> = syncActivitiesApoloUseCase.recoverDetail(activityId, subactivityIds)

    /**
     * afterId is nullable and is passed through as is; what a null cursor means is up to the use
     * case.
     */
    override suspend fun syncSubactivitiesPageIds(
        activityId: Long,
        afterId: Long?,
        limit: Int,
    ): Result<List<Long>> = syncActivitiesApoloUseCase.subactivitiesPageIds(activityId, afterId, limit)

    override suspend fun syncActivityTypes(): Result<Int> =
        syncActivitiesApoloUseCase.activityTypes()

    /**
     * Takes the same arguments as syncSubactivitiesPageIds but yields one nullable Long instead of
     * an id list.
     */
    override suspend fun syncSubactivitiesPage(
        activityId: Long,
        afterId: Long?,
        limit: Int,
    ): Result<Long?> = syncActivitiesApoloUseCase.subactivitiesPage(activityId, afterId, limit)

    override suspend fun syncAllSubactivities(activityId: Long): Result<Int> =
        syncActivitiesApoloUseCase.allSubactivities(activityId)

    /**
     * fromPush can return null; the elvis turns that into Result.Success(null), so callers always
     * get a Result but cannot tell a null from the use case apart from a success carrying a null
     * id.
     */
    override suspend fun ingestPush(data: Map<String, String>): Result<Long?> =
        syncActivitiesApoloUseCase.fromPush(data) ?: Result.Success(null)

    // ── Controls (act on a parent activity) ───────────────────────────────────

    override suspend fun executeActivityControl(control: ActivityApoloControl): ActivityControlApoloResult =
        when (control) {
            is ActivityApoloControl.Start ->
                activityControlsApoloUseCase.start(control.activityId)

            is ActivityApoloControl.Pause ->
                activityControlsApoloUseCase.pause(control.activityId)

            is ActivityApoloControl.Resume ->
                activityControlsApoloUseCase.resume(control.activityId)

            is ActivityApoloControl.Complete ->
                activityControlsApoloUseCase.complete(control.activityId)

            is ActivityApoloControl.RequestHelp ->
                activityControlsApoloUseCase.requestHelp(control.activityId, control.reason)
        }

    /**
     * Subactivity completion is not an ActivityApoloControl case, so it bypasses the when dispatch
     * above and takes a subactivity id instead of an activity id.
     */
    override suspend fun completeSubactivity(subactivityId: Long): ActivityControlApoloResult =
        activityControlsApoloUseCase.completeSubactivity(subactivityId)

    /**
     * Returns ActivityApoloControlType values, not the ActivityApoloControl objects that
     * executeActivityControl accepts, and this class does not map one to the other.
     */
    override suspend fun availableControls(activityId: Long): Set<ActivityApoloControlType> =
        activityControlsApoloUseCase.availableControls(activityId)

    // ── Evidence (on a subactivity) ───────────────────────────────────────────

    override fun observeSubactivityEvidences(subactivityId: Long): Flow<List<EvidenceApoloModel>> =
        subactivityEvidenceApoloUseCase.observeBySubactivityId(subactivityId)

    /**
     * Adding needs a non-null file Uri and comment, while editing below accepts nulls for both.
     */
    override suspend fun addSubactivityEvidence(
        subactivityId: Long,
        uriLocalFile: Uri,
        comment: String,
    ): SubactivityEvidenceApoloUseCase.Result =
        subactivityEvidenceApoloUseCase.addEvidence(subactivityId, uriLocalFile, comment)

    /**
     * Null Uri or comment is forwarded unchanged, so whether null means "keep as is" is decided by
     * editEvidence.
     */
    override suspend fun editSubactivityEvidence(
        localId: Long,
        uriLocalFile: Uri?,
        comment: String?,
    ): SubactivityEvidenceApoloUseCase.Result =
        subactivityEvidenceApoloUseCase.editEvidence(localId, uriLocalFile, comment)

    /**
     * Evidence is addressed by localId here and in the uploads, not by subactivity id as in add
     * and observe.
     */
    override suspend fun deleteSubactivityEvidence(localId: Long): SubactivityEvidenceApoloUseCase.Result =
        subactivityEvidenceApoloUseCase.deleteEvidence(localId)

    override suspend fun uploadSubactivityEvidence(localId: Long): SubactivityEvidenceApoloUseCase.Result =
        subactivityEvidenceApoloUseCase.upload(localId)

    /**
     * Returns a plain Int rather than SubactivityEvidenceApoloUseCase.Result, so no per-evidence
     * failure detail reaches the caller through this method.
     */
    override suspend fun uploadPendingSubactivityEvidences(subactivityId: Long): Int =
        subactivityEvidenceApoloUseCase.uploadPending(subactivityId)

}
