/*
 * Fetches, for one day, every collaborator with their activity KPIs from the POC repository. It
 * maps each entry to a domain model and returns the list, or an error message, in a Result.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetAllCollaboratorsWithActivitiesRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityKpiModel
import java.util.Date

class GetKpiCollaboratorsActivitiesUseCase(
    private val pocRepository: PocRepository
) {

    suspend fun invoke(date: Date): Result<List<CollaboratorActivityKpiModel>> {
        return try {
            val request = GetAllCollaboratorsWithActivitiesRequest(
                date = date.toYearMonthDayString(),
                id360 = Datastore360.getId360().toLong()
            )
            val collaboratorsActivities = pocRepository.getAllCollaboratorsWithActivities(request).map { it.toCollaboratorActivityKpiModel() }
            Result.Success(collaboratorsActivities)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

}
