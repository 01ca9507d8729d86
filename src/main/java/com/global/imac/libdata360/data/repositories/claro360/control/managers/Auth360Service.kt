package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.TokenAuth360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.TokenAuth360Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Issues the bearer token. Interceptor360 builds this service on the host of each Retrofit it
 * serves, so the path is relative and must exist on every one of those hosts.
 */
interface Auth360Service {

    @POST("api/appMovil/token")
    suspend fun getAuthToken(

        @Body tokenAuth360Request: TokenAuth360Request

    ): Response<TokenAuth360Response>

}
