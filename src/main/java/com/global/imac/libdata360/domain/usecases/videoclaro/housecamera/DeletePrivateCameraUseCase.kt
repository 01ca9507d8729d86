/*
 * Takes a private camera down for the user of the stored video profile: it reads that profile for
 * the user id, sends a down request to the remote repository, then deletes the local camera row.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.DownPrivateCameraRequest
import com.global.imac.libdata360.domain.models.common.Result

class DeletePrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
) {

    suspend operator fun invoke(cameraId: Long): Result<Unit> {

        // Any exception from the profile read becomes null, so a failed read and a missing profile
        // end in the same error.
        val userProfile = runCatching { videoUserProfileLocalRepository.getVideoProfile()}.getOrNull()
        userProfile?: return Result.Error("No exist info of video profile")

        val request = DownPrivateCameraRequest(cameraId = cameraId, userId = userProfile.userId)

        // The return inside onFailure leaves invoke at once, so a failed remote call keeps the
        // local row; an exception without a message yields the text "null".
        runCatching { videoClaro360Repository.downPrivateCamera(request) }
            .onFailure { return Result.Error(it.message.toString()) }

        privateCameraLocalRepository.deleteByCameraId(cameraId)

        return Result.Success(Unit)

    }

}
