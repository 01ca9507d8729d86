/*
 * Declares the single AI endpoint that validates price changes, sending the key in a header and
 * the request as the body.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.PriceChangesValidIaRequest
import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IaApoloService {
  /**
   * Retrofit sets the header from the argument on each call, so nothing here stores the key.
   */
  @POST("api/ia/price-changes")
  suspend fun postPriceChangesValidIa(
    @Header("X-API-Key") apiKey: String,
    @Body priceChangesValidIaRequest: PriceChangesValidIaRequest,
  ): Response<Generic360Response>

}
