/*
 * Declares suspending Room reads and writes on activity_evidences_local, by row id or by
 * sub_activity_id. Queries on evidence_status_local split each sub-activity's rows into two sets.
 * getBySubActivityAndStatusLocal reads rows whose status is 0 or 1.
 * deleteAllWithoutStatusLocalBySubActivity deletes the rows with any other status.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

/**
 * DAO para las evidencias de actividad
 */
@Dao
interface ActivityEvidencesLocalDao {

    @Query("SELECT * FROM activity_evidences_local WHERE id = :localId")
    suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity?

    @Query("SELECT * FROM activity_evidences_local WHERE sub_activity_id = :subActivityId")
    suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity>

    @Query("SELECT * FROM activity_evidences_local WHERE sub_activity_id = :subActivityId AND evidence_status_local IN (0,1)")
    suspend fun getBySubActivityAndStatusLocal(subActivityId: Long): List<ActivityEvidenceLocalEntity>

    /**
     * REPLACE deletes a clashing row before inserting; the returned Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):Long

    /**
     * Returns one rowid for each argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):List<Long>

    /**
     * Update and delete match rows by primary key and return the count of affected rows, which is
     * 0 when none match.
     */
    @Update
    suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):Int

    @Delete
    suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity):Int

    /**
     * Room expands the list into the IN clause; an empty list matches no rows.
     */
    @Query("DELETE FROM activity_evidences_local WHERE sub_activity_id IN (:subActivityId) AND evidence_status_local NOT IN (0,1)")
    suspend fun deleteAllWithoutStatusLocalBySubActivity(subActivityId: List<Long>):Int

    /**
     * Removes only status 1 and leaves status 0 rows of the same sub-activity in place.
     */
    @Query("DELETE FROM activity_evidences_local WHERE sub_activity_id = :subActivityId AND evidence_status_local = 1")
    suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long):Int

    /**
     * Sets both the status and the percentage in one statement; it returns 0 when no row has
     * localId.
     */
    @Query(
        """
        UPDATE activity_evidences_local 
        SET evidence_status_local = :evidenceStatusId,
        evidence_percentage_ia = :percentageIA 
        WHERE id = :localId"""
    )
    suspend fun updateStatusIA(localId: Long, evidenceStatusId: Long, percentageIA: Double):Int
}
