package com.global.imac.libdata360.domain.models.video.privatecamera

/**
 * Read-only properties only; implementations may store or compute each value.
 */
interface PrivateCamera {
    val cameraName: String
    val cameraId: Long
    val imageCameraBase64: String
    val isLinked: Boolean
    val liveStreamUrl: String
    val baseLiveStreamUrl: String
    val serialNumber: String
    val model: String
    val brand: String
    val catalogId: Int
}
