/*
 * Passes catalog writes, reads and table clears for two catalog entity types straight to one
 * shared DAO, adding no logic of its own.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

class CatalogsPocLocalRepository(
    private val catalogsPocDao: com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
) {

    /**
     * The vararg is spread back into the DAO call, so calling with zero arguments still reaches
     * the DAO as an empty array.
     */
    suspend fun insertActivitiesType(vararg activityTypeEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity) {
        catalogsPocDao.insertActivitiesType(*activityTypeEntity)
    }

    suspend fun insertActivitiesStatus(vararg activityStatusEntity: com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity) {
        catalogsPocDao.insertActivitiesStatus(*activityStatusEntity)
    }

    suspend fun getAllActivitiesTypes(): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity> {
        return catalogsPocDao.getAllActivitiesTypes()
    }

    suspend fun getAllActivitiesStatus(): List<com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity> {
        return catalogsPocDao.getAllActivitiesStatus()
    }

    /**
     * Returns the DAO's Int unchanged. Nothing here combines clearing with refilling, so a caller
     * replacing a catalog must call truncate and then insert itself.
     */
    suspend fun truncateTableActivitiesType(): Int {
        return catalogsPocDao.truncateTableActivitiesType()
    }

    suspend fun truncateTableActivitiesStatus(): Int {
        return catalogsPocDao.truncateTableActivitiesStatus()
    }

}
