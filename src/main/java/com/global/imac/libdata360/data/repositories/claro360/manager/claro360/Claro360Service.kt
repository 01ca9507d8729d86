/*
 * Declares the Retrofit endpoint for the 360 password update. The UpdatePassword360Request is
 * posted as the request body, and the raw Response is returned so safeApiCall in
 * Claro360Repository can read its status and body.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.claro360

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.requests.claro360.UpdatePassword360Request

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Claro360Service {
   //Actualiza el password en 360
   @POST("plataforma360/API/cuenta360/actualiza_password")
   suspend fun postChangePassword(
      @Body updatePassword360Request: UpdatePassword360Request
   ): Response<Generic360Response>

}
