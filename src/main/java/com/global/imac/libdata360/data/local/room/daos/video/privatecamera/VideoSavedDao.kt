/*
 * Reads and writes the videos_saved table, whose rows are tied to a camera through camera_id and
 * filtered by their create_at value. One-shot suspend calls sit beside Flow variants that run the
 * same SELECT again after any change to the table.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoSavedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoSavedEntity: Array<VideoSavedEntity>): List<Long>

    @Update
    suspend fun update(videoSavedEntity: VideoSavedEntity): Int

    @Query("""
        SELECT * FROM videos_saved
        WHERE camera_id = :cameraId
        LIMIT  1
    """)
    /**
     * Returns one matching row, or null when the camera has no saved video.
     */
    suspend fun getByIdCamera(cameraId: Long): VideoSavedEntity?

    @Query("""
        SELECT * FROM videos_saved
        WHERE camera_id = :cameraId
    """)
    fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>>

    /**
     * The window is half-open. With startMillis 0 and endMillis 86400000, a row at 86400000 is
     * left out and falls in the next window, so windows that share a boundary never return the
     * same row.
     */
    @Query(
        """
    SELECT * FROM videos_saved
    WHERE camera_id = :cameraId
      AND create_at >= :startMillis
      AND create_at < :endMillis
    ORDER BY create_at ASC
"""
    )
    fun observerByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long
    ): Flow<List<VideoSavedEntity>>


    @Query(
        """
    SELECT * FROM videos_saved
    WHERE camera_id = :cameraId
      AND create_at >= :startMillis
      AND create_at < :endMillis
    ORDER BY create_at ASC
"""
    )
    suspend fun getByCameraIdAndBetweenDate(
        cameraId: Long,
        startMillis: Long,
        endMillis: Long
    ): List<VideoSavedEntity>


    /**
     * Returns how many rows were removed; 0 when the camera had none.
     */
    @Query("DELETE FROM videos_saved WHERE camera_id = :cameraId")
    suspend fun deletedByCameraId(cameraId: Long): Int

    /**
     * Empties the whole table and returns the number of rows removed.
     */
    @Query("DELETE FROM videos_saved")
    suspend fun truncateTable(): Int
}
