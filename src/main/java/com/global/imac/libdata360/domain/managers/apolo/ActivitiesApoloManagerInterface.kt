/*
 * Declares the contract for reading, observing, syncing and editing activities, subactivities,
 * activity types and subactivity evidences. Suspend getters return one snapshot or null. The
 * observe methods return Flows of lists or of single nullable models. Sync methods return a Result
 * that carries a count, an id or a list of ids. Evidence methods return
 * SubactivityEvidenceApoloUseCase.Result. The permission checks are suspend Booleans, so callers
 * must run them inside a coroutine. The default argument values declared here are the ones every
 * implementation and delegating wrapper uses, because Kotlin overrides cannot declare defaults of
 * their own.
 */
package com.global.imac.libdata360.domain.managers.apolo

import android.net.Uri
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
import com.global.imac.libdata360.domain.usecases.apolo.SubactivityEvidenceApoloUseCase
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface ActivitiesApoloManagerInterface {
    suspend fun getActivity(activityId: Long): ActivityApoloModel?
    suspend fun getSubactivity(subactivityId: Long): SubactivityApoloModel?
    suspend fun availableControls(activityId: Long): Set<ActivityApoloControlType>
    suspend fun completeSubactivity(subactivityId: Long): ActivityControlApoloResult
    suspend fun canViewActivitiesSummary(): Boolean
    suspend fun canSeeActivitiesPanel(): Boolean
    suspend fun canSeeApoloTabBar(): Boolean
    suspend fun canHaveActivities(): Boolean
    suspend fun hasSubordinates(): Boolean
    suspend fun isChedraui(): Boolean
    suspend fun executeActivityControl(control: ActivityApoloControl): ActivityControlApoloResult
    fun observeMyActivitiesGroupedByType(): Flow<List<ActivitiesByTypeApoloModel>>
    fun observeActivitiesByDate(date: Date): Flow<List<ActivityApoloModel>>
    fun observeActivitiesByType(activityTypeIds: List<Long>): Flow<List<ActivityApoloModel>>
    fun observeActivitiesByDateRange(dateStart: Date, dateEnd: Date): Flow<List<ActivityApoloModel>>
    fun observeActivitiesByStatus(statuses: List<ActivityStatusApoloCatalog>): Flow<List<ActivityApoloModel>>
    fun observeMyActivities(): Flow<List<ActivityApoloModel>>
    fun observeActivity(activityId: Long): Flow<ActivityApoloModel?>
    fun observeActivityTypes(): Flow<List<ActivityTypeApoloModel>>
    fun observeSubactivities(activityId: Long): Flow<List<SubactivityApoloModel>>
    /**
     * This is the paged overload of the previous method, and offset defaults to 0. A call that
     * passes only limit = 20 therefore asks for the first 20 items.
     */
    fun observeSubactivities(activityId: Long, limit: Int, offset: Int = 0): Flow<List<SubactivityApoloModel>>
    fun observeSubactivitiesCount(activityId: Long): Flow<Int?>
    fun observeSubactivity(subactivityId: Long): Flow<SubactivityApoloModel?>
    fun observeSubactivityEvidences(subactivityId: Long): Flow<List<EvidenceApoloModel>>
    fun observeSubordinatesActivitiesGroupedByUser(): Flow<List<ActivitiesBySubordinateApoloModel>>
    fun observeSubordinatesActivities(): Flow<List<ActivityApoloModel>>
    fun observeSubordinatesActivitiesByDateRange(dateStart: Date, dateEnd: Date): Flow<List<ActivityApoloModel>>
    suspend fun syncMyActivities(date: Date): Result<Int?>
    suspend fun syncMyActivities(): Result<Int?>
    suspend fun syncActivityDetail(activityId: Long): Result<Long?>
    suspend fun syncActivityDetailPage(activityId: Long): Result<List<Long>>
    /**
     * afterId defaults to null and limit defaults to 100. syncSubactivitiesPageIds takes the same
     * cursor parameters but defaults limit to 30, so callers that rely on the defaults get
     * different page sizes from the two methods.
     */
    suspend fun syncSubactivitiesPage(activityId: Long, afterId: Long? = null, limit: Int = 100): Result<Long?>
    suspend fun syncAllSubactivities(activityId: Long): Result<Int?>
    suspend fun syncActivityTypes(): Result<Int>
    suspend fun syncSubordinatesActivities(): Result<Int?>
    /**
     * The push payload arrives as a flat String-to-String map, so any structured value must
     * already be encoded as a string by the sender.
     */
    suspend fun ingestPush(data: Map<String, String>): Result<Long?>
    suspend fun recoverActivityDetail(activityId: Long, subactivityIds: List<Long>): Result<Long?>
    suspend fun syncSubactivitiesPageIds(activityId: Long, afterId: Long? = null, limit: Int = 30): Result<List<Long>>

    // Subactivity evidences
    suspend fun addSubactivityEvidence(
        subactivityId: Long,
        uriLocalFile: Uri,
        comment: String = ""
    ): SubactivityEvidenceApoloUseCase.Result

    /**
     * uriLocalFile and comment both default to null, so a caller can pass only one of them. An
     * evidence is addressed by its localId rather than by subactivity id, as with delete and
     * upload below.
     */
    suspend fun editSubactivityEvidence(
        localId: Long,
        uriLocalFile: Uri? = null,
        comment: String? = null
    ): SubactivityEvidenceApoloUseCase.Result

    suspend fun deleteSubactivityEvidence(localId: Long): SubactivityEvidenceApoloUseCase.Result
    suspend fun uploadSubactivityEvidence(localId: Long): SubactivityEvidenceApoloUseCase.Result
    /**
     * This returns a plain Int instead of a Result, unlike the single-evidence methods above.
     */
    suspend fun uploadPendingSubactivityEvidences(subactivityId: Long): Int
}
