/*
 * Declares a Retrofit endpoint that POSTs a RegisterAccountRequest body to the account
 * registration path. It returns the raw Response, so callers check the status and body themselves.
 */
package com.global.imac.global360.data.repository.claro360.manager

import com.global.imac.global360.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.global360.data.repository.claro360.responses.RegisterAccountResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Account360Service {
    @POST("api/public/control/API/cuenta360/registro")
    suspend fun registerAccount(
        @Body registerAccountRequest: RegisterAccountRequest
    ): Response<RegisterAccountResponse>
}
