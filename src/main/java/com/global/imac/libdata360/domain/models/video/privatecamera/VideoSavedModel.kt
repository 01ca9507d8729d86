/*
 * Holds one saved video record, tied to its camera by cameraId.
 */
package com.global.imac.libdata360.domain.models.video.privatecamera

data class VideoSavedModel (
    val savedId : Long,
    val cameraId : Long,
    val createAt : Long,
    val videoUrl : String
)
