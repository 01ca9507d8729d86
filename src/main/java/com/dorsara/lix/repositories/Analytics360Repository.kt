/*
 * Groups six suspend analytics calls that each forward a content type and a request body, in that
 * order, to the matching method of the injected Analytics360Service. Every call runs inside the
 * safeApiCall inherited from CallApiImp. Its result is returned without further processing. The
 * class keeps no state besides the service reference.
 */
package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.analytics.Analytics360Service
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
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * The service is the only dependency and the only field, and each method below delegates to it.
 */
class Analytics360Repository(
    private val analytics360Service: Analytics360Service,
) :
    CallApiImp() {

    /**
     * contentType is passed straight through as the first argument. This method neither checks it
     * nor gives it a default, so callers must supply the value the service expects.
     */
    suspend fun postObtainBranchAvailable(
        contentType: String,
        body: AnalyticsBranchRequest,
    ): AnalyticsBranchResponse {
        return safeApiCall {
            analytics360Service.postObtainBranchAvailable(
                contentType,
                body
            )
        }
    }
    suspend fun postObtainDataBranch(
        contentType: String,
        body: AnalyticsBranchDetailsRequest,
    ): AnalyticsBranchDetailsResponse {
        return safeApiCall {
            analytics360Service.postObtainDataBranch(
                contentType,
                body
            )
        }
    }
    /**
     * Takes the generic branch request, whereas postGetAlertAforoDetails below takes the details
     * variant of it.
     */
    suspend fun postGetAlertAforo(
        contentType: String,
        body: AnalyticsBranchGenericRequest,
    ): AnalyticsAforoAlertResponse {
        return safeApiCall {
            analytics360Service.postGetAlertAforo(
                contentType,
                body
            )
        }
    }
    suspend fun postGetAlertAforoDetails(
        contentType: String,
        body: AnalyticsBranchDetailsGenericRequest,
    ): AnalyticsDetailAforoResponse {
        return safeApiCall {
            analytics360Service.postGetAlertAforoDetails(
                contentType,
                body
            )
        }
    }
    /**
     * postGetCameraData and postGetCameraVideoUrl accept the same AnalyticsCamaraDetailRequest
     * type, so one request object can feed both calls.
     */
    suspend fun postGetCameraData(
        contentType: String,
        body: AnalyticsCamaraDetailRequest,
    ): AnalyticsCameraDataResponse {
        return safeApiCall {
            analytics360Service.postGetCameraData(
                contentType,
                body
            )
        }
    }

    /**
     * The result is typed AnalyticsBranchDetailsResponse, the same type postObtainDataBranch
     * returns, so callers read it through that shape.
     */
    suspend fun postGetCameraVideoUrl(
        contentType: String,
        body: AnalyticsCamaraDetailRequest,
    ): AnalyticsBranchDetailsResponse {
        return safeApiCall {
            analytics360Service.postGetCameraVideoUrl(
                contentType,
                body
            )
        }
    }
}
