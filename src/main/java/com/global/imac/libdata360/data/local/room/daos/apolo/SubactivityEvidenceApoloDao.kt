package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity

import kotlinx.coroutines.flow.Flow

/**
 * Evidence access for subactivities. Rows with a server_id came from the server; rows without one
 * were created on the device and are still local.
 */
@Dao
abstract class SubactivityEvidenceApoloDao {

    /**
     * Returns the row id of the stored row; an existing local_id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAll(evidences: List<SubactivityEvidenceApoloEntity>)

    @Update
    abstract suspend fun update(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Int

    /**
     * Server evidences of the subactivities are replaced by the given ones; local evidences are
     * left as they are.
     */
    @Transaction
    open suspend fun replaceServerEvidences(
        subactivityIds: List<Long>,
        evidences: List<SubactivityEvidenceApoloEntity>
    ) {
        deleteServerEvidencesBySubactivityIds(subactivityIds)
        insertAll(evidences)
    }

    /**
     * Like replaceServerEvidences, but a local evidence whose url is now among the server ones was
     * already uploaded and is dropped; every other local evidence is kept.
     */
    @Transaction
    open suspend fun refreshServerEvidencesPreservingLocal(
        subactivityIds: List<Long>,
        evidences: List<SubactivityEvidenceApoloEntity>
    ) {
        deleteServerEvidencesBySubactivityIds(subactivityIds)
        deleteLocalEvidencesByUrls(subactivityIds, evidences.mapNotNull { it.url })
        insertAll(evidences)
    }

    @Query(
        """
        DELETE FROM apolo_subactivity_evidence
        WHERE subactivity_id IN (:subactivityIds)
          AND server_id IS NULL
          AND url IN (:urls)
    """
    )
    protected abstract suspend fun deleteLocalEvidencesByUrls(subactivityIds: List<Long>, urls: List<String>): Int

    @Query("DELETE FROM apolo_subactivity_evidence WHERE subactivity_id IN (:subactivityIds) AND server_id IS NOT NULL")
    protected abstract suspend fun deleteServerEvidencesBySubactivityIds(subactivityIds: List<Long>): Int

    /**
     * A null aiApproved or comment keeps the stored value; updated_at_millis is always written.
     */
    @Query(
        """
        UPDATE apolo_subactivity_evidence SET
            ai_approved = CASE WHEN :aiApproved IS NULL THEN ai_approved ELSE :aiApproved END,
            comment = CASE WHEN :comment IS NULL THEN comment ELSE :comment END,
            updated_at_millis = :updatedAtMillis
        WHERE server_id = :serverId
    """
    )
    abstract suspend fun updateApprovalByServerId(
        serverId: Long,
        aiApproved: Boolean?,
        comment: String?,
        updatedAtMillis: Long
    ): Int

    @Query("DELETE FROM apolo_subactivity_evidence WHERE local_id = :localId")
    abstract suspend fun deleteByLocalId(localId: Long): Int

    @Query("DELETE FROM apolo_subactivity_evidence WHERE subactivity_id = :subactivityId AND server_id IS NULL")
    abstract suspend fun deleteLocalEvidencesBySubactivityId(subactivityId: Long): Int

    @Query("SELECT * FROM apolo_subactivity_evidence WHERE local_id = :localId")
    abstract suspend fun getByLocalId(localId: Long): SubactivityEvidenceApoloEntity?

    @Query(
        """
        SELECT * FROM apolo_subactivity_evidence
        WHERE subactivity_id = :subactivityId
        ORDER BY created_at_millis ASC, local_id ASC
    """
    )
    abstract suspend fun getBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity>

    @Query(
        """
        SELECT * FROM apolo_subactivity_evidence
        WHERE subactivity_id = :subactivityId AND url IS NOT NULL AND url != ''
        ORDER BY created_at_millis ASC, local_id ASC
    """
    )
    abstract suspend fun getUploadedBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity>

    @Query(
        """
        SELECT * FROM apolo_subactivity_evidence
        WHERE subactivity_id = :subactivityId
        ORDER BY created_at_millis ASC, local_id ASC
    """
    )
    abstract fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityEvidenceApoloEntity>>
}
