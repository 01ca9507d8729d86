/*
 * Checks a private camera serial number against the remote video repository and turns the first
 * camera it returns into a domain model. Failures come back as Result.Error rather than
 * exceptions. A thrown error passes on its message, and a null response or a missing or empty
 * camera list each gets a fixed message.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.ValidatePrivateCameraSerialNumberRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toPrivateCameraModel

class ValidatePrivateCameraUseCase(private val videoClaro360Repository: VideoClaro360Repository) {
    suspend operator fun invoke(serialNumber: String): Result<PrivateCameraModel> {
        val response = try {
            val request = ValidatePrivateCameraSerialNumberRequest(serialNumber)
            videoClaro360Repository.validatePrivateCameraSerialNumber(request)
        } catch (ex: Throwable) {
            // If the throwable has no message, toString on the null message gives the text "null".
            return Result.Error(ex.message.toString())
        }
        return response
            ?.let {
                // Only the first camera is used, and any further entries in the list are ignored.
                it.cameras
                    ?.takeIf { cameras -> cameras.isNotEmpty() }
                    ?.first()
                    ?.let { camera ->
                        Result.Success(camera.toPrivateCameraModel())
                    } ?: Result.Error("Camera info is empty")
            }
            ?: Result.Error("The service doesn't return the linked cameras")
    }
}
