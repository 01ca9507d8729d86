/*
 * Logs the user into the video analytics service with the stored access token and the id360 from
 * Datastore360, then caches the returned user profile and cameras in the local Room repositories.
 * Credentials and user data are each read as one snapshot from their flows. A missing token, a
 * null user in the response or any thrown exception becomes Result.Error. Result.Success(Unit) is
 * returned only after the profile has been inserted.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import android.app.Application
import android.util.Log

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.user.toVideoUserProfileEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.VideoClaro360LoginRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.user.getEncryptedPreferences

import kotlinx.coroutines.flow.first

class VideoAnalyticsLoginUseCase(
    private val application: Application,
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            // first() suspends until the flow emits, then takes that single value and stops
            // collecting.
            val credentials = application.getEncryptedPreferences().data.first()
            val id360 = Datastore360.dataUser.first().id360
            // A null token skips the request entirely and falls through to the "saved password"
            // error at the elvis operator below.
            credentials.token?.let {
                VideoClaro360LoginRequest(id360 = id360, accessToken = it)
                    .let { request ->
                        videoClaro360Repository.login(request).also {
                            if (it.user != null) {
                                // The profile is inserted before the cameras, so a response with a
                                // null user stores nothing locally.
                                it.user!!.toVideoUserProfileEntity().also { user ->
                                    videoUserProfileLocalRepository.insert(user)
                                }

                                // A null camera list only logs and still ends in success, while an
                                // empty list reaches insert with zero entities.
                                it.cameras?.map { camera -> camera.toPrivateCameraEntity() }
                                    ?.also { cameras ->
                                        privateCameraLocalRepository.insert(
                                            *cameras.toTypedArray()
                                        )
                                    } ?: Log.d(
                                    "VIDEO_PROFILE",
                                    "No hay camaras registradas \n $it\n ${it.cameras}"
                                )

                            } else {
                                // This return works from inside the also and let lambdas because
                                // they are inline, so it exits invoke directly.
                                return Result.Error("Server responded null on user")
                            }
                        }
                    }
            } ?: return Result.Error("Doesn't exist saved password")

            Result.Success(Unit)

        } catch (ex: Exception) {
            // Only Exception is caught here, and a missing message becomes the text "null".
            Result.Error(ex.message.toString())
        }
    }
}
