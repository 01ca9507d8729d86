/*
 * Sends a monitoring request through the working-day repository and reports the outcome as a
 * Status value, not an exception: Success when the call returns, and Error holding the exception's
 * message when it throws ApiException.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.domain.network.ApiException

class SendMonitoringWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {

    suspend operator fun invoke(monitoringRequest: MonitoringRequest): Status {

        return try {
            workingDayRepository.sendMonitoring(monitoringRequest)
            Status.Success()
        } catch (ex: ApiException) {
            Status.Error(ex.message.toString())
        }
    }

    sealed class Status {
        class Success : Status()
        data class Error(val message: String) : Status()
    }
}
