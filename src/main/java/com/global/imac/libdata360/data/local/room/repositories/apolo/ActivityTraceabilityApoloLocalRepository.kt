/*
 * Forwards an activity's traceability rows to and from ActivityTraceabilityApoloDao and keeps no
 * state of its own; rows are written as a list and removed per activity.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

class ActivityTraceabilityApoloLocalRepository(
    private val activityTraceabilityApoloDao: ActivityTraceabilityApoloDao
) {

    suspend fun upsertAll(traceability: List<ActivityTraceabilityApoloEntity>) {
        activityTraceabilityApoloDao.upsertAll(traceability)
    }

    suspend fun deleteByActivityId(activityId: Long): Int {
        return activityTraceabilityApoloDao.deleteByActivityId(activityId)
    }

    /**
     * Returns at most one row, or null when none qualifies; what makes a row active is set by the
     * DAO query.
     */
    suspend fun getActiveByActivityId(activityId: Long): ActivityTraceabilityApoloEntity? {
        return activityTraceabilityApoloDao.getActiveByActivityId(activityId)
    }

    /**
     * Each emitted element pairs a traceability row with its evidences.
     */
    fun observeByActivityId(activityId: Long): Flow<List<ActivityTraceabilityWithEvidencesApoloRelation>> {
        return activityTraceabilityApoloDao.observeByActivityId(activityId)
    }
}
