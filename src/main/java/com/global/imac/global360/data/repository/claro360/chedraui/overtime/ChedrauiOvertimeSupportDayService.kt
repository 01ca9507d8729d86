/*
 * Declares a single suspending POST that submits a support-day request and returns the server's
 * typed reply inside a Retrofit Response.
 */
package com.global.imac.global360.data.repository.claro360.chedraui.overtime

import com.global.imac.global360.data.repository.claro360.requests.overtime.supportday.SupportDayRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.supportday.SupportDayRequestResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChedrauiOvertimeSupportDayService {

    //Request
    @POST("api/chedraui/overtime/supportdays/request")
    suspend fun requestOverTimeSupportDaysRequest(
        @Body request: SupportDayRequest
    ) : Response<SupportDayRequestResponse>
    
}
