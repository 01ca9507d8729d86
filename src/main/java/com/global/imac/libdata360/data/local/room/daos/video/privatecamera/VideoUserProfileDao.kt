/*
 * Treats the video_user_profile table as one profile. The read takes at most one row and gives
 * null on an empty table, while insert overwrites a conflicting row and returns its row id.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity

@Dao
interface VideoUserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long

    @Update
    suspend fun update(videoUserProfileEntity: VideoUserProfileEntity): Int

    @Query("SELECT * FROM video_user_profile LIMIT 1")
    suspend fun getVideoProfile(): VideoUserProfileEntity?

}
