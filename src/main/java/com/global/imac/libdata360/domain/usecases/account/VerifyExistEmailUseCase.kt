/*
 * Asks the control repository whether an email is registered and maps the reply's message text to
 * a boolean or an error. Both a normal reply and an ApiException's message go through readMessage,
 * so the same text rules apply.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.VerifyEmailRequest
import com.global.imac.libdata360.domain.network.ApiException

class VerifyExistEmailUseCase(
    val controlRepository: ControlRepository
) {

    sealed class VerifyExistResult {
        data class Success(val accountExist: Boolean) : VerifyExistResult()
        data class Error(val message: String) : VerifyExistResult()
    }

    suspend operator fun invoke(email: String): VerifyExistResult {
        val response = try {
            controlRepository.verifyEmail(
                VerifyEmailRequest(email, email)
            )
        } catch (api: ApiException) {
            // Passing success = false means an unrecognised exception message becomes Error, not
            // "not registered".
            return readMessage(api.message, success = false)   // <— lee "message"
        }
        return readMessage(response.message, response.success)
    }
    private fun readMessage(message: String?, success: Boolean): VerifyExistResult {
        // Matching ignores case, so "Usuario ya registrado." gives Success(true). An unmatched
        // message with success true reads as not registered.
        return when (message?.lowercase()) {
            "usuario ya registrado." -> VerifyExistResult.Success(true)
            "usuario no registrado." -> VerifyExistResult.Success(false)
            else -> {
                if (success) VerifyExistResult.Success(false)
                else VerifyExistResult.Error(message ?: "Ocurrió un error inesperado")
            }
        }
    }
}
