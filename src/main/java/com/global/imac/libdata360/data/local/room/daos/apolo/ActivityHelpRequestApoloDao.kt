/*
 * Reads and writes help-request rows in apolo_activity_help_request through Room. Rows are written
 * by upsert, either one at a time or as a list. They are read by request id, by activity id (the
 * latest one), or by generated activity id, either once or as an observed stream. They are removed
 * in bulk by activity id.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ActivityHelpRequestApoloDao {

    /**
     * An upsert inserts the row, or updates the existing one when its primary key is already
     * present.
     */
    @Upsert
    suspend fun upsert(activityHelpRequestApoloEntity: ActivityHelpRequestApoloEntity)

    @Upsert
    suspend fun upsertAll(requests: List<ActivityHelpRequestApoloEntity>)

    @Query("SELECT * FROM apolo_activity_help_request WHERE id = :requestId")
    suspend fun getById(requestId: Long): ActivityHelpRequestApoloEntity?

    @Query(
        """
        SELECT * FROM apolo_activity_help_request
        WHERE activity_id = :activityId
        ORDER BY id DESC LIMIT 1
        """
    )
    /**
     * "Latest" means the highest id, because results are sorted by id descending. The method
     * returns null when the activity has no requests.
     */
    suspend fun getLastByActivityId(activityId: Long): ActivityHelpRequestApoloEntity?

    @Query(
        """
        SELECT * FROM apolo_activity_help_request
        WHERE generated_activity_id = :activityId
        LIMIT 1
        """
    )
    /**
     * The query has no ORDER BY. If several rows share a generated activity id, which one LIMIT 1
     * returns is not fixed.
     */
    suspend fun getByGeneratedActivityId(activityId: Long): ActivityHelpRequestApoloEntity?

    @Query(
        """
        SELECT * FROM apolo_activity_help_request
        WHERE generated_activity_id = :activityId
        LIMIT 1
        """
    )
    /**
     * The Flow emits again whenever the table changes, and it emits null while no row matches.
     */
    fun observeByGeneratedActivityId(activityId: Long): Flow<ActivityHelpRequestApoloEntity?>

    /**
     * Returns the number of rows deleted, which is 0 when the activity had none.
     */
    @Query("DELETE FROM apolo_activity_help_request WHERE activity_id = :activityId")
    suspend fun deleteByActivityId(activityId: Long): Int
}
