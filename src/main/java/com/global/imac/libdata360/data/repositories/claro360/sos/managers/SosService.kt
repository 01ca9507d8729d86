package com.global.imac.libdata360.data.repositories.claro360.sos.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The SOS endpoint is chosen by the caller: url replaces the path (or the whole address) of the
 * Retrofit it is created on.
 */
interface SosService {

    @POST
    suspend fun postSOS(
        @Url url: String,
        @Body sosRequest: SosRequest
    ): Response<Generic360Response>

}
