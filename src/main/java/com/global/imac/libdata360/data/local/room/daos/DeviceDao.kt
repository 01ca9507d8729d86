/*
 * Room DAO for devices_table in which every method suspends, so callers run it from a coroutine.
 * Reads return lists of DeviceEntity, inserts replace a conflicting row instead of failing, and
 * updates abort when they hit a constraint.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity

@Dao
interface DeviceDao {

    @Query("SELECT * FROM devices_table")
    suspend fun getAllDevices(): List<DeviceEntity>

    /**
     * An unknown deviceId gives an empty list, never null.
     */
    @Query("SELECT * FROM devices_table WHERE device_id =:deviceId")
    suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity>

    /**
     * Keeps only rows whose session_active column equals 1.
     */
    @Query("SELECT * FROM devices_table WHERE session_active = 1")
    suspend fun getDevicesWithSessionActive(): List<DeviceEntity>

    @Query("SELECT * FROM devices_table WHERE project_id =:projectId")
    suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity>

    /**
     * A device with the same device_id is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(device: DeviceEntity)

    /**
     * Returns one rowid per device, in list order; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(devices: List<DeviceEntity>): List<Long>

    /**
     * Returns the number of rows matched by device_id.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateDevice(device: DeviceEntity): Int

    /**
     * Returns the total number of rows matched across the list; a constraint violation aborts with
     * an exception.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateAll(devices: List<DeviceEntity>): Int

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM devices_table")
    suspend fun truncateTable(): Int
}
