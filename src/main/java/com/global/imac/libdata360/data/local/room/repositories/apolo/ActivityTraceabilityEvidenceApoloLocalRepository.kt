/*
 * Stores and reads traceability evidences through ActivityTraceabilityEvidenceApoloDao, keyed by
 * the id of the traceability row they belong to.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity

class ActivityTraceabilityEvidenceApoloLocalRepository(
    private val activityTraceabilityEvidenceApoloDao: ActivityTraceabilityEvidenceApoloDao
) {

    suspend fun upsertAll(evidences: List<ActivityTraceabilityEvidenceApoloEntity>) {
        activityTraceabilityEvidenceApoloDao.upsertAll(evidences)
    }

    /**
     * Takes many traceability ids at once and has no empty-list check here, so the list goes to
     * the DAO as given.
     */
    suspend fun deleteByTraceabilityIds(traceabilityIds: List<Long>): Int {
        return activityTraceabilityEvidenceApoloDao.deleteByTraceabilityIds(traceabilityIds)
    }

    suspend fun getByTraceabilityId(traceabilityId: Long): List<ActivityTraceabilityEvidenceApoloEntity> {
        return activityTraceabilityEvidenceApoloDao.getByTraceabilityId(traceabilityId)
    }
}
