/*
 * Changes a password through the repository and folds the outcome into a sealed Result, turning
 * any thrown Exception into Error instead of letting it propagate. Success carries the server's
 * message, preferring message over messageEnglish, and falls back to a string resource when
 * neither has text.
 */
package com.global.imac.libdata360.domain.usecases.account

import android.content.Context
import com.global.imac.libdata360.R
import com.global.imac.libdata360.core.extensions.isNoEmptyOrNull
import com.global.imac.libdata360.data.repositories.claro360.manager.claro360.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.requests.claro360.UpdatePassword360Request

class PasswordUpdate360AccountUseCase(private val applicationContext: Context, private val claro360Repository: Claro360Repository) {
    suspend operator fun invoke(request: UpdatePassword360Request) : Result{
        return try {
            val response = claro360Repository.changePassword360(request)
            val message = if (response.message.isNoEmptyOrNull()) {
                response.message!!
            } else if (response.messageEnglish.isNoEmptyOrNull()) {
                response.messageEnglish!!
            } else {
                // cuando LLEGA vacía la respuesta
                applicationContext.getString(R.string.change_password_successful)
            }
            Result.Success(message)
        } catch (e: Exception){
            // If the exception has no message, toString on the null gives the text "null", so
            // Error always holds a non-null string.
            val message = e.message.toString()
            Result.Error(message)
        }
    }
    sealed class Result{
        data class Invalid(val message: String) : Result()
        data class Success(val message: String) : Result()
        data class Error(val message: String) : Result()
    }
}
