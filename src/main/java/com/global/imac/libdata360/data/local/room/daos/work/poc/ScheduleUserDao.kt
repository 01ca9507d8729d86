/*
 * Persists schedule_user rows through Room, with upsert for bulk writes and with update and delete
 * returning affected row counts. The whole table can be read as a one-shot list or as a Flow that
 * emits again after every change.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduleUserDao {
    @Upsert
    suspend fun upsert(vararg scheduleUserEntity: ScheduleUserEntity)

    @Update
    suspend fun update(scheduleUserEntity: ScheduleUserEntity) : Int

    @Delete
    suspend fun delete(scheduleUserEntity: ScheduleUserEntity) : Int

    @Query("SELECT * from schedule_user")
    suspend fun getAllSchedule() : List<ScheduleUserEntity>

    @Query("SELECT * from schedule_user")
    fun observerSchedule() : Flow<List<ScheduleUserEntity>>
}
