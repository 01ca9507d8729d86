/*
 * Suspend wrappers that forward insert, update and a single-profile lookup to VideoUserProfileDao
 * without changing the arguments or results.
 */
package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity

class VideoUserProfileLocalRepository(private val videoUserProfileDao: VideoUserProfileDao) {

    suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long = videoUserProfileDao.insert(videoUserProfileEntity)

    suspend fun update(videoUserProfileEntity: VideoUserProfileEntity): Int = videoUserProfileDao.update(videoUserProfileEntity)

    /**
     * Takes no key, so whichever row the DAO query picks is returned, or null when it finds none.
     */
    suspend fun getVideoProfile(): VideoUserProfileEntity? = videoUserProfileDao.getVideoProfile()

}
