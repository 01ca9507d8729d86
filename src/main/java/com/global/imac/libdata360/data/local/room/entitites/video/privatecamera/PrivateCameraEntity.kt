package com.global.imac.libdata360.data.local.room.entitites.video.privatecamera

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraDetailResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraResponse
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.utils.DateUtils

/**
 * List mapping: a missing id becomes zero and a missing name empty. Fields not passed keep the
 * entity's constructor defaults. createdAt is the time of mapping.
 */
fun PrivateCameraResponse.toPrivateCameraEntity(): PrivateCameraEntity {
    return PrivateCameraEntity(
        cameraId = this.cameraId.orZero(),
        serialNumber = this.serialNumber,
        isLinked = this.isLinked,
        cameraName = this.cameraName.orEmpty(),
        brand = this.brand,
        model = this.model,
        catalogId = this.catalogId,
        imageCameraBase64 = this.imageCameraBase64,
        liveStreamUrl = this.baseLiveStreamUrl,
        snapshotUrl = this.liveStreamUrl,
        createdAt = System.currentTimeMillis()
    )
}

/**
 * Detail mapping: the id is converted with toLongOrZero. Image, model and snapshot URL are always
 * null here, so storing this over a list entity clears them. createdAt uses the server
 * registration date and time, falling back to now. The !! throws if the parser still returns null.
 */
fun PrivateCameraDetailResponse.toPrivateCameraEntity(): PrivateCameraEntity {
    return PrivateCameraEntity(
        cameraId = this.cameraId.toLongOrZero(),
        serialNumber = this.serialNumber,
        username = this.username,
        password = this.password,
        firmware = this.firmware,
        isUserOnline = this.isUserOnline,
        isStreamingEnabled = this.isStreamingEnabled,
        isLinked = this.isLinked,
        streamingServerUrl = this.streamingServerUrl,
        projectName = this.projectName,
        shareStreaming = this.shareStreaming,
        liveStreamUrl = this.liveStreamUrl,
        inputPort = this.inputPort,
        outputPort = this.outputPort,
        cameraName = this.cameraName.orEmpty(),
        description = this.description,
        userId = this.userId,
        providerId = this.providerId,
        catalogId = this.catalogId,
        address = this.address,
        localIp = this.localIp,
        longitude = this.longitude,
        latitude = this.latitude,
        viewers = this.viewers,
        socketServer = this.socketServer,
        geom = this.geom,
        stateCode = this.stateCode,
        brand = this.brand,
        resolution = this.resolution,
        fps = this.fps,
        imageCameraBase64 = null,
        model = null,
        snapshotUrl = null,
        createdAt = DateUtils.parseServerDateToMillis(
            this.registrationDate,
            this.registrationTime,
            defaultMillis = System.currentTimeMillis()
        )!!
    )
}

/**
 * createdAt is reset to now, so mapping a stored camera back through the model does not keep its
 * earlier timestamp.
 */
fun PrivateCameraModel.toPrivateCameraEntity(): PrivateCameraEntity {
    return PrivateCameraEntity(
        cameraId = this.cameraId.orZero(),
        serialNumber = this.serialNumber,
        isLinked = this.isLinked,
        cameraName = this.cameraName,
        brand = this.brand,
        model = this.model,
        catalogId = this.catalogId,
        imageCameraBase64 = this.imageCameraBase64,
        liveStreamUrl = this.liveStreamUrl,
        snapshotUrl = this.liveStreamUrl,
        createdAt = System.currentTimeMillis()
    )
}
