/*
 * Forwards collaborator writes, one-shot reads and observable reads to one DAO. Suspend methods
 * give a single result, while observerAll and observerByActivities return DAO flows that the
 * caller must collect to get values.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import kotlinx.coroutines.flow.Flow

class CollaboratorLocalRepository(
    private val collaboratorDao: com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
) {

    suspend fun insert(collaboratorEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity) {
        collaboratorDao.upsert(collaboratorEntity)
    }

    /**
     * Spreads the whole list into a single DAO upsert call; unlike the activity repositories,
     * there is no replace option.
     */
    suspend fun insert(collaboratorEntityList: List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity>) {
        collaboratorDao.upsert(*collaboratorEntityList.toTypedArray())
    }

    suspend fun update(collaboratorEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity): Int {
        return collaboratorDao.update(collaboratorEntity)
    }

    suspend fun delete(collaboratorEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity): Int {
        return collaboratorDao.delete(collaboratorEntity)
    }

    suspend fun getAll(): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity> {
        return collaboratorDao.getAll()
    }

    fun observerByActivities(): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation>> {
        return collaboratorDao.observerByActivities()
    }

    /**
     * Which collaborators count as on a working day is decided entirely by the DAO query; this
     * method only forwards the suspend call.
     */
    suspend fun getOnWorkingDay(): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity> {
        return collaboratorDao.getOnWorkingDay()
    }

    fun observerAll(): Flow<List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity>> {
        return collaboratorDao.observerAll()
    }

}
