/*
 * Passes subactivity traceability reads and writes through to the injected DAO unchanged. It
 * bulk-upserts records, deletes them for a batch of subactivity ids and reads a single active
 * record. It can also observe every record of one subactivity as a Flow.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import kotlinx.coroutines.flow.Flow

class SubactivityTraceabilityApoloLocalRepository(
    private val subactivityTraceabilityApoloDao: SubactivityTraceabilityApoloDao
) {
    suspend fun upsertAll(traceability: List<SubactivityTraceabilityApoloEntity>) =
        subactivityTraceabilityApoloDao.upsertAll(traceability)

    /**
     * Returns the DAO's count of deleted rows, so 0 means none of the given ids had records.
     */
    suspend fun deleteBySubactivityIds(subactivityIds: List<Long>): Int =
        subactivityTraceabilityApoloDao.deleteBySubactivityIds(subactivityIds)

    /**
     * Null when the DAO finds no matching record for this subactivity.
     */
    suspend fun getActiveBySubactivityId(subactivityId: Long): SubactivityTraceabilityApoloEntity? =
        subactivityTraceabilityApoloDao.getActiveBySubactivityId(subactivityId)

    fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityTraceabilityApoloEntity>> =
        subactivityTraceabilityApoloDao.observeBySubactivityId(subactivityId)
}
