/*
 * Holds the activity type catalog through ActivityTypeApoloDao: types are written in bulk and read
 * all at once, singly by id, or as the observed active subset, and truncate empties the catalog.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTypeApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity
import kotlinx.coroutines.flow.Flow

class ActivityTypeApoloLocalRepository(
    private val activityTypeApoloDao: ActivityTypeApoloDao
) {

    suspend fun upsertAll(activityTypes: List<ActivityTypeApoloEntity>) {
        activityTypeApoloDao.upsertAll(activityTypes)
    }

    suspend fun getAll(): List<ActivityTypeApoloEntity> {
        return activityTypeApoloDao.getAll()
    }

    suspend fun getById(activityTypeId: Long): ActivityTypeApoloEntity? {
        return activityTypeApoloDao.getById(activityTypeId)
    }

    /**
     * getAll has no such filter; which types count as active is decided by the DAO.
     */
    fun observeActives(): Flow<List<ActivityTypeApoloEntity>> {
        return activityTypeApoloDao.observeActives()
    }

    suspend fun truncate(): Int {
        return activityTypeApoloDao.truncate()
    }
}
