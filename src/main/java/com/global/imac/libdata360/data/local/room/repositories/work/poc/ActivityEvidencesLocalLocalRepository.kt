/*
 * Forwards activity-evidence reads, writes and deletes to ActivityEvidencesLocalDao, mostly by
 * local id or sub-activity id. Only insert adds logic: it looks up the local id first to choose
 * between updating and inserting.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

class ActivityEvidencesLocalLocalRepository(private val activityEvidencesLocalDao: ActivityEvidencesLocalDao) {

    /** Updates the entity when one with its local id is stored, otherwise inserts it and returns it with the new id. */
    suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): ActivityEvidenceLocalEntity {
        // A null localId makes the !! throw inside runCatching, and so does any failing lookup;
        // both become null and send the call to the insert branch instead of crashing.
        return if (runCatching { activityEvidencesLocalDao.getByLocalId(activityEvidenceLocalEntity.localId!!) }.getOrNull() != null) {
            // The update count is not checked, so the caller gets the same object back whether or
            // not a row changed.
            activityEvidencesLocalDao.update(activityEvidenceLocalEntity)
            activityEvidenceLocalEntity
        } else {
            val id = activityEvidencesLocalDao.insert(activityEvidenceLocalEntity)
            // copy returns a new entity carrying the generated id, so the object that was passed
            // in keeps its old localId.
            activityEvidenceLocalEntity.copy(localId = id)
        }
    }

    suspend fun insertAll(subActivityEvidences: List<ActivityEvidenceLocalEntity>) {
        // Spreads the list into the DAO's vararg; an empty list passes an empty array.
        activityEvidencesLocalDao.insertAll(*subActivityEvidences.toTypedArray())
    }

    suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int {
        return activityEvidencesLocalDao.update(activityEvidenceLocalEntity)
    }

    suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int {
        return activityEvidencesLocalDao.delete(activityEvidenceLocalEntity)
    }

    suspend fun deleteAllWithoutStatusLocalBySubActivityList(subActivityIds: List<Long>): Int {
        return activityEvidencesLocalDao.deleteAllWithoutStatusLocalBySubActivity(subActivityIds)
    }

    suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long): Int {
        return activityEvidencesLocalDao.deleteOnlyStatusLocalBySubActivityId(subActivityId)
    }

    suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity? {
        return activityEvidencesLocalDao.getByLocalId(localId)
    }

    suspend fun getBySubActivityAndStatusLocal(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        return activityEvidencesLocalDao.getBySubActivityAndStatusLocal(subActivityId)
    }

    suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        return activityEvidencesLocalDao.getBySubActivity(subActivityId)
    }

    /**
     * All three values go to the DAO in one call, so the status id and the percentage are written
     * together for the one local id.
     */
    suspend fun updateStatusIA(localId: Long, evidenceStatusId: Long, percentageIA: Double): Int {
        return activityEvidencesLocalDao.updateStatusIA(localId, evidenceStatusId, percentageIA)
    }

}
