/*
 * Declares the suspend Retrofit calls for the analytics backend. Each call posts a JSON request
 * body with a Content-Type header that defaults to application/json. Each returns the raw
 * Response, so callers can check the status before reading the body. Paths have no leading slash,
 * so Retrofit appends them to the base URL's path.
 */
package com.global.imac.global360.data.repository.claro360.analytics

import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchDetailsGenericRequest
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchDetailsRequest
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchGenericRequest
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsBranchRequest
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsCamaraDetailRequest
import com.global.imac.global360.data.repository.claro360.responses.analytics.AnalyticsAforoAlertResponse
import com.global.imac.global360.data.repository.claro360.responses.analytics.AnalyticsBranchDetailsResponse
import com.global.imac.global360.data.repository.claro360.responses.analytics.AnalyticsBranchResponse
import com.global.imac.global360.data.repository.claro360.responses.analytics.AnalyticsCameraDataResponse
import com.global.imac.global360.data.repository.claro360.responses.analytics.AnalyticsDetailAforoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface Analytics360Service {

    /**
     * Branch availability is fetched through the login endpoint with an AnalyticsBranchRequest
     * body.
     */
    @POST("api/appMovil/login")
    suspend fun postObtainBranchAvailable(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsBranchRequest
    ): Response<AnalyticsBranchResponse>

    @POST("api/appMovil/datosTienda")
    suspend fun postObtainDataBranch(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsBranchDetailsRequest
    ): Response<AnalyticsBranchDetailsResponse>

    /**
     * Area aforo alerts take the generic branch request, while the detail call below takes the
     * generic detail request.
     */
    @POST("api/appMovil/alertaaforoArea")
    suspend fun postGetAlertAforo(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsBranchGenericRequest
    ): Response<AnalyticsAforoAlertResponse>

    @POST("api/appMovil/detalleAlertaaforoArea")
    suspend fun postGetAlertAforoDetails(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsBranchDetailsGenericRequest
    ): Response<AnalyticsDetailAforoResponse>

    /**
     * Camera data and the video URL call below share AnalyticsCamaraDetailRequest as their body.
     */
    @POST("api/appMovil/datosCamara")
    suspend fun postGetCameraData(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsCamaraDetailRequest
    ): Response<AnalyticsCameraDataResponse>

    /**
     * The path sits outside api/appMovil, and the reply is parsed as
     * AnalyticsBranchDetailsResponse, the same type that postObtainDataBranch returns.
     */
    @POST("api/geturlvideo")
    suspend fun postGetCameraVideoUrl(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AnalyticsCamaraDetailRequest
    ): Response<AnalyticsBranchDetailsResponse>
}
