/*
 * Runs each WorkingDayDao call on Dispatchers.IO, so callers can use these methods from any
 * coroutine context.
 */
package com.global.imac.libdata360.data.local.room.workingday.repositories

import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatusWorkingDayLocalRepository(private val workingDayDao: WorkingDayDao) {

    /**
     * Replaces the stored status of the same id360.
     */
    suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity) = withContext(Dispatchers.IO) {
        workingDayDao.insert(statusWorkingDayEntity)
    }

    /**
     * Null when no status is stored.
     */
    suspend fun getStatus(): StatusWorkingDayEntity? = withContext(Dispatchers.IO) {
        // This calls the no-argument getStatus, so when several rows are stored it returns the
        // first row the table yields, not the row for a given id360.
        workingDayDao.getStatus()
    }
}
