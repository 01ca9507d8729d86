package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonitoringLocalRepository(private val monitoringDao: MonitoringDao) {

    /**
     * Null when nothing is stored.
     */
    suspend fun getMonitoringEntity(): MonitoringEntity? = withContext(Dispatchers.IO) {
        monitoringDao.getMonitoringEntity()
    }

    /**
     * Returns the argument as passed; a stored row with the same id is replaced.
     */
    suspend fun insert(monitoringEntity: MonitoringEntity): MonitoringEntity {
        withContext(Dispatchers.IO) {
            monitoringDao.insert(monitoringEntity)
        }
        return monitoringEntity
    }
}
