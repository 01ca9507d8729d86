/*
 * Declares the Retrofit call for historical retail data, which returns the raw Response around a
 * list of items.
 */
package com.global.imac.global360.data.repository.claro360.caducidades

import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.HistoricalRetailItemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CaducidadesServices {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/HistoricoRetail360")
    suspend fun getHistoricalRetail(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: HistoricalRetailRequest
    ): Response<List<HistoricalRetailItemResponse>>
}
