/*
 * Passes subactivity reads and writes to SubactivityApoloDao and keeps no state apart from it.
 * Rows arrive through upsertAll, mergeForRecovery or a status update from a push. They are read
 * singly, per activity, paged, or as a count. The class adds two rules of its own: an empty
 * keep-list in deleteByActivityNotInIds deletes nothing, and a missing count becomes 0.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

class SubactivityApoloLocalRepository(
    private val subactivityApoloDao: SubactivityApoloDao
) {

    suspend fun upsertAll(subactivities: List<SubactivityApoloEntity>) {
        subactivityApoloDao.upsertAll(subactivities)
    }

    /**
     * A separate DAO path from upsertAll; how it merges with stored rows is set in the DAO.
     */
    suspend fun mergeForRecovery(subactivities: List<SubactivityApoloEntity>) {
        subactivityApoloDao.mergeForRecovery(subactivities)
    }

    /**
     * Status id and name may be null and go to the DAO as they are; the Int from the DAO is
     * returned unchanged.
     */
    suspend fun updateStatusFromPush(
        subactivityId: Long,
        statusId: Long?,
        status: String?,
        statusAtMillis: Long
    ): Int {
        return subactivityApoloDao.updateStatusFromPush(
            subactivityId = subactivityId,
            statusId = statusId,
            status = status,
            statusAtMillis = statusAtMillis
        )
    }

    suspend fun deleteByActivityId(activityId: Long): Int {
        return subactivityApoloDao.deleteByActivityId(activityId)
    }

    suspend fun deleteByActivityNotInIds(
        activityId: Long,
        subactivityIds: List<Long>
    ): Int {
        // An empty list returns 0 without a query, the opposite of the activity repository, where
        // an empty keep-list deletes everything: activity 5 with [] keeps all its subactivities,
        // while [10, 11] removes all but those two.
        if (subactivityIds.isEmpty()) return 0
        return subactivityApoloDao.deleteByActivityNotInIds(activityId, subactivityIds)
    }

    suspend fun getSubactivitiesCount(activityId: Long): Int {
        // A null count from the DAO becomes 0, so callers always get a number.
        return subactivityApoloDao.getSubactivitiesCount(activityId) ?: 0
    }

    suspend fun getById(subactivityId: Long): SubactivityApoloEntity? {
        return subactivityApoloDao.getById(subactivityId)
    }

    suspend fun getByActivityId(activityId: Long): List<SubactivityApoloEntity> {
        return subactivityApoloDao.getByActivityId(activityId)
    }

    suspend fun getWithEvidencesById(subactivityId: Long): SubactivityWithEvidencesApoloRelation? {
        return subactivityApoloDao.getWithEvidencesById(subactivityId)
    }

    /**
     * limit and offset reach the DAO unchanged, so working out the pages is left to the caller.
     */
    fun observeByActivityIdPaged(
        activityId: Long,
        limit: Int,
        offset: Int
    ): Flow<List<SubactivityWithEvidencesApoloRelation>> {
        return subactivityApoloDao.observeByActivityIdPaged(activityId, limit, offset)
    }

    fun observeCountByActivityId(activityId: Long): Flow<Int> {
        return subactivityApoloDao.observeCountByActivityId(activityId)
    }

    fun observeByActivityId(activityId: Long): Flow<List<SubactivityWithEvidencesApoloRelation>> {
        return subactivityApoloDao.observeByActivityId(activityId)
    }

    fun observeById(subactivityId: Long): Flow<SubactivityWithEvidencesApoloRelation?> {
        return subactivityApoloDao.observeById(subactivityId)
    }
}
