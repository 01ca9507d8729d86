/*
 * Declares the Retrofit endpoints for a retail activity-management backend. They read catalogs,
 * collaborators, activities, schedules and KPIs, and they change the state of activities,
 * subactivities and a collaborator's workday. Retrofit generates the implementation. Each suspend
 * function issues one HTTP call, relative paths resolve against the base URL of the Retrofit
 * instance that creates it, and @Body objects are serialized by that instance's converter. Every
 * function returns retrofit2.Response, so callers check the status code and body themselves: an
 * HTTP error status does not throw, but a network failure does. Reads by identifier use GET with
 * the id360 path segment, and the other reads and all state changes use POST with a request
 * object.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DeclineSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesWithoutAssigningRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetAllCollaboratorsWithActivitiesRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetKpisBossRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetStatusWorkingDayPocRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetWeekScheduleRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ProgressSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReassignActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReopenActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesTypesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetKpisBossResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetStatusWorkingDayPocResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Implementations come from Retrofit.create. The interface holds no state of its own, so each call
 * is an independent request.
 */
interface PocService {

    @GET("api/chedraui/activityManagement/catalogs/activitiesStatus")
    suspend fun getActivitiesStatus() : Response<List<GetActivitiesStatusResponse>>

    @GET("api/chedraui/activityManagement/catalogs/activitiesTypes")
    suspend fun getActivitiesTypes() : Response<List<GetActivitiesTypesResponse>>

    /**
     * id360 is placed in the URL as a path segment and percent-encoded by Retrofit, so a slash
     * inside the value is escaped rather than adding a path level.
     */
    @GET("api/chedraui/activityManagement/collaborators/{id360}")
    suspend fun getAllCollaborators(
        @Path("id360") id360 : String,
    ) : Response<List<GetAllCollaboratorsResponse>>

    /**
     * Shares GetAllCollaboratorsResponse with getAllCollaborators, so both lists can go through
     * the same mapping code; only the endpoint path differs.
     */
    @GET("api/chedraui/activityManagement/collaboratorsInWorkday/{id360}")
    suspend fun getAllCollaboratorsOnline(
        @Path("id360") id360 : String,
    ) : Response<List<GetAllCollaboratorsResponse>>

    /**
     * Approving sends ChangeStatusSubActivityRequest, while declining below uses the separate
     * DeclineSubActivityRequest type, so the two actions cannot be switched by changing the path
     * alone.
     */
    @POST("api/chedraui/activityManagement/subactivities/approve")
    suspend fun postApproveSubActivity(
            @Body requestBody : ChangeStatusSubActivityRequest
    ) : Response<Generic360Response>

    /**
     * Reuses ReassignActivityRequest, the same body type as postReassignActivity, so a change to
     * that class affects both the assign and reassign calls.
     */
    @POST("api/chedraui/activityManagement/activities/unassignedActivities/assign")
    suspend fun postAssigningActivityWithoutAssigning(
            @Body requestBody : ReassignActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/subactivities/decline")
    suspend fun postDeclineSubActivity(
        @Body requestBody : DeclineSubActivityRequest
    ) : Response<Generic360Response>

    /**
     * Pairs with postStartWorkingDay: both send ChangeStatusWorkingDayRequest, and only the path
     * selects whether the workday starts or finishes.
     */
    @POST("api/chedraui/activityManagement/workday/finish")
    suspend fun postFinishWorkingDay(
        @Body requestBody : ChangeStatusWorkingDayRequest
    ) : Response<Generic360Response>

    /**
     * Although it uses POST, this and the other postGet functions only read data; the query
     * criteria travel in the JSON body instead of the URL.
     */
    @POST("api/chedraui/activityManagement/activities/userSummary")
    suspend fun postGetActivitiesFromCollaboratorByDate(
            @Body requestBody : GetActivitiesFromCollaboratorByDateRequest
    ) : Response<List<ActivitiesFromCollaboratorResponse>>

    @POST("api/chedraui/activityManagement/activities/unassignedActivities")
    suspend fun postGetActivitiesWithoutAssigning(
            @Body requestBody : GetActivitiesWithoutAssigningRequest
    ) : Response<List<GetActivitiesWithoutAssigningResponse>>

    @POST("api/chedraui/activityManagement/activities")
    suspend fun postGetActivityFromCollaborator(
            @Body requestBody : GetActivityFromCollaboratorRequest
    ) : Response<List<ActivityResponse>>

    @POST("api/chedraui/activityManagement/collaboratorsWithActivities")
    suspend fun postGetAllCollaboratorsWithActivities(
            @Body requestBody : GetAllCollaboratorsWithActivitiesRequest
    ) : Response<List<GetAllCollaboratorsWithActivitiesResponse>>

    /**
     * Unlike most reads here, the KPI and workday-status endpoints return a single object rather
     * than a list, so callers must not iterate the body.
     */
    @POST("api/chedraui/activityManagement/kpis/viewBoss")
    suspend fun postGetKpisBoss(
        @Body requestBody : GetKpisBossRequest
    ) : Response<GetKpisBossResponse>

    @POST("api/chedraui/activityManagement/workday/status")
    suspend fun postGetStatusWorkingDay(
        @Body requestBody : GetStatusWorkingDayPocRequest
    ) : Response<GetStatusWorkingDayPocResponse>

    @POST("api/chedraui/activityManagement/schedules/week")
    suspend fun postGetWeekSchedule(
        @Body requestBody : GetWeekScheduleRequest
    ) : Response<List<GetWeekScheduleResponse>>

    /**
     * Pause, resume (the restart path) and start all share ChangeStatusActivityRequest, and only
     * the endpoint path chooses the transition.
     */
    @POST("api/chedraui/activityManagement/activities/pause")
    suspend fun postPauseActivity(
        @Body requestBody : ChangeStatusActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/subactivities/progress")
    suspend fun postProgressSubActivity(
            @Body requestBody : ProgressSubActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/activities/reassign")
    suspend fun postReassignActivity(
            @Body requestBody : ReassignActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/activities/reopen")
    suspend fun postReopen(
            @Body requestBody : ReopenActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/activities/restart")
    suspend fun postResumeActivity(
        @Body requestBody : ChangeStatusActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/activities/start")
    suspend fun postStartActivity(
            @Body requestBody : ChangeStatusActivityRequest
    ) : Response<Generic360Response>

    @POST("api/chedraui/activityManagement/workday/start")
    suspend fun postStartWorkingDay(
        @Body requestBody : ChangeStatusWorkingDayRequest
    ) : Response<Generic360Response>
}
