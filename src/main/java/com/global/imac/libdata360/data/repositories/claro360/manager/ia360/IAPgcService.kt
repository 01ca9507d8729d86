/*
 * Declares the Retrofit POST to the humandetector path, relative to the client's base URL. The
 * call returns the raw Response, which IAPgcRepository unwraps through safeApiCall.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.ia360

import com.global.imac.libdata360.data.repositories.claro360.requests.ia360.DetectHumanRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.ia360.DetectHumanResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IAPgcService {

   @POST("humandetector")
   suspend fun postDetectHuman(
      @Body detectHumanRequest: DetectHumanRequest
   ): Response<DetectHumanResponse>

}
