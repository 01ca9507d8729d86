package com.global.imac.libdata360.data.repositories.claro360.meeting.managers

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Credentials for the meeting of the signed-in user (the bearer token identifies the user).
 */
interface MeetingService {

    @GET("api/appMovil/meeting-credentials")
    suspend fun getMeetingCredentials(): Response<MeetingResponse>

}
