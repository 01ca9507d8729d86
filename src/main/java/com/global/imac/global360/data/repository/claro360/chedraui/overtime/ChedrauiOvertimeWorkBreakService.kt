/*
 * Declares a single suspending POST that submits a work-break request and returns the server's
 * typed reply inside a Retrofit Response.
 */
package com.global.imac.global360.data.repository.claro360.chedraui.overtime

import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.WorkBreakRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.WorkBreakRequestResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChedrauiOvertimeWorkBreakService {

    //Request
    @POST("api/chedraui/overtime/workbreak/request")
    suspend fun requestOverTimeWorkBreakRequest(
        @Body request: WorkBreakRequest
    ) : Response<WorkBreakRequestResponse>
    
}
