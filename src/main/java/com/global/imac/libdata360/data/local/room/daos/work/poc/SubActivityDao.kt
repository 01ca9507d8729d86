/*
 * Manages sub_activity rows in Room, each tied to a parent through its activityId column. Besides
 * the generic writes, it deletes every sub-activity of one activity at once and looks up a
 * sub-activity, or only its parent activityId, by subActivityId.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity

@Dao
interface SubActivityDao {
    @Upsert
    suspend fun upsert(vararg subActivityEntity: SubActivityEntity)

    @Update
    suspend fun update(subActivityEntity: SubActivityEntity) : Int

    @Delete
    suspend fun delete(subActivityEntity: SubActivityEntity) : Int

    /**
     * Returns the number of rows removed, 0 if the activity has none.
     */
    @Query("DELETE FROM sub_activity WHERE activityId = :activityId")
    suspend fun deleteByActivityId(activityId: Long) : Int

    @Query("SELECT * FROM sub_activity WHERE subActivityId = :subActivityId")
    suspend fun getBySubActivityId(subActivityId : Long) : SubActivityEntity

    @Query("SELECT activityId FROM sub_activity WHERE subActivityId = :subActivityId")
    suspend fun getActivityIdBySubActivityId(subActivityId : Long) : Long
}
