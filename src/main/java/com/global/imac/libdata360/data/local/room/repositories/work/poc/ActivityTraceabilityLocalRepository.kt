/*
 * Lets callers write, read and watch activity traceability entities through one DAO. Writes and
 * single lookups are suspend calls passed straight through, list reads come back as DAO flows, and
 * two Paging 3 flows are built here over DAO paging sources with the same page settings.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ActivityTraceabilityLocalRepository(
    private val activityTraceabilityDao: com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
) {

    suspend fun insert(activityTraceabilityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity) {
        activityTraceabilityDao.upsert(activityTraceabilityEntity)
    }

    /**
     * With replace set, the list goes to the DAO in one vararg call; otherwise each element goes
     * through the single insert, so there is one upsert per element. An empty list makes no DAO
     * call on the default path.
     */
    suspend fun insert(
        activityTraceabilityEntityList: List<com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity>,
        replace: Boolean = false
    ) {
        if (replace) {
            activityTraceabilityDao.insertAllReplace(*activityTraceabilityEntityList.toTypedArray())
        }else {
            activityTraceabilityEntityList.forEach {
                this.insert(it)
            }
        }
    }

    suspend fun update(activityTraceabilityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity): Int {
        return activityTraceabilityDao.update(activityTraceabilityEntity)
    }

    suspend fun delete(activityTraceabilityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity): Int {
        return activityTraceabilityDao.delete(activityTraceabilityEntity)
    }

    suspend fun getById(id: Long): com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity? {
        return activityTraceabilityDao.getById(id)
    }

    fun observerAll(): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity>> {
        return activityTraceabilityDao.observerAll()
    }

    /**
     * Each call builds a new Pager: a 30-row first load, then 20-row pages, with the next page
     * fetched when the reader is within 8 items of the loaded edge, and no placeholders for
     * unloaded rows. The lambda makes a new DAO paging source whenever Paging needs one, such as
     * after invalidation.
     */
    fun pagingAll(): Flow<PagingData<com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 8,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { activityTraceabilityDao.pagingAll() }
        ).flow

    fun observerByActivityId(activityId: Long): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity>> {
        return activityTraceabilityDao.observerByActivityId(activityId)
    }

    /**
     * activityId is captured by the factory, so each rebuilt paging source stays filtered to that
     * activity.
     */
    fun pagingByActivityId(activityId: Long): Flow<PagingData<com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 8,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { activityTraceabilityDao.pagingByActivityId(activityId) }
        ).flow
}
