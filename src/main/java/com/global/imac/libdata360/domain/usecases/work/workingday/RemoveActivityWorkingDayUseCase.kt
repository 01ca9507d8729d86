/*
 * Asks the repository to remove a working-day activity and reports the outcome as a Success or
 * Error status.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.domain.network.ApiException

class RemoveActivityWorkingDayUseCase(
    private val workingDayRepository: WorkingDayRepository
) {

    suspend operator fun invoke(removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest): Status {
        return try {
            // The call's result is not inspected: finishing without an exception counts as
            // Success.
            workingDayRepository.removeActivityWorkingDay(removeActivityWorkingDayRequest = removeActivityWorkingDayRequest)

            Status.Success()
        } catch (e: ApiException) {
            Status.Error(message = "${e.message}")
        }
    }

    sealed class Status {
        class Success() : Status()
        data class Error(val message: String) : Status()
    }
}
