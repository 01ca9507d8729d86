/*
 * Registers a camera with the remote video service for the locally stored video profile, then
 * writes the cameras the service returns into the local private-camera store. The flow stops early
 * with a Result.Error and a message when the profile can't be read, the remote call throws, the
 * response is null or it lists no cameras. Nothing is written locally until all of these checks
 * pass.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.RegisterPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

class RegisterPrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {
    suspend operator fun invoke(
        cameraId: Long,
        cameraName: String,
        address: String,
        latitude: Double,
        longitude: Double,
    ): Result<Unit> {
        // A thrown exception and a null profile are handled the same way, so both end in this
        // error.
        val videoProfileLocal =
            runCatching { videoUserProfileLocalRepository.getVideoProfile() }.getOrNull()
                ?: return Result.Error(message = "No exist info of video profile")

        // The coordinates are sent in their decimal string form, so a latitude of 19.43 is sent as
        // "19.43".
        val registerPrivateCameraRequest = RegisterPrivateCameraRequest(
            cameraId,
            cameraName,
            videoProfileLocal.userId.toInt(),
            Datastore360.getId360().toLongOrZero(),
            address,
            latitude.toString(),
            longitude.toString()
        )

        val registerPrivateCameraResponseResult = runCatching {
            videoClaro360Repository.registerPrivateCamera(registerPrivateCameraRequest)
        }.getOrElse {
            // If the exception has no message, calling toString on null gives the text "null".
            return Result.Error(message = it.message.toString())
        }

        if (registerPrivateCameraResponseResult == null) {
            return Result.Error(message = "The service returns data null")
        }

        val privateCameras = registerPrivateCameraResponseResult.cameras

        if (privateCameras.isNullOrEmpty()) {
            return Result.Error(message = "The service doesn't return the linked cameras")
        }
        // All returned cameras are inserted in a single call by spreading the mapped array.
        privateCameraLocalRepository.insert(
            *privateCameras.map { it.toPrivateCameraEntity() }.toTypedArray()
        )
        return Result.Success(Unit)
    }
}
