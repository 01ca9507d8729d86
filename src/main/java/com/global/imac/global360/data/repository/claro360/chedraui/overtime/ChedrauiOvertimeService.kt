/*
 * Declares the overtime endpoints for creating a request, reading its history and reading its
 * state. All three POST a typed JSON body and get a typed Response. The caller must check the HTTP
 * status before reading body(), because body() is null on failure.
 */
package com.global.imac.global360.data.repository.claro360.chedraui.overtime

import com.global.imac.global360.data.repository.claro360.requests.overtime.over.OvertimeStateRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeHistoryRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.over.OvertimeStateResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.OverTimeHistoryResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.OverTimeRequestResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All paths sit under api/chedraui/overtime and are resolved against the base URL of the Retrofit
 * instance that creates this interface.
 */
interface ChedrauiOvertimeService {

    //Request
    @POST("api/chedraui/overtime/request")
    suspend fun requestOvertime(
        @Body request: OverTimeRequest
    ) : Response<OverTimeRequestResponse>

    //History OverTime
    @POST("api/chedraui/overtime/history")
    suspend fun historyOverTime(
        @Body request: OverTimeHistoryRequest
    ) : Response<OverTimeHistoryResponse>

    /**
     * This is a read-style query that is still sent as a POST, with its filters in
     * OvertimeStateRequest.
     */
    @POST("api/chedraui/overtime/state")
    suspend fun stateOverTime(
        @Body request: OvertimeStateRequest
    ) : Response<OvertimeStateResponse>
}
