/*
 * Holds a saved recording's ids, creation time and hours kept as text.
 */
package com.global.imac.libdata360.domain.models.video.privatecamera

data class CameraVideoSavedModel(
    val savedId: Long,
    val cameraId: Long,
    val createAt: Long,
    val jsonHours: String
)
