/*
 * Serves a branch's analytics detail as a Flow read from the local database. When a stored value
 * is null, it calls the remote analytics service, converts the response, stores the model and
 * emits it. Service outcomes are wrapped in a sealed result, and any failure is emitted as null
 * rather than thrown.
 */
package com.global.imac.global360.domain.usecases.analytics

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Analytics360Repository
import com.global.imac.global360.data.local.database.analytics.AnalyticDatabaseRepository
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchDetailsRequest
import com.global.imac.global360.data.repository.claro360.responses.analytics.toDetailBranchModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDetailBranchUseCase @Inject constructor(
    private val analyticsDatabaseRepository: AnalyticDatabaseRepository
) {

    /**
     * Obtained from the provider when the use case is built, not through the injected constructor.
     */
    private val analytics360Repository: Analytics360Repository = ProviderRepositoriesAutoGen.provideAnalytics360Repository()

    // Emits the cached detail; when none is stored, fetches it from the service and caches it.
    fun getDetailBranch(branchId: Int): Flow<DetailBranchModel?> =
        analyticsDatabaseRepository.getAnalyticsBranchDetail(branchId).map { detailBranchModelOrNull ->
                detailBranchModelOrNull ?: run {
                    // The map lambda can suspend, so the network call runs inside the Flow's
                    // collection for each null emission.
                    val result = getDetailBranchFromService(branchId)
                    if (result is GetDetailBranchResult.Success) {
                        // The model is saved before it is returned, so it is stored as well as
                        // emitted.
                        analyticsDatabaseRepository.insetAnalyticsBranchDetail(result.detailBranchModel)
                        result.detailBranchModel
                    } else {
                        // Failure messages are dropped here; collectors only see null.
                        null
                    }
                }
            }

    /**
     * Sends the branch id as a string in a JSON request and turns every outcome into Success or
     * Failure.
     */
    private suspend fun getDetailBranchFromService(branchId: Int): GetDetailBranchResult {
        return try {
            val response = analytics360Repository.postObtainDataBranch(
                "application/json",
                AnalyticsBranchDetailsRequest(
                    branchId.toString()
                )
            )
            // Only an explicit true counts as success; a null flag goes to the failure branch.
            if (response.success == true) {
                // The shop part must be present, though the model is built from the whole
                // response.
                response.getTienda()?.let {
                    GetDetailBranchResult.Success(response.toDetailBranchModel())
                } ?: GetDetailBranchResult.Failure(
                    "Branch details not found"
                )
            } else {
                GetDetailBranchResult.Failure(response.message ?: "Unknown error")
            }
        } catch (e: Exception) {
            // Any exception from the call or the conversion becomes a Failure with a fallback
            // message.
            GetDetailBranchResult.Failure(e.message ?: "Exception occurred")
        }
    }


    sealed class GetDetailBranchResult {
        data class Success(val detailBranchModel: com.global.imac.global360.domain.models.analytics.DetailBranchModel) :
            GetDetailBranchResult()

        data class Failure(val message: String) : GetDetailBranchResult()
    }

}
