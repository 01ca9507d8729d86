/*
 * Declares reads and writes for the subactivity rows of an activity. Relation queries pair each
 * subactivity with its evidences and run in a transaction so that both loads see the same data.
 * Listings put incomplete rows first, then order by id. Recovery merges an incoming list with the
 * stored rows, and push updates mark a row completed.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation

import kotlinx.coroutines.flow.Flow

/**
 * Subactivity access for an activity.
 */
@Dao
interface SubactivityApoloDao {

    @Upsert
    suspend fun upsert(vararg subactivityApoloEntity: SubactivityApoloEntity)

    @Transaction
    @Query("SELECT * FROM apolo_subactivities WHERE activity_id = :activityId ORDER BY is_completed ASC, id ASC")
    fun observeByActivityId(activityId: Long): Flow<List<SubactivityWithEvidencesApoloRelation>>

    /**
     * Pages the same ordering as observeByActivityId; limit 20 with offset 40 yields the third
     * page of twenty.
     */
    @Transaction
    @Query("SELECT * FROM apolo_subactivities WHERE activity_id = :activityId ORDER BY is_completed ASC, id ASC LIMIT :limit OFFSET :offset")
    fun observeByActivityIdPaged(
        activityId: Long,
        limit: Int,
        offset: Int
    ): Flow<List<SubactivityWithEvidencesApoloRelation>>

    @Transaction
    @Query("SELECT * FROM apolo_subactivities WHERE id = :subactivityId LIMIT 1")
    fun observeById(subactivityId: Long): Flow<SubactivityWithEvidencesApoloRelation?>

    @Transaction
    @Query("SELECT * FROM apolo_subactivities WHERE id = :subactivityId LIMIT 1")
    suspend fun getWithEvidencesById(subactivityId: Long): SubactivityWithEvidencesApoloRelation?

    @Query("SELECT * FROM apolo_subactivities WHERE activity_id = :activityId")
    suspend fun getByActivityId(activityId: Long): List<SubactivityApoloEntity>

    /**
     * COUNT(*) always yields one row, so this gives 0 rather than null for an activity with no
     * subactivities.
     */
    @Query("SELECT COUNT(*) FROM apolo_subactivities WHERE activity_id = :activityId")
    suspend fun getSubactivitiesCount(activityId: Long): Int?

    @Query("SELECT * FROM apolo_subactivities WHERE id = :subactivityId LIMIT 1")
    suspend fun getById(subactivityId: Long): SubactivityApoloEntity?

    @Query("SELECT COUNT(*) FROM apolo_subactivities WHERE activity_id = :activityId")
    fun observeCountByActivityId(activityId: Long): Flow<Int>

    @Upsert
    suspend fun upsertAll(subactivities: List<SubactivityApoloEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMissingForRecovery(subactivities: List<SubactivityApoloEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateForRecovery(subactivities: List<SubactivityApoloEntity>)

    /**
     * The insert with IGNORE adds only rows whose key is absent, and the update then overwrites
     * every row with a matching key, so afterwards each given row holds its given values. The
     * transaction commits both steps together.
     */
    @Transaction
    suspend fun mergeForRecovery(subactivities: List<SubactivityApoloEntity>) {
        insertMissingForRecovery(subactivities)
        updateForRecovery(subactivities)
    }

    /**
     * Always sets is_completed to 1 whatever status is passed; returns the number of rows changed,
     * which is 0 when no subactivity has that id.
     */
    @Query(
        "UPDATE apolo_subactivities SET last_activity_status_id = :statusId, last_activity_status = :status, " +
            "is_completed = 1, status_updated_at_millis = :statusAtMillis WHERE id = :subactivityId"
    )
    suspend fun updateStatusFromPush(
        subactivityId: Long,
        statusId: Long?,
        status: String?,
        statusAtMillis: Long
    ): Int

    @Query("DELETE FROM apolo_subactivities WHERE activity_id = :activityId")
    suspend fun deleteByActivityId(activityId: Long): Int

    /**
     * Removes the activity's subactivities that are absent from the list, keeping only the given
     * ids.
     */
    @Query("DELETE FROM apolo_subactivities WHERE activity_id = :activityId AND id NOT IN (:subactivityIds)")
    suspend fun deleteByActivityNotInIds(activityId: Long, subactivityIds: List<Long>): Int
}
