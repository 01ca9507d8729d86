/*
 * Renames a private camera: it reads the stored video profile for the user id, sends the new name
 * to the remote repository, and writes the same name to the local camera row only after that call
 * succeeds. Failures of the profile read or of the remote call come back as Result.Error rather
 * than being thrown.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.EditPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

class EditPrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {

    suspend fun changeName(cameraId: Long, newCameraName: String): Result<Unit> {


        // getOrNull folds a thrown error and an absent profile into the same error result.
        val userProfile = runCatching { videoUserProfileLocalRepository.getVideoProfile()}.getOrNull()
        userProfile?: return Result.Error("No exist info of video profile")

        val request = EditPrivateCameraRequest(
            cameraId = cameraId,
            userId = userProfile.userId,
            cameraName = newCameraName
        )

        // Returning from onFailure skips the local rename when the remote edit fails; the error
        // text is the exception message, or "null" if it has none.
        runCatching { videoClaro360Repository.editPrivateCamera(request) }
            .onFailure { return Result.Error(it.message.toString()) }

        privateCameraLocalRepository.editCameraNameByIdCamera(
            cameraId = cameraId,
            newCameraName = newCameraName
        )

        return Result.Success(Unit)
    }

}
