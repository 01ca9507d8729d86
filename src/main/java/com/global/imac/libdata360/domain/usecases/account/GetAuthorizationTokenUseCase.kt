/*
 * Fetches an authorization token from the Empresa360 repository and wraps it in Result.Success.
 * Any exception becomes Result.Error.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.repositories.claro360.manager.empresa.Empresa360Repository
import com.global.imac.libdata360.domain.models.common.Result

class GetAuthorizationTokenUseCase(private val empresa360Repository: Empresa360Repository){

    suspend operator fun invoke() : Result<String> {
        return try {
            val response = empresa360Repository.getAuthToken()
            val authorizationToken = response.token
            Result.Success(authorizationToken)
        } catch (e: Exception) {
            // A null exception message becomes the literal text "null" through toString.
            Result.Error(e.message.toString())
        }
    }
}
