package com.global.imac.libdata360.domain.models.video.privatecamera

/**
 * A private camera with everything the detail screen shows, including its saved videos. Missing
 * values are already defaulted (empty strings, zero, false) by the mapper; only the image may be
 * null.
 */
data class PrivateCameraDetailModel(
    val cameraId: Long,
    val cameraName: String,
    val serialNumber: String,
    val liveStreamUrl: String,
    val baseLiveStreamUrl: String,
    val isLinked: Boolean,
    val catalogId: Int,
    val brand: String,
    val model: String,
    val imageCameraBase64: String?,
    val username: String,
    val password: String,
    val firmware: String,
    val isUserOnline: Boolean,
    val isStreamingEnabled: Boolean,
    val streamingServerUrl: String,
    val projectName: String,
    val shareStreaming: String,
    val inputPort: Int,
    val outputPort: Int,
    val description: String,
    val userId: Int,
    val providerId: Int,
    val createAt: Long,
    val address: String,
    val localIp: String,
    val longitude: String,
    val latitude: String,
    val viewers: Int,
    val socketServer: String,
    val geom: String,
    val stateCode: String,
    val resolution: String,
    val fps: String,
    val videoSavedList: List<VideoSavedModel>
)
