/*
 * Fetches the cameras linked to the locally stored video profile and caches them in the local
 * private-camera store, reporting the outcome through its own nested Result rather than the shared
 * one. A missing or unreadable profile yields Error, while a null or empty camera list yields
 * WithoutCameras and leaves local data untouched. Unlike registration, the remote call is not
 * wrapped, so its exceptions reach the caller.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetLinkedPrivateCamerasRequest

class SyncLinkedHouseCamerasUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {
    suspend operator fun invoke(): Result {
        val videoProfile =
            runCatching { videoUserProfileLocalRepository.getVideoProfile() }.getOrNull()
                ?: return Result.Error(message = "No exist info of video profile")

        val privateCamerasResponse = videoClaro360Repository.getLinkedPrivateCameras(
            GetLinkedPrivateCamerasRequest(videoProfile.userId.toInt())
        )

        val privateCameras = privateCamerasResponse.cameras

        if (privateCameras.isNullOrEmpty()) {
            return Result.WithoutCameras()
        }
        privateCameraLocalRepository.insert(*privateCameras.map { it.toPrivateCameraEntity() }
            .toTypedArray())
        return Result.Success()
    }

    /**
     * Success and WithoutCameras are plain classes, so two instances never compare equal; only
     * Error, a data class, compares by its message.
     */
    sealed class Result {
        class Success : Result()
        class WithoutCameras : Result()
        data class Error(val message: String) : Result()
    }
}
