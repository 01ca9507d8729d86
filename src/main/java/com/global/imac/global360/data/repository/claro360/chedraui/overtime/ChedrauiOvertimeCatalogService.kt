/*
 * Declares the read-only catalogs that overtime screens draw on: applicants for an id360, a user's
 * schedules for a date, branches and reasons. The applicant lookup puts its key in the path. The
 * schedule lookup sends its criteria as a POST body. The branch and reason catalogs take no
 * arguments, and every call returns a JSON list wrapped in a Response.
 */
package com.global.imac.global360.data.repository.claro360.chedraui.overtime

import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.OverTimeSchedulesByUserDateRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.CatalogBranchResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.CatalogReasonResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.OvertimeApplicantResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.OverTimeSchedulesUserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChedrauiOvertimeCatalogService {

    //Applicants
    @GET("api/chedraui/overtime/applicants/{id360}")
    suspend fun overTimeApplicants(
        @Path("id360") id360: String
    ): Response<List<OvertimeApplicantResponse>>

    /**
     * The user and date go in a request body rather than the URL, so this lookup is a POST even
     * though it only reads data. Its path sits under workday rather than overtime.
     */
    @POST("api/chedraui/workday/schedules_user_date")
    suspend fun schedulesUserByDate(
        @Body schedulesUserByDateRequest: OverTimeSchedulesByUserDateRequest
    ): Response<List<OverTimeSchedulesUserResponse>>


    //Branch catalog
    @GET("api/chedraui/workday/branches")
    suspend fun overTimeBranches() : Response<List<CatalogBranchResponse>>
    /**
     * Takes no parameters, so every caller receives the same list of reasons.
     */
    @GET("api/chedraui/overtime/catalogs/reasons")
    suspend fun overTimeReasons() : Response<List<CatalogReasonResponse>>

}
