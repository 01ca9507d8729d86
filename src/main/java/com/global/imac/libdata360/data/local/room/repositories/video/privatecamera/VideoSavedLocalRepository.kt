/*
 * Thin wrappers that pass saved-video reads, writes and deletes straight to VideoSavedDao, mostly
 * keyed by camera id. One-shot calls are suspend functions, while the observer methods return the
 * DAO's Flow of lists unchanged for callers to collect.
 */
package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import kotlinx.coroutines.flow.Flow

class VideoSavedLocalRepository(private val videoSavedDao: VideoSavedDao) {

    /**
     * The vararg arrives as an Array, and spreading it into arrayOf builds a new array for the
     * DAO; calling with no arguments passes an empty one.
     */
    suspend fun insert(vararg videoSavedEntity: VideoSavedEntity): List<Long> = videoSavedDao.insert(arrayOf(*videoSavedEntity))

    suspend fun update(videoSavedEntity: VideoSavedEntity): Int = videoSavedDao.update(videoSavedEntity)

    suspend fun getByIdCamera(cameraId: Long): VideoSavedEntity? = videoSavedDao.getByIdCamera(cameraId)

    fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>> = videoSavedDao.observerByCameraId(cameraId)

    /**
     * Passes the start and end millis bounds to the DAO as given.
     */
    fun observerByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long
    ): Flow<List<VideoSavedEntity>> = videoSavedDao.observerByCameraIdAndBetweenDate(cameraId, startMillis, endMillis)

    suspend fun getByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long
    ): List<VideoSavedEntity> = videoSavedDao.getByCameraIdAndBetweenDate(cameraId, startMillis, endMillis)

    suspend fun truncateTable(): Int = videoSavedDao.truncateTable()

    suspend fun deletedByCameraId(cameraId: Long): Int = videoSavedDao.deletedByCameraId(cameraId)

}
