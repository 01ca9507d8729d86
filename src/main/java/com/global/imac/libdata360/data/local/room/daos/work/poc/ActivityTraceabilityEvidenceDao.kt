/*
 * Reads activity_traceability_evidence in three ways: as Flows that re-emit on table changes, as a
 * PagingSource ordered by descending id, or as a one-shot list. It writes rows one entity at a
 * time or clears the whole table.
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

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityTraceabilityEvidenceDao {

    /**
     * Runs the same query as getAll but re-emits whenever the table changes; with no ORDER BY, row
     * order is left to SQLite.
     */
    @Query("SELECT * FROM activity_traceability_evidence")
    fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>>

    @Query("SELECT * FROM activity_traceability_evidence ORDER BY id DESC")
    fun pagingAll(): PagingSource<Int, ActivityTraceabilityEvidenceEntity>

    /**
     * Emits an empty list, not null, when no row has this traceability_id.
     */
    @Query("SELECT * FROM activity_traceability_evidence WHERE traceability_id = :traceabilityId")
    fun observerByTraceabilityId(traceabilityId: Long): Flow<List<ActivityTraceabilityEvidenceEntity>>

    @Query("SELECT * FROM activity_traceability_evidence")
    suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity>

    /**
     * REPLACE deletes a clashing row and inserts a new one, whereas upsert updates the existing
     * row in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): List<Long>

    @Upsert
    suspend fun upsert(vararg activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity)

    @Update
    suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int

    @Delete
    suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int

    /**
     * Removes every row and returns how many rows were deleted.
     */
    @Query("DELETE FROM activity_traceability_evidence")
    suspend fun truncate(): Int
}
