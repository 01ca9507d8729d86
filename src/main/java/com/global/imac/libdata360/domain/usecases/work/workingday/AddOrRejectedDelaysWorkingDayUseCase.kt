/*
 * Sends a delay request through the working-day repository and turns the outcome into a Success or
 * Error status. Callers get no repository response and no ApiException directly.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.domain.network.ApiException

class AddOrRejectedDelaysWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    sealed class Status {
        class Success() : Status()
        data class Error(val message: String) : Status()
    }

    suspend operator fun invoke(requestDelayRequest: RequestDelayRequest) : Status {
        return try {
            // Only a true updated flag counts as success. Any other value returns the fixed
            // user-facing error text instead of a server message.
            when (workingDayRepository.requestDelay(requestDelayRequest).updated) {
                true -> Status.Success()
                else -> Status.Error("No fue posible enviar su solicitud")
            }
        } catch (e : ApiException) {
            Status.Error(e.message.toString())
        }
    }
}
