/*
 * Registers an account through the account repository and turns the reply into a BaseResult. A
 * reply flagged as successful becomes Success carrying its id360. Any other reply becomes Error
 * with the reply's message, and an exception becomes Error with the exception's message.
 */
package com.global.imac.global360.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.global360.domain.models.common.BaseResult
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

class RegisterAccountUseCase @Inject constructor() {
    private val monitor360Repository = ProviderRepositoriesAutoGen.provideAccount360Repository()
    suspend operator fun invoke(registerAccountRequest: RegisterAccountRequest): BaseResult<String> {
        try {
            val response = monitor360Repository.registerAccount(registerAccountRequest)
            if (response.success) {
                return BaseResult.Success(response.id360)
            }
            return BaseResult.Error("${response.message}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return BaseResult.Error("${e.message}")
        }
    }
}
