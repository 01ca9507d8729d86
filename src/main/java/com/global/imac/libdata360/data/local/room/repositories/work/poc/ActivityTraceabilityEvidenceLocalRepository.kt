/*
 * Forwards traceability-evidence storage to ActivityTraceabilityEvidenceDao and also builds a
 * paged Flow over all rows. The truncateInsert overloads clear the table and then call insertAll,
 * while the insert overloads go through upsert, so callers choose between replacing everything and
 * merging.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import kotlinx.coroutines.flow.Flow

class ActivityTraceabilityEvidenceLocalRepository(private val activityTraceabilityEvidenceDao: ActivityTraceabilityEvidenceDao) {

    suspend fun truncateInsert(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity) {
        // Truncate runs before insertAll, so after this call the table holds only the given
        // entity; it is two separate DAO calls.
        activityTraceabilityEvidenceDao.truncate()
        activityTraceabilityEvidenceDao.insertAll(activityTraceabilityEvidenceEntity)
    }

    /**
     * Same clear-then-insert order as the single overload; an empty list leaves the table empty.
     */
    suspend fun truncateInsert(activityTraceabilityEvidenceEntityList: List<ActivityTraceabilityEvidenceEntity>) {
        activityTraceabilityEvidenceDao.truncate()
        activityTraceabilityEvidenceDao.insertAll(*activityTraceabilityEvidenceEntityList.toTypedArray())
    }

    /**
     * Despite its name this goes through upsert, so an entity that is already stored is written
     * over rather than added again.
     */
    suspend fun insert(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity) {
        activityTraceabilityEvidenceDao.upsert(activityTraceabilityEvidenceEntity)
    }

    suspend fun insert(activityTraceabilityEvidenceEntityList: List<ActivityTraceabilityEvidenceEntity>) {
        activityTraceabilityEvidenceDao.upsert(*activityTraceabilityEvidenceEntityList.toTypedArray())
    }

    suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
        return activityTraceabilityEvidenceDao.update(activityTraceabilityEvidenceEntity)
    }

    suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
        return activityTraceabilityEvidenceDao.delete(activityTraceabilityEvidenceEntity)
    }

    suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity> = activityTraceabilityEvidenceDao.getAll()

    suspend fun truncate(): Int = activityTraceabilityEvidenceDao.truncate()

    fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>> = activityTraceabilityEvidenceDao.observerAll()

    /**
     * Positional PagingConfig arguments: pageSize 20, prefetchDistance 8, placeholders off,
     * initialLoadSize 30, so the first load asks for 30 rows and later pages for 20.
     */
    fun pagingAll(): Flow<PagingData<ActivityTraceabilityEvidenceEntity>> =
        Pager(
            PagingConfig(
                20,
                8,
                false,
                30
            )
        ) {
            // Pager calls this lambda each time it needs a new PagingSource, so every invalidation
            // gets a fresh source from the DAO.
            activityTraceabilityEvidenceDao.pagingAll()
        }.flow

    fun observerByTraceabilityId(traceabilityId: Long): Flow<List<ActivityTraceabilityEvidenceEntity>> {
        return activityTraceabilityEvidenceDao.observerByTraceabilityId(traceabilityId)
    }

}
