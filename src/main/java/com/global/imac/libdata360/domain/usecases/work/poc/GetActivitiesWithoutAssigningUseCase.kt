/*
 * Fetches, for one day, the activities with no assignee for the current user. It builds a request
 * from the stored id360 and the date as a year-month-day string, queries the POC repository and
 * converts each returned item to a domain model. Failures come back as a Result.Error instead of
 * being thrown.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesWithoutAssigningRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityWithoutAssigningModel
import java.util.Date

class GetActivitiesWithoutAssigningUseCase(
    private val pocRepository: PocRepository
) {

    suspend fun invoke(date: Date): Result<List<ActivityWithoutAssigningModel>> {
        return try {
            val request = GetActivitiesWithoutAssigningRequest(
                id360 = Datastore360.getId360(),
                dateYearMonthDay = date.toYearMonthDayString()
            )
            val activities = pocRepository.getActivitiesWithoutAssigning(request).map { it.toActivityWithoutAssigningModel() }
            Result.Success(activities)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e.message.toString())
        }
    }

}
