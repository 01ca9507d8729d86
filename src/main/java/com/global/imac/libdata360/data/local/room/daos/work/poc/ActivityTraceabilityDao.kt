/*
 * Gives Room access to activity_traceability in three forms. Flows emit the current rows again
 * whenever the table changes. PagingSources load the rows page by page. Suspending calls do
 * one-shot reads and writes.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityTraceabilityDao {
    @Query("SELECT * FROM activity_traceability")
    fun observerAll(): Flow<List<ActivityTraceabilityEntity>>

    /**
     * Sorts by ascending id, whereas pagingByActivityId lists the same rows with the highest id
     * first.
     */
    @Query("SELECT * FROM activity_traceability WHERE activity_id = :activityId ORDER BY id asc")
    fun observerByActivityId(activityId: Long): Flow<List<ActivityTraceabilityEntity>>

    @Query("SELECT * FROM activity_traceability ORDER BY id DESC")
    fun pagingAll(): PagingSource<Int, ActivityTraceabilityEntity>

    @Query("SELECT * FROM activity_traceability WHERE activity_id = :activityId ORDER BY id DESC")
    fun pagingByActivityId(activityId: Long): PagingSource<Int, ActivityTraceabilityEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM activity_traceability WHERE id = :id")
    suspend fun getById(id: Long): ActivityTraceabilityEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(vararg activityTraceabilityEntity: ActivityTraceabilityEntity): List<Long>

    /**
     * Inserts each entity, or updates it in place when its key already exists, instead of deleting
     * and reinserting as insertAllReplace does; it returns no ids.
     */
    @Upsert
    suspend fun upsert(vararg activityTraceabilityEntity: ActivityTraceabilityEntity)

    /**
     * Matches by primary key and returns the count of rows changed.
     */
    @Update
    suspend fun update(activityTraceabilityEntity: ActivityTraceabilityEntity): Int

    @Delete
    suspend fun delete(activityTraceabilityEntity: ActivityTraceabilityEntity): Int
}
