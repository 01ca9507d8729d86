/*
 * Exposes the AI price-change validation call: it sends the request and an API key through
 * IaApoloService, and safeApiCall turns the Retrofit Response into a Generic360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.PriceChangesValidIaRequest
import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.domain.network.CallApiImp

class IaApoloRepository(
  private val iaApoloService: IaApoloService,
) : CallApiImp() {
  suspend fun priceChangesValidIa(
    priceChangesValidIaRequest: PriceChangesValidIaRequest,
    apiKey: String = "YOUR_API_KEY",
  ): Generic360Response = safeApiCall {
    // Named arguments keep the key and the body on their matching parameters.
    iaApoloService.postPriceChangesValidIa(
      apiKey = apiKey,
      priceChangesValidIaRequest = priceChangesValidIaRequest,
    )
  }
}
