/*
 * Registers working-day activities through the repository and reduces the reply to a Success or
 * Error status.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.RegisterActivitiesWorkingDayResponse
import com.global.imac.libdata360.domain.network.ApiException

class RegisterActivitiesWorkingDayUseCase(
    private val workingDayRepository: WorkingDayRepository
) {

    suspend operator fun invoke(registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest): Status {
        return try {
            val wsResponse: RegisterActivitiesWorkingDayResponse =
                workingDayRepository.registerActivitiesWorkingDay(registerActivitiesWorkingDayRequest = registerActivitiesWorkingDayRequest)

            // itsAdded must be exactly true; false and null both give the generic error.
            if (wsResponse.itsAdded == true) return Status.Success()
            else Status.Error(message = "No fue posible registrar su actividad")
        } catch (e: ApiException) {
            Status.Error(message = "${e.message}")
        }
    }

    /**
     * Success carries no data, so callers learn only whether the activity was added.
     */
    sealed class Status {
        class Success() : Status()
        data class Error(val message: String) : Status()
    }
}
