/*
 * Runs every device DAO call in a coroutine switched to the IO dispatcher, so callers suspend
 * rather than blocking their own thread while the query runs. The write methods return their input
 * instead of anything the DAO reports.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DevicesLocalRepository(private val deviceDao: DeviceDao) {

    suspend fun getAllDevices() = withContext(Dispatchers.IO) {
        deviceDao.getAllDevices()
    }

    suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity> =
        withContext(Dispatchers.IO) {
            deviceDao.getDeviceByDeviceId(deviceId)
        }

    suspend fun getDevicesWithSessionActive() = withContext(Dispatchers.IO) {
        deviceDao.getDevicesWithSessionActive()
    }

    suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity> =
        withContext(Dispatchers.IO) {
            deviceDao.getDeviceByProjectId(projectId)
        }

    /**
     * The returned entity is the caller's own argument object; whatever the DAO call yields is
     * dropped.
     */
    suspend fun updateDevice(device: DeviceEntity): DeviceEntity {
        withContext(Dispatchers.IO) {
            deviceDao.updateDevice(device)
        }
        return device
    }

    /**
     * The list passed in is returned as is once the DAO call completes, as in updateDevice.
     */
    suspend fun updateAll(devices: List<DeviceEntity>): List<DeviceEntity> {
        withContext(Dispatchers.IO) {
            deviceDao.updateAll(devices)
        }
        return devices
    }

    /**
     * Overloaded with the list version below; Kotlin picks between them by argument type.
     */
    suspend fun insert(device: DeviceEntity): DeviceEntity {
        withContext(Dispatchers.IO) {
            deviceDao.insert(device)
        }
        return device
    }

    suspend fun insert(devices: List<DeviceEntity>): List<DeviceEntity> {
        withContext(Dispatchers.IO) {
            deviceDao.insertAll(devices)
        }
        return devices
    }

    /**
     * The expression body passes through whatever the DAO's truncateTable returns from
     * withContext.
     */
    suspend fun truncateTable() = withContext(Dispatchers.IO) {
        deviceDao.truncateTable()
    }
}
