/*
 * Fetches a working day's activities from the repository and converts each entry to
 * ActivityWorkingDayModel. The list comes back in Success, or an ApiException's message comes back
 * in Error.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toActivityWorkingDayModel
import com.global.imac.libdata360.domain.network.ApiException

class GetActivitiesWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    sealed class Status {
        data class Success(val activityWorkingDayModelList: List<ActivityWorkingDayModel>) : Status()
        data class Error(val message : String) : Status()
    }

    suspend operator fun invoke(getActivitiesWorkingDayRequest : GetActivitiesWorkingDayRequest) : Status {
        return try {
            // If the response's activities is null, the result is Success with an empty list
            // rather than an Error, so an absent list looks the same as an empty one.
            Status.Success(
                workingDayRepository.getActivitiesWorkingDay(getActivitiesWorkingDayRequest)
                    .activities?.map { it.toActivityWorkingDayModel() }
                    ?: arrayListOf()
            )
        } catch (e : ApiException) {
            // Only ApiException becomes Error. Other exceptions propagate to the caller.
            Status.Error(e.message.toString())
        }
    }
}
