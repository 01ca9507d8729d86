/*
 * Keeps the activity-type catalog table: writes arrive as bulk upserts and are cleared by a
 * whole-table delete that returns how many rows went. Reads are either one-shot or a Flow.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity

import kotlinx.coroutines.flow.Flow

/**
 * Catalog access for activity-types.
 */
@Dao
interface ActivityTypeApoloDao {

    @Upsert
    suspend fun upsertAll(activityTypes: List<ActivityTypeApoloEntity>)

    /**
     * Re-emits whenever the table changes, holding only rows flagged is_active = 1.
     */
    @Query("SELECT * FROM apolo_activity_types WHERE is_active = 1")
    fun observeActives(): Flow<List<ActivityTypeApoloEntity>>

    @Query("SELECT * FROM apolo_activity_types")
    suspend fun getAll(): List<ActivityTypeApoloEntity>

    @Query("SELECT * FROM apolo_activity_types WHERE activity_type_id = :activityTypeId LIMIT 1")
    suspend fun getById(activityTypeId: Long): ActivityTypeApoloEntity?

    @Query("DELETE FROM apolo_activity_types")
    suspend fun truncate(): Int
}
