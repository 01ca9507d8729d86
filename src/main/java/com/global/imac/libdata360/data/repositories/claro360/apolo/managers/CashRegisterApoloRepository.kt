/*
 * Exposes the cash-register operations: requesting a register, listing register requests, listing
 * collaborators available for an areaBossId360 and loading the support reasons. Each method
 * forwards to CashRegisterApoloService inside safeApiCall from CallApiImp and returns the
 * unwrapped body type.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.cashregister.GetCashRegisterRequestsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.GetCashRegisterRequestsResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.RequestSupportCasherReasonResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.AssignableCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * The service is a public val, unlike the private one in ActivitiesHelpApoloRepository, so callers
 * can reach it directly.
 */
class CashRegisterApoloRepository(
    val cashRegisterApoloService: CashRegisterApoloService
) : CallApiImp() {

    suspend fun requestCashRegister(
        id360: String
    ): Generic360Response {
        return safeApiCall { cashRegisterApoloService.postRequestCashRegister(Id360Request(id360)) }
    }

    suspend fun getCashRegisterRequests(
        id360: String,
    ): GetCashRegisterRequestsResponse {
        return safeApiCall { cashRegisterApoloService.postGetCashRegisterRequests(GetCashRegisterRequestsRequest(id360)) }
    }

    /**
     * The id goes to the service as a bare String instead of being wrapped in a request object as
     * the other methods do.
     */
    suspend fun getCasherAvailable(
        areaBossId360: String
    ): List<AssignableCollaboratorApoloResponse> {
        return safeApiCall { cashRegisterApoloService.postGetCasherAvailable(areaBossId360) }
    }

    /**
     * Takes no input, and the whole reason list comes back as a single body.
     */
    suspend fun getReasonCheckoutSupport(): List<RequestSupportCasherReasonResponse> {
        return safeApiCall { cashRegisterApoloService.getReasonCheckoutSupport() }
    }

}
