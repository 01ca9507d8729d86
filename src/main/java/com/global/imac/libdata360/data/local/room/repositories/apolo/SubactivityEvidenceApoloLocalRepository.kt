/*
 * Stores and reads subactivity evidence records by passing each call straight to the injected DAO,
 * with the same arguments and the DAO's own return value. Records are reached by local id, by
 * server id or by subactivity id. Writes report a row id or an affected-row count. Reads come
 * either as one-off suspend queries or as a Flow to observe. Bulk syncing from the server goes
 * through the two methods that take a list of subactivity ids with an evidence list. The rules for
 * merging those records live entirely in the DAO.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import kotlinx.coroutines.flow.Flow

class SubactivityEvidenceApoloLocalRepository(
    private val subactivityEvidenceApoloDao: SubactivityEvidenceApoloDao
) {
    suspend fun insert(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Long =
        subactivityEvidenceApoloDao.insert(subactivityEvidenceApoloEntity)

    suspend fun update(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Int =
        subactivityEvidenceApoloDao.update(subactivityEvidenceApoloEntity)

    /**
     * This method and replaceServerEvidences take the same pair of lists, and the DAO alone
     * decides how they differ. Pick between them by the DAO's contract, not by this wrapper.
     */
    suspend fun refreshServerEvidencesPreservingLocal(
        subactivityIds: List<Long>,
        evidences: List<SubactivityEvidenceApoloEntity>
    ) =
        subactivityEvidenceApoloDao.refreshServerEvidencesPreservingLocal(subactivityIds, evidences)

    suspend fun replaceServerEvidences(
        subactivityIds: List<Long>,
        evidences: List<SubactivityEvidenceApoloEntity>
    ) =
        subactivityEvidenceApoloDao.replaceServerEvidences(subactivityIds, evidences)

    /**
     * The timestamp defaults to the wall-clock time at the moment of the call, in epoch
     * milliseconds. Pass a value explicitly to stamp several rows identically. Null aiApproved or
     * comment values are forwarded unchanged. The result is the DAO's affected-row count, so 0
     * means no row matched serverId.
     */
    suspend fun updateApprovalByServerId(
        serverId: Long,
        aiApproved: Boolean?,
        comment: String?,
        updatedAtMillis: Long = System.currentTimeMillis()
    ): Int =
        subactivityEvidenceApoloDao.updateApprovalByServerId(
            serverId = serverId,
            aiApproved = aiApproved,
            comment = comment,
            updatedAtMillis = updatedAtMillis
        )

    suspend fun deleteByLocalId(localId: Long): Int =
        subactivityEvidenceApoloDao.deleteByLocalId(localId)

    suspend fun deleteLocalEvidencesBySubactivityId(subactivityId: Long): Int =
        subactivityEvidenceApoloDao.deleteLocalEvidencesBySubactivityId(subactivityId)

    suspend fun getByLocalId(localId: Long): SubactivityEvidenceApoloEntity? =
        subactivityEvidenceApoloDao.getByLocalId(localId)

    suspend fun getBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity> =
        subactivityEvidenceApoloDao.getBySubactivityId(subactivityId)

    suspend fun getUploadedBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity> =
        subactivityEvidenceApoloDao.getUploadedBySubactivityId(subactivityId)

    /**
     * This is the only non-suspend member. It hands back the DAO's Flow as is, so emission timing
     * and threading are whatever the DAO provides.
     */
    fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityEvidenceApoloEntity>> =
        subactivityEvidenceApoloDao.observeBySubactivityId(subactivityId)
}
