/*
 * Fetches overtime authorizations as a list and submits an authorization. Each request goes
 * unchanged to the injected AuthorizationService inside the safeApiCall inherited from CallApiImp.
 * The two calls share no state in this class beyond that service.
 */
package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.chedraui.authorization.AuthorizationService
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationAuthRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationResponse
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationsRequest
import com.global.imac.global360.data.repository.claro360.responses.BaseResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class AuthorizationRepository(
    private val authorizationService: AuthorizationService,
) : CallApiImp() {
    /**
     * Get authorizations from the API.
     */
    suspend fun getAuthorizations(request : OverTimeAuthorizationsRequest): List<OverTimeAuthorizationResponse> {
        // The list comes back exactly as safeApiCall yields it, with no filtering or sorting here.
        return safeApiCall {
            authorizationService.getAuthorizations(request)
        }
    }

    /**
     * Authorize a request.
     */
    suspend fun authorize(request: OverTimeAuthorizationAuthRequest): BaseResponse {
        // The BaseResponse is handed back without being inspected.
        return safeApiCall {
            authorizationService.authorize(request)
        }
    }
}
