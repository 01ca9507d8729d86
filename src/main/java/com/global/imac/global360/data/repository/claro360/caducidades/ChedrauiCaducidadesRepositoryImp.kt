/*
 * Implements the historical retail lookup by forwarding the request to CaducidadesServices inside
 * safeApiCall, which is inherited from CallApiImp. The result of that call is returned as the item
 * list.
 */
package com.global.imac.global360.data.repository.claro360.caducidades

import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.HistoricalRetailItemResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class ChedrauiCaducidadesRepositoryImp (
    private val caducidadesServices: CaducidadesServices
): CallApiImp(), ChedrauiCaducidadesRepository {

    override suspend fun getHistoricalRetail(historicalRetailRequest: HistoricalRetailRequest):
            List<HistoricalRetailItemResponse> {
        return safeApiCall {
            // The Content-Type given here matches the service's default value.
            caducidadesServices.getHistoricalRetail("application/json", body = historicalRetailRequest)
        }
    }
}
