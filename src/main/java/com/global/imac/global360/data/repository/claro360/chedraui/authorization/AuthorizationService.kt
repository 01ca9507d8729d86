/*
 * Declares two JSON POST endpoints for overtime authorizations. One takes a filter request and
 * returns a list of authorization records. The other submits an authorize request and gets a
 * generic BaseResponse. Callers should check isSuccessful before using the body.
 */
package com.global.imac.global360.data.repository.claro360.chedraui.authorization

import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationAuthRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationResponse
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationsRequest
import com.global.imac.global360.data.repository.claro360.responses.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthorizationService {

    /**
     * The request body carries the query. The response is a bare JSON array, not a wrapper object.
     */
    @POST("api/chedraui/authorizations")
    suspend fun getAuthorizations(
        @Body request: OverTimeAuthorizationsRequest
    ): Response<List<OverTimeAuthorizationResponse>>

    @POST("api/chedraui/authorizations/authorize")
    suspend fun authorize(
        @Body request: OverTimeAuthorizationAuthRequest
    ): Response<BaseResponse>

}
