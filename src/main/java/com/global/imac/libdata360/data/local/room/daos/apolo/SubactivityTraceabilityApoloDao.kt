package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SubactivityTraceabilityApoloDao {
    /**
     * Returns how many traceability rows were removed across all the given subactivity ids.
     */
    @Query("DELETE FROM apolo_subactivity_traceability WHERE subactivity_id IN (:subactivityIds)")
    suspend fun deleteBySubactivityIds(subactivityIds: List<Long>): Int

    @Upsert
    suspend fun upsertAll(traceability: List<SubactivityTraceabilityApoloEntity>)

    /**
     * A row counts as active only while is_active is 1, so inactive rows are skipped.
     * LIMIT 1 returns at most one row, or null when none match.
     */
    @Query("SELECT * FROM apolo_subactivity_traceability WHERE subactivity_id = :subactivityId AND is_active = 1 LIMIT 1")
    suspend fun getActiveBySubactivityId(subactivityId: Long): SubactivityTraceabilityApoloEntity?

    @Query("SELECT * FROM apolo_subactivity_traceability WHERE subactivity_id = :subactivityId ORDER BY created_at_millis ASC, id ASC")
    fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityTraceabilityApoloEntity>>
}
