/*
 * Maps a requested working-day status to the matching repository call (start, pause, resume or
 * finish) and reports the outcome as a sealed Status. On success it returns the requested status
 * and reads nothing from the response, so Success only means the call did not throw.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

class ChangeStatusWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    sealed class Status {
        data class Success(val workingDayStatus: WorkingDayStatus) : Status()
        data class Error(val message: String) : Status()
    }

    suspend operator fun invoke(workingDayStatus: WorkingDayStatus, statusWorkingDayRequest : StatusWorkingDayRequest) : Status {
        val status = WorkingDayStatus.Without
        return try {
            val response: Base360Response = when (workingDayStatus) {
                WorkingDayStatus.Started -> workingDayRepository.startWorkingDay(statusWorkingDayRequest)
                WorkingDayStatus.Paused -> workingDayRepository.pauseWorkingDay(statusWorkingDayRequest)
                WorkingDayStatus.Resumed -> workingDayRepository.resumeWorkingDay(statusWorkingDayRequest)
                else -> workingDayRepository.finishWorkingDay(statusWorkingDayRequest)
            }
            Status.Success(workingDayStatus)
        } catch (e : Exception) {
            // Any exception is caught here, not just ApiException, so every failure becomes an
            // Error.
            Status.Error(e.message.toString())
        }
    }
}
