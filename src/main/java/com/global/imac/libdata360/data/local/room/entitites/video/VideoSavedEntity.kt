/*
 * Room entity for one saved video clip per row, keyed by a locally generated localId. The unique
 * index on camera_id plus created_at allows at most one row for each camera and timestamp.
 */
package com.global.imac.libdata360.data.local.room.entitites.video

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_video_saved_entity",
    indices = [Index(value = ["camera_id", "created_at"], unique = true)]
)
data class VideoSavedEntity(
    @PrimaryKey
    @ColumnInfo(name = "local_id")
    val localId: String,
    @ColumnInfo(name = "saved_id")
    val savedId: Long,
    @ColumnInfo(name = "camera_id")
    val cameraId: Long,
    @ColumnInfo(name = "created_at")
    val createAt: Long,
    @ColumnInfo(name = "video_Url")
    val videoUrl: String
)
