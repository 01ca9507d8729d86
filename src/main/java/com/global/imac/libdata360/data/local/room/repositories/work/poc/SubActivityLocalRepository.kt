/*
 * Forwards SubActivityEntity writes and lookups to SubActivityDao without adding logic of its own.
 * Update and delete pass on the DAO's Int result, and both lookups by sub-activity id return
 * nullable values.
 */
package com.global.imac.libdata360.data.local.room.repositories.work.poc

import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

class SubActivityLocalRepository (private val subActivityDao: SubActivityDao) {

    suspend fun upsert(subActivityEntity: SubActivityEntity) = subActivityDao.upsert(subActivityEntity)

    /**
     * Spreads the list into the DAO's vararg upsert so the whole list goes through one call.
     */
    suspend fun upsertAll(subActivityEntity: List<SubActivityEntity>) = subActivityDao.upsert(*subActivityEntity.toTypedArray())

    suspend fun update(subActivityEntity: SubActivityEntity): Int = subActivityDao.update(subActivityEntity)

    suspend fun delete(subActivityEntity: SubActivityEntity): Int = subActivityDao.delete(subActivityEntity)

    /**
     * Yields null when the DAO finds no row for that id.
     */
    suspend fun getBySubActivityId(subActivityId: Long): SubActivityEntity? = subActivityDao.getBySubActivityId(subActivityId)

    /**
     * Also nullable, for the same case of an unknown sub-activity id.
     */
    suspend fun getActivityIdBySubActivityId(subActivityId: Long): Long? = subActivityDao.getActivityIdBySubActivityId(subActivityId)

}
