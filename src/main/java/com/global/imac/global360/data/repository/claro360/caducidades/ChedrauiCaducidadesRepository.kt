/*
 * Defines the historical retail lookup as a suspend call that hands back the item list itself
 * rather than an HTTP Response.
 */
package com.global.imac.global360.data.repository.claro360.caducidades

import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.HistoricalRetailItemResponse

interface ChedrauiCaducidadesRepository {

    suspend fun getHistoricalRetail(historicalRetailRequest: HistoricalRetailRequest):
            List<HistoricalRetailItemResponse>
}
