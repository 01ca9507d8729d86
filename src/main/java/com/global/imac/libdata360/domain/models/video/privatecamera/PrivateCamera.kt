/*
 * Defines the read-only camera contract and maps network responses and local Room entities into
 * camera models. A response becomes the summary model PrivateCameraModel. An entity becomes the
 * richer PrivateCameraDetailModel, optionally carrying saved videos. A detail model can then be
 * reduced back to the summary model, so local data can flow entity to detail to summary.
 */
package com.global.imac.libdata360.domain.models.video.privatecamera

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraResponse

interface PrivateCamera {
    val cameraName: String
    val cameraId: Long
    /**
     * The only nullable member here; each mapper below passes it through without a default.
     */
    val imageCameraBase64: String?
    val isLinked: Boolean
    val liveStreamUrl: String
    val baseLiveStreamUrl: String
    val serialNumber: String
    val model: String
    val brand: String
    val catalogId: Int
}

/**
 * Null text fields become empty strings through orEmpty, and a null isLinked becomes false. The id
 * fields go through orZero, while the image is left nullable.
 */
fun PrivateCameraResponse.toPrivateCameraModel() = PrivateCameraModel(
    cameraId = cameraId.orZero(),
    cameraName = cameraName.orEmpty(),
    serialNumber = serialNumber.orEmpty(),
    baseLiveStreamUrl = baseLiveStreamUrl.orEmpty(),
    liveStreamUrl = liveStreamUrl.orEmpty(),
    isLinked = isLinked ?: false,
    catalogId = catalogId.orZero(),
    brand = brand.orEmpty(),
    model = model.orEmpty(),
    imageCameraBase64 = imageCameraBase64
)

/**
 * The default builds a new empty list on each call, so callers without saved videos still get a
 * list. cameraId, cameraName and createAt are copied with no fallback, unlike the other fields.
 */
fun PrivateCameraEntity.toPrivateCameraDetailModel(videoSavedList: List<VideoSavedModel> = arrayListOf()) = PrivateCameraDetailModel(
    cameraId = cameraId,
    cameraName = cameraName,
    serialNumber = serialNumber.orEmpty(),
    liveStreamUrl = liveStreamUrl.orEmpty(),
    baseLiveStreamUrl = baseLiveStreamUrl.orEmpty(),
    isLinked = isLinked ?: false,
    catalogId = catalogId.orZero(),
    brand = brand.orEmpty(),
    model = model.orEmpty(),
    imageCameraBase64 = imageCameraBase64,
    username = username.orEmpty(),
    password = password.orEmpty(),
    firmware = firmware .orEmpty(),
    isUserOnline = isUserOnline ?: false,
    isStreamingEnabled = isStreamingEnabled ?: false,
    streamingServerUrl = streamingServerUrl.orEmpty(),
    projectName = projectName.orEmpty(),
    shareStreaming = shareStreaming.orEmpty(),
    inputPort = inputPort.orZero(),
    outputPort = outputPort.orZero(),
    description = description.orEmpty(),
    userId = userId.orZero(),
    providerId = providerId.orZero(),
    createAt = createAt,
    address = address.orEmpty(),
    localIp = localIp.orEmpty(),
    longitude = longitude.orEmpty(),
    latitude = latitude.orEmpty(),
    viewers = viewers.orZero(),
    socketServer = socketServer.orEmpty(),
    geom = geom.orEmpty(),
    stateCode = stateCode.orEmpty(),
    resolution = resolution.orEmpty(),
    fps = fps.orEmpty(),
    videoSavedList = videoSavedList
)

/**
 * Drops the credential, network, location and saved-video data, keeping only the summary fields.
 * Only the ids go through orZero; the other fields are copied as they stand.
 */
fun PrivateCameraDetailModel.toPrivateCameraModel() = PrivateCameraModel(
    cameraId = cameraId.orZero(),
    cameraName = cameraName,
    serialNumber = serialNumber,
    baseLiveStreamUrl = baseLiveStreamUrl,
    liveStreamUrl = liveStreamUrl,
    isLinked = isLinked,
    catalogId = catalogId.orZero(),
    brand = brand,
    model = model,
    imageCameraBase64 = imageCameraBase64
)
