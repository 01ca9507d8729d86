/*
 * Declares the one Retrofit POST for creating a meeting call; Empresas360Repository unwraps its
 * Response, and the path resolves against the base URL the service is built with.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting.Call360Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Empresas360Service {

    @POST("api/appMovil/requests-token")
    suspend fun postCreateCall360(

        @Body call360Request: Call360Request

    ): Response<Call360Response>

}
