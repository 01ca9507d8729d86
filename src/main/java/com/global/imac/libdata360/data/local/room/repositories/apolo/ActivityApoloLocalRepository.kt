/*
 * Gives the rest of the code one entry point for stored activities. Every method hands its
 * arguments to ActivityApoloDao and returns its result, and the class holds no state beyond that
 * DAO. Writes come in as summary or detail patches. Reads are single lookups or flows of
 * activities joined with their detail. The only logic of its own is in the three delete methods
 * that take a list of ids to keep, which switch to a wider delete when that list is empty, and in
 * insertPlaceholderIfMissing, which builds the placeholder row from the id.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloDetailPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.actividadPlaceholder
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import kotlinx.coroutines.flow.Flow

class ActivityApoloLocalRepository(
    private val activityApoloDao: ActivityApoloDao
) {

    /**
     * Summary and detail patches go through separate DAO upserts; nothing here combines them, so
     * any merging of the two into one row is up to the DAO.
     */
    suspend fun upsertFromSummary(patch: ActivityApoloSummaryPatch) {
        activityApoloDao.upsertFromSummary(patch)
    }

    suspend fun upsertAllFromSummary(patches: List<ActivityApoloSummaryPatch>) {
        activityApoloDao.upsertAllFromSummary(patches)
    }

    suspend fun upsertFromDetail(patch: ActivityApoloDetailPatch) {
        activityApoloDao.upsertFromDetail(patch)
    }

    suspend fun deleteById(activityId: Long): Int {
        return activityApoloDao.deleteById(activityId)
    }

    suspend fun exists(activityId: Long): Boolean {
        return activityApoloDao.exists(activityId)
    }

    /**
     * Callers pass only the id; actividadPlaceholder turns it into the entity, and the Long from
     * the DAO insert is returned as is.
     */
    suspend fun insertPlaceholderIfMissing(activityId: Long): Long {
        return activityApoloDao.insertPlaceholderIfMissing(actividadPlaceholder(activityId))
    }

    suspend fun deleteByUserNotInIds(id360: Long, activityIds: List<Long>): Int {
        // An empty keep-list means keep none, so every row of the user is deleted: for id360 7, []
        // calls deleteByUser(7), while [3, 4] deletes user 7's rows other than 3 and 4.
        return if (activityIds.isEmpty()) {
            activityApoloDao.deleteByUser(id360)
        } else {
            activityApoloDao.deleteByUserNotInIds(id360, activityIds)
        }
    }

    suspend fun deleteByUserAndDateNotInIds(
        id360: Long,
        date: String,
        activityIds: List<Long>
    ): Int {
        // Same rule as deleteByUserNotInIds, limited to the user and date. date reaches both
        // queries unchanged.
        return if (activityIds.isEmpty()) {
            activityApoloDao.deleteByUserAndDate(id360, date)
        } else {
            activityApoloDao.deleteByUserAndDateNotInIds(id360, date, activityIds)
        }
    }

    suspend fun deleteSubordinatesNotInIds(activityIds: List<Long>): Int {
        // Same keep-list rule over subordinate rows, with no user filter: an empty list removes
        // all of them.
        return if (activityIds.isEmpty()) {
            activityApoloDao.deleteSubordinates()
        } else {
            activityApoloDao.deleteSubordinatesNotInIds(activityIds)
        }
    }

    suspend fun truncate(): Int {
        return activityApoloDao.truncate()
    }

    suspend fun getById(activityId: Long): ActivityApoloEntity? {
        return activityApoloDao.getById(activityId)
    }

    suspend fun getWithDetailById(activityId: Long): ActivityWithDetailApoloRelation? {
        return activityApoloDao.getWithDetailById(activityId)
    }

    suspend fun getIdsByUser(id360: Long): List<Long> {
        return activityApoloDao.getIdsByUser(id360)
    }

    fun observeAll(): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeAll()
    }

    fun observeByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeByUser(id360)
    }

    fun observeSubordinates(): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeSubordinates()
    }

    fun observeSubordinateByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeSubordinateByUser(id360)
    }

    /**
     * Unlike the delete methods, these filters have no empty-list branch; an empty id list goes to
     * the DAO query as given.
     */
    fun observeByActivityTypes(
        id360: Long,
        activityTypeIds: List<Long>
    ): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeByActivityTypes(id360, activityTypeIds)
    }

    fun observeByStatus(
        id360: Long,
        statusIds: List<Long>
    ): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeByStatus(id360, statusIds)
    }

    /**
     * Both bounds are passed on untouched, so their unit and whether each end is included are set
     * by the DAO query.
     */
    fun observeByDateRange(
        id360: Long,
        startMillis: Long,
        endMillis: Long
    ): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeByDateRange(id360, startMillis, endMillis)
    }

    fun observeSubordinatesByDateRange(
        startMillis: Long,
        endMillis: Long
    ): Flow<List<ActivityWithDetailApoloRelation>> {
        return activityApoloDao.observeSubordinatesByDateRange(startMillis, endMillis)
    }

    /**
     * Like getById, this flow's element is null while no activity has the id.
     */
    fun observeById(activityId: Long): Flow<ActivityWithDetailApoloRelation?> {
        return activityApoloDao.observeById(activityId)
    }
}
