/*
 * Maps reads and writes on the private_cameras table, where lookups, renames and deletes select
 * rows by camera_id. Suspend members run once and return rows, row ids or affected counts. The
 * Flow and PagingSource members query again whenever the table changes, so observers see every
 * insert, rename or delete.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PrivateCameraDao {

    @Query("SELECT * FROM private_cameras")
    suspend fun getAll(): List<PrivateCameraEntity>

    @Query("""
        SELECT *
        FROM private_cameras
        ORDER BY created_at DESC
    """)
    /**
     * Pages are ordered by created_at descending, so the newest camera comes first. Room
     * invalidates the source after any change to private_cameras.
     */
    fun pagingPrivateCameras(): PagingSource<Int, PrivateCameraEntity>

    @Query("""
        SELECT *
        FROM private_cameras
        WHERE camera_id = :cameraId
    """)
    /**
     * Emits null while no row has this camera_id, and emits again after each change to the table.
     */
    fun observerByCameraId(cameraId: Long): Flow<PrivateCameraEntity?>

    @Query("""
        SELECT *
        FROM private_cameras
        WHERE camera_id = :cameraId
    """)
    suspend fun getByCameraId(cameraId: Long): PrivateCameraEntity?

    @Query("""
         UPDATE private_cameras
         SET name = :newCameraName
         WHERE camera_id = :cameraId
    """)
    /**
     * Returns how many rows were renamed; 0 means no camera has this id.
     */
    suspend fun editCameraNameByIdCamera(cameraId: Long, newCameraName: String): Int

    @Query("""
         DELETE FROM private_cameras
         WHERE camera_id = :cameraId
    """)
    suspend fun deleteByCameraId(cameraId: Long): Int

    /**
     * REPLACE deletes any row that clashes on a unique or primary key and then inserts the new
     * one. The returned row ids follow the array order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(privateCameraEntity: Array<PrivateCameraEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOne(privateCameraEntity: PrivateCameraEntity): Long

    @Update
    suspend fun update(privateCameraEntity: PrivateCameraEntity): Int

}
