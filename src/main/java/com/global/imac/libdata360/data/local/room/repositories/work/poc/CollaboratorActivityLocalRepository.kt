/*
 * Wraps one DAO for collaborator activities, adding only a choice between bulk replace and
 * per-item upsert when inserting lists. Besides single-row writes and lookups, it exposes deletes
 * and reads filtered by an id360 and a millisecond range, plus flows of activities joined with
 * their traceability or local evidence relations. Flows are returned uncollected, so the DAO's
 * query work happens wherever the caller collects.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import kotlinx.coroutines.flow.Flow

class CollaboratorActivityLocalRepository(
    private val collaboratorActivityDao: com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
) {

    suspend fun insert(collaboratorActivityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity) {
        collaboratorActivityDao.upsert(collaboratorActivityEntity)
    }

    /**
     * With replace set, the list goes to the DAO in one vararg call; otherwise each element goes
     * through insert, one DAO upsert per element, and an empty list makes no call at all.
     */
    suspend fun insertAll(
        collaboratorActivityEntityList: List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity>,
        replace: Boolean = false
        ) {
        if (replace){
            collaboratorActivityDao.insertReplace(*collaboratorActivityEntityList.toTypedArray())
        } else {
            collaboratorActivityEntityList.forEach {
                this.insert(it)
            }
        }
    }

    suspend fun update(collaboratorActivityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity): Int {
        return collaboratorActivityDao.update(collaboratorActivityEntity)
    }

    suspend fun delete(collaboratorActivityEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity): Int {
        return collaboratorActivityDao.delete(collaboratorActivityEntity)
    }

    /**
     * id360, startMillis and endMillis are forwarded in that order; whether the bounds are
     * inclusive is up to the DAO query.
     */
    suspend fun deleteByRangeDateAndId360(
        id360: Long,
        startMillis: Long,
        endMillis: Long
    ): Int {
        return collaboratorActivityDao.deleteByRangeDateAndId360(id360, startMillis, endMillis)
    }

    suspend fun deleteById(
        activityId: Long
    ): Int {
        return collaboratorActivityDao.deleteById(activityId)
    }

    suspend fun getByActivityId(activityId: Long): com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity? {
        return collaboratorActivityDao.getByActivityId(activityId)
    }

    suspend fun getByIdAndRangeDate(id360: Long, startMillis: Long, endMillis: Long): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity> {
        return collaboratorActivityDao.getByIdAndRangeDate(id360, startMillis, endMillis)
    }

    fun observerActivitiesAndTraceability(): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation>> {
        return collaboratorActivityDao.observerActivitiesWithTraceability()
    }

    fun observerActivitiesWithEvidencesLocal(): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation>> {
        return collaboratorActivityDao.observerActivitiesWithEvidencesLocal()
    }

    /**
     * Range-filtered variant of observerActivitiesWithEvidencesLocal; each call returns a new flow
     * with the given arguments fixed.
     */
    fun observerActivitiesWithEvidencesLocalByRangeDate(id360: Long, startMillis: Long, endMillis: Long): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation>> {
        return collaboratorActivityDao.observerActivitiesWithEvidencesLocalByRangeDate(id360, startMillis, endMillis)
    }

}
