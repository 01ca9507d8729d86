/*
 * Wraps ScheduleUserDao in one-line delegating calls for writing, deleting and reading schedule
 * rows. Both insert overloads route to the DAO's upsert rather than a plain insert, and
 * observerSchedule is the only non-suspend member, returning whatever the DAO gives for
 * observation.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity

class ScheduleUserLocalRepository(private val scheduleUserDao: ScheduleUserDao) {

    suspend fun insert(scheduleUserEntity: ScheduleUserEntity) = scheduleUserDao.upsert(scheduleUserEntity)
    /**
     * The list is spread into an array so that a single vararg upsert call receives every element;
     * an empty list passes an empty array.
     */
    suspend fun insert(scheduleUserEntityList: List<ScheduleUserEntity>) = scheduleUserDao.upsert(*scheduleUserEntityList.toTypedArray())
    suspend fun update(scheduleUserEntity: ScheduleUserEntity) = scheduleUserDao.update(scheduleUserEntity)
    suspend fun delete(scheduleUserEntity: ScheduleUserEntity) = scheduleUserDao.delete(scheduleUserEntity)
    suspend fun getAllSchedule() = scheduleUserDao.getAllSchedule()
    fun observerSchedule() = scheduleUserDao.observerSchedule()

}
