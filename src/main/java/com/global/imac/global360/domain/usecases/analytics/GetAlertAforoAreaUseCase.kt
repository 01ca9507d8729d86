/*
 * Serves one day of a branch's aforo alerts, checking the local store first. getAlertAforoArea
 * maps every emission of the stored branch entity and keeps only the areas dated on the requested
 * day. When nothing usable is stored, it calls getAlertAforoAreaFromService instead. That method
 * fetches from the analytics service, writes the result into the local store and then returns it.
 */
package com.global.imac.global360.domain.usecases.analytics

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.core.extensions.toDateWithSlash
import com.global.imac.global360.data.local.database.analytics.AnalyticDatabaseRepository
import com.global.imac.global360.data.local.database.analytics.entities.toAlertAforoModel
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchGenericRequest
import com.global.imac.global360.data.repository.claro360.responses.analytics.toAlertAforoModel
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.domain.models.analytics.toAlertAforoBranchEntity

import java.time.LocalDate
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAlertAforoAreaUseCase @Inject constructor(
    private val analyticsDatabaseRepository: AnalyticDatabaseRepository
) {

    private val analytics360Repository = ProviderRepositoriesAutoGen.provideAnalytics360Repository()

    /**
     * date must be in ISO yyyy-MM-dd form, because LocalDate.parse throws otherwise and nothing
     * here catches it. A stored entity with no areas on that day yields a model with an empty
     * list, not a service call.
     */
    suspend fun getAlertAforoArea(branchId: Int, date: String): Flow<AlertAforoModel?> =
        analyticsDatabaseRepository.getAlertAforoBranch(branchId).map { alertAforoBranchEntity ->
            // Use the cached branch filtered by date, otherwise fetch it from the service
            alertAforoBranchEntity?.toAlertAforoModel()?.let { alertAforoModel ->
                alertAforoModel.copy(
                    alertAforoArea = alertAforoBranchEntity.alertAforoArea.filter { alertAforoItemModel ->
                        // Alerts carry their date as dd/MM/yyyy; date is yyyy-MM-dd.
                        alertAforoItemModel.date == LocalDate.parse(date).toDateWithSlash()
                    }
                )
            } ?: kotlin.run {
                getAlertAforoAreaFromService(branchId, date)
            }
        }

    suspend fun getAlertAforoAreaFromService(branchId: Int, date: String): AlertAforoModel? {
        try {
            var request = AnalyticsBranchGenericRequest(branchId.toString(), date)
            val response = analytics360Repository.postGetAlertAforo("application/json", request)
            if (response.success == true) {
                // A reply that maps to null returns null and stores nothing.
                val alertAforoModel = response.toAlertAforoModel() ?: return null
                val alertAforoBranch = alertAforoModel.toAlertAforoBranchEntity(branchId)
                analyticsDatabaseRepository.insertAlertAforoBranch(alertAforoBranch)
                return alertAforoModel
            } else {
                return null
            }
        } catch (e: Exception) {
            // Network failures and insert failures alike end here as null, without being reported.
            return null
        }
    }
}
