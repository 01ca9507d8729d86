/*
 * Fetches a profile by id360 from ControlRepository and maps it to Profile360Model, turning any
 * exception into Result.Error carrying its message text. The suspend invoke does the work, and the
 * callback overload runs it on the IO dispatcher and delivers the result on Main.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetInfoProfile360UseCase(
    private val controlRepository: ControlRepository
) {

    suspend operator fun invoke(id360: String): Result<Profile360Model> {
        return try {
            val response = controlRepository.getInfoProfile360(id360)
            // The inner try catches mapping failures apart from fetch failures, though both end in
            // the same Error shape.
            try {
                Result.Success(response.toProfile360Model())
            } catch (nullPointerException: Exception) {
                Result.Error(nullPointerException.message.toString())
            }
        } catch (exception: Exception) {
            // If the exception has no message, toString on the null message gives the text "null".
            Result.Error(exception.message.toString())
        }
    }

    operator fun invoke(
        id360: String,
        callback: (Result<Profile360Model>) -> Unit
    ){
        // Each call starts a new scope that no lifecycle owns, and the callback always runs on the
        // Main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val result = invoke(id360)
            withContext(Dispatchers.Main){
                callback(result)
            }
        }
    }

}
