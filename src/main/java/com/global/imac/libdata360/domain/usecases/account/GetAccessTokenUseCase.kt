/*
 * Obtains a fresh access token by reading the stored id360 and the saved login token, then asking
 * the control repository to refresh them. The outcome is returned as a Success or Error from the
 * sealed result instead of being thrown for refresh failures. The suspend invoke does the work.
 * The callback overload runs it on an IO coroutine and hands the result back on the main
 * dispatcher.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.di.LibData360Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAccessTokenUseCase(
    private val controlRepository: ControlRepository
) {

    sealed class GetAccessTokenResult {
        data class Success(val accessToken: String) : GetAccessTokenResult()
        data class Error(val message: String) : GetAccessTokenResult()
    }

    suspend operator fun invoke(): GetAccessTokenResult {
        val id360 = Datastore360.getId360()
        val loginToken = LibData360Provider.provideGetPasswordUseCase().invoke().token
        return try {
            // A null or empty login token returns Error at once, so the repository is never
            // called.
            if (loginToken.isNullOrEmpty()) {
                return GetAccessTokenResult.Error("Login Token is null or empty")
            }
            // The earlier empty check makes the non-null assertion hold here.
            val response = controlRepository.refreshAccessToken(id360, loginToken!!)
            val tokenResponse = response.accessToken
            return if (!tokenResponse.isNullOrEmpty()){
                GetAccessTokenResult.Success(tokenResponse)
            } else {
                GetAccessTokenResult.Error("Access Token is null or empty")
            }
        } catch (e: Exception) {
            // An exception with a null message becomes the fixed fallback text.
            GetAccessTokenResult.Error(e.message ?: "Unknown error occurred")
        }
    }

    operator fun invoke(callback: (GetAccessTokenResult) -> Unit) {
        // Each call launches in its own new IO scope, and the callback runs on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val result = invoke()
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }
}
