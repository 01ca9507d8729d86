/*
 * Delegates create, update, delete and full-list reads of activity-group rows to one DAO, with no
 * caching or checks in between.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

class CollaboratorActivityGroupLocalRepository(
    private val collaboratorActivityGroupDao: com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
) {

    suspend fun insert(collaboratorActivityGroupEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity) {
        collaboratorActivityGroupDao.upsert(collaboratorActivityGroupEntity)
    }

    /**
     * There is no replace flag here: the whole list is spread into a single DAO upsert call, so an
     * empty list still makes that call with no entities.
     */
    suspend fun insert(collaboratorActivityGroupEntityList: List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity>) {
        collaboratorActivityGroupDao.upsert(*collaboratorActivityGroupEntityList.toTypedArray())
    }

    /**
     * The DAO's Int result is returned as is, with no check on its value.
     */
    suspend fun update(collaboratorActivityGroupEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity): Int {
        return collaboratorActivityGroupDao.update(collaboratorActivityGroupEntity)
    }

    suspend fun delete(collaboratorActivityGroupEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity): Int {
        return collaboratorActivityGroupDao.delete(collaboratorActivityGroupEntity)
    }

    suspend fun getAllActivitiesGroup(): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity> {
        return collaboratorActivityGroupDao.getAllActivitiesGroup()
    }

}
