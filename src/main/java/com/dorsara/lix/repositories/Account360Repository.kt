/*
 * Turns an account registration request into a suspend call on the injected Account360Service, and
 * runs that call inside the safeApiCall inherited from CallApiImp.
 */
package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.manager.Account360Service
import com.global.imac.global360.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.global360.data.repository.claro360.responses.RegisterAccountResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class Account360Repository(
    private val account360Service: Account360Service,
) :
    CallApiImp() {

    suspend fun registerAccount(registerAccountRequest: RegisterAccountRequest): RegisterAccountResponse {
        // The request passes through unchanged, and the result of safeApiCall is returned
        // directly.
        return safeApiCall {
            account360Service.registerAccount(registerAccountRequest)
        }
    }
}
