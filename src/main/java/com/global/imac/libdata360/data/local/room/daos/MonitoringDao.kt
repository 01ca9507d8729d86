package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

@Dao
interface MonitoringDao {

    /**
     * A row with the same id is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(monitoringEntity: MonitoringEntity)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateMonitoringEntity(monitoringEntity: MonitoringEntity): Int

    /**
     * Null when nothing is stored.
     */
    @Query("SELECT * FROM monitoring_table LIMIT 1")
    suspend fun getMonitoringEntity(): MonitoringEntity?

    @Query("DELETE FROM monitoring_table")
    suspend fun truncateTable(): Int
}
