/*
 * Keeps a local database list of analytics branches filled from a remote service and exposes it as
 * a stream. Callers observe getBranchesAvailable, which reads from the database repository.
 * Calling updateBranchesAvailableCache fetches the list remotely with the stored token and id360
 * and inserts each branch, so observers see the new rows through the flow, not as a return value.
 */
package com.global.imac.global360.domain.usecases.analytics

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.data.local.database.analytics.AnalyticDatabaseRepository
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchRequest
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

class GetBranchesAvailableUseCase @Inject constructor(
    private val analyticsDatabaseRepository: AnalyticDatabaseRepository,
) {
    private val analytics360Repository = ProviderRepositoriesAutoGen.provideAnalytics360Repository()

    private val getPasswordSharedPreferencesUseCase = LibData360Provider.provideGetPasswordUseCase()

    fun getBranchesAvailable(): Flow<List<BranchModel>> {
        return analyticsDatabaseRepository.getAllAnalyticsBranches()
    }

    suspend fun updateBranchesAvailableCache() {
        try {
            // A missing token does not stop the request; it is sent as an empty string.
            val token = getPasswordSharedPreferencesUseCase().token ?: ""
            val response =
                analytics360Repository.postObtainBranchAvailable(
                    contentType = "application/json",
                    body =
                        AnalyticsBranchRequest(
                            id360 = Datastore360.getId360(),
                            token = token,
                        ),
                )

            // A null or false success flag writes nothing and leaves the cached rows unchanged.
            if (response.success == true) {
                response.availableBranches.forEach {
                    // Branches are inserted one call at a time, and null fields in a branch are
                    // replaced with defaults.
                    analyticsDatabaseRepository.insertAnalyticsBranch(
                        AnalyticsBranchEntity(
                            branchId = it.branchId ?: 0,
                            branchName = it.branchName ?: "",
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception, including a network failure, is only logged here, so callers get no
            // sign that the refresh failed.
            Timber.e("Error fetching branches: ${e.message}")
        }
    }
}
