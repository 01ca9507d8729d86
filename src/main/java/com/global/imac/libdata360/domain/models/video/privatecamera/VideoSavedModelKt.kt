/*
 * Maps a stored VideoSavedEntity to the VideoSavedModel.
 */
@file:JvmName("VideoSavedModelKt")

package com.global.imac.libdata360.domain.models.video.privatecamera

import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity

/**
 * Copies all four fields by name, unchanged, with no defaults.
 */
fun VideoSavedEntity.toVideoSavedModel() = VideoSavedModel(
    savedId = savedId,
    cameraId = cameraId,
    createAt = createAt,
    videoUrl = videoUrl
)
