/*
 * Sends an SOS request through the injected SosService, wrapped in the safeApiCall block inherited
 * from CallApiImp, and returns its Generic360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.sos.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.domain.network.CallApiImp

class SosRepository(
    private val sosService: SosService
): CallApiImp() {

    /**
     * @param userSOSRequest {SosRequest}
     * @return [Generic360Response]
     */
    suspend fun requestSOS(
        url: String,
        userSOSRequest: SosRequest
    ) : Generic360Response = safeApiCall {
        // The caller picks the endpoint: url is passed through unchanged, ahead of the request
        // body.
        sosService.postSOS(
            url,
            userSOSRequest
        )
    }
}
