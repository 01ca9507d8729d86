/*
 * Reads and writes apolo_activity_traceability rows through Room query annotations, with every
 * query filtering by activity_id and both reads putting the newest created_at first. Suspending
 * calls do one-off work, while the Flow emits the activity's records and their evidences again
 * whenever the data changes.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation

import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityTraceabilityApoloDao {

    // Delete all traceability for an activity
    @Query("DELETE FROM apolo_activity_traceability WHERE activity_id = :activityId")
    suspend fun deleteByActivityId(activityId: Long): Int

    // Get the active traceability record for an activity (latest created, active = 'S')
    @Query("""
        SELECT * FROM apolo_activity_traceability
        WHERE activity_id = :activityId AND active = 'S'
        ORDER BY created_at DESC
        LIMIT 1
    """)
    suspend fun getActiveByActivityId(activityId: Long): ActivityTraceabilityApoloEntity?

    @Transaction
    @Query("""
        SELECT * FROM apolo_activity_traceability
        WHERE activity_id = :activityId
        ORDER BY created_at DESC
    """)
    fun observeByActivityId(activityId: Long): Flow<List<ActivityTraceabilityWithEvidencesApoloRelation>>

    @Upsert
    suspend fun upsertAll(traceability: List<ActivityTraceabilityApoloEntity>)
}
