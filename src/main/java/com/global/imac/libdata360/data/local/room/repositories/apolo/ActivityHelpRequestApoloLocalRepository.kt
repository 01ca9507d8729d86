/*
 * Passes help-request reads and writes to ActivityHelpRequestApoloDao and returns its results
 * unchanged, keeping no state of its own. A request can be found by its own id, as the last one
 * for an activity, or by its generated activity id.
 */
package com.global.imac.libdata360.data.local.room.repositories.apolo

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityHelpRequestApoloDao
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity
import kotlinx.coroutines.flow.Flow

class ActivityHelpRequestApoloLocalRepository(
    private val activityHelpRequestApoloDao: ActivityHelpRequestApoloDao
) {

    suspend fun upsert(activityHelpRequestApoloEntity: ActivityHelpRequestApoloEntity) {
        activityHelpRequestApoloDao.upsert(activityHelpRequestApoloEntity)
    }

    suspend fun upsertAll(requests: List<ActivityHelpRequestApoloEntity>) {
        activityHelpRequestApoloDao.upsertAll(requests)
    }

    suspend fun getById(requestId: Long): ActivityHelpRequestApoloEntity? {
        return activityHelpRequestApoloDao.getById(requestId)
    }

    /**
     * Yields one entity even when an activity holds several requests; which one counts as last is
     * decided by the DAO query.
     */
    suspend fun getLastByActivityId(activityId: Long): ActivityHelpRequestApoloEntity? {
        return activityHelpRequestApoloDao.getLastByActivityId(activityId)
    }

    suspend fun getByGeneratedActivityId(activityId: Long): ActivityHelpRequestApoloEntity? {
        return activityHelpRequestApoloDao.getByGeneratedActivityId(activityId)
    }

    /**
     * Emits null while no request has this generated activity id.
     */
    fun observeByGeneratedActivityId(activityId: Long): Flow<ActivityHelpRequestApoloEntity?> {
        return activityHelpRequestApoloDao.observeByGeneratedActivityId(activityId)
    }

    suspend fun deleteByActivityId(activityId: Long): Int {
        return activityHelpRequestApoloDao.deleteByActivityId(activityId)
    }
}
