/*
 * Looks up the details of one aforo alert, identified by an alert id and a video analytic id,
 * through the analytics repository. A successful reply is mapped to an AlertAforoDetailModel. An
 * unsuccessful reply yields null, and any exception is reported and also yields null, so callers
 * cannot tell the two kinds of failure apart.
 */
package com.global.imac.global360.domain.usecases.analytics

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchDetailsGenericRequest
import com.global.imac.global360.data.repository.claro360.responses.analytics.toAlertAforoDetailModel
import com.global.imac.global360.domain.models.analytics.AlertAforoDetailModel

import javax.inject.Inject

class GetAlertAforoAreaDetailUseCase @Inject constructor() {

    private val analytics360Repository = ProviderRepositoriesAutoGen.provideAnalytics360Repository()

    suspend fun getAlertAforoAreaDetails(alertId: String, idVideoAnalytic: String): AlertAforoDetailModel? {
        try {
            var request = AnalyticsBranchDetailsGenericRequest(alertId, idVideoAnalytic)
            val response = analytics360Repository.postGetAlertAforoDetails("application/json", request)
            // Only a success of exactly true maps the body; any other value falls through to null.
            if (response.success == true) {
                return response.toAlertAforoDetailModel()
            } else {
                return null
            }
        } catch (e: Exception) {
            reportException(e)
            return null
        }
    }
}
