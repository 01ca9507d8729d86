/*
 * Starts or finishes the working day for the stored id360 through the POC repository and reports
 * the outcome as a Status of WorkingDayStatus instead of throwing. Both methods follow the same
 * path: read id360 from the datastore, build the request, call the repository, then map success to
 * Started or Finished.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

class ChangeStatusPocWorkingDayUseCase(private val pocRepository: PocRepository) {

    suspend fun start(): Status<WorkingDayStatus> {
        return try {
            val id360 = Datastore360.getId360()
            val request = ChangeStatusWorkingDayRequest(id360)

            pocRepository.startWorkingDay(request)

            Status.Success(WorkingDayStatus.Started)
        } catch (ex: Exception) {
            Status.Error(ex.message.toString())
        }
    }

    suspend fun finish(): Status<WorkingDayStatus> {
        return try {
            val id360 = Datastore360.getId360()
            val request = ChangeStatusWorkingDayRequest(id360)

            pocRepository.finishWorkingDay(request)

            Status.Success(WorkingDayStatus.Finished)
        } catch (ex: Exception) {
            Status.Error(ex.message.toString())
        }
    }

}
