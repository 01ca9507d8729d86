/*
 * Fetches detail data for one camera at a given time from the analytics service and turns the
 * outcome into a sealed success-or-error result instead of throwing. getCameraData builds and
 * posts the request and maps the response container to the domain model. On failure it takes the
 * error message from the response, then from the exception, and falls back to a localized string
 * read through the application context.
 */
package com.global.imac.global360.domain.usecases.analytics

import android.content.Context
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Analytics360Repository
import com.global.imac.global360.R
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsCamaraDetailRequest
import com.global.imac.global360.data.repository.claro360.responses.analytics.toDomainModel
import com.global.imac.global360.domain.models.analytics.CameraDataModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetCameraDataUseCase
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        private val analytics360Repository: Analytics360Repository = ProviderRepositoriesAutoGen.provideAnalytics360Repository()

        suspend fun getCameraData(
            cameraId: String?,
            date: String?,
        ): GetCameraDataResult {
            // Both arguments may be null; they are passed unchanged into the request, with the
            // date sent as its time field.
            try {
                val request =
                    AnalyticsCamaraDetailRequest(
                        cameraId = cameraId,
                        time = date,
                    )

                val response =
                    analytics360Repository.postGetCameraData(
                        contentType = "application/json",
                        body = request,
                    )

                if (response.success == true) {
                    // A successful response without a container still yields Success, holding a
                    // default-constructed CameraDataModel.
                    val dataModel = response.container?.toDomainModel() ?: CameraDataModel()
                    return GetCameraDataResult.Success(dataModel)
                } else {
                    val errorMessage =
                        response.message ?: context.getString(R.string.lbl_checkout_historical_can_not_fetch_data)
                    return GetCameraDataResult.Error(errorMessage)
                }
            } catch (e: Exception) {
                // The exception is reported before it is turned into an Error, so callers see only
                // its message text.
                e.reportException()
                val errorMessage = e.message ?: context.getString(R.string.lbl_checkout_historical_can_not_fetch_data)
                return GetCameraDataResult.Error(errorMessage)
            }
        }

        // Because the hierarchy is sealed, callers can branch over Success and Error with a when
        // that needs no else case.
        sealed class GetCameraDataResult {
            data class Success(val cameraDataModel: CameraDataModel) : GetCameraDataResult()
            data class Error(val message: String) : GetCameraDataResult()
        }
    }
