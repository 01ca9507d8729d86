/*
 * Declares the Retrofit suspend calls for a user's working day: the status changes, position
 * reports, the status lookup, the day's activity list and a boss's reply to a delay incident.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * the service. Each call returns the raw Response: an HTTP error status still comes back as a
 * Response for the caller to check with isSuccessful, while network or conversion failures are
 * thrown from the suspend call. Nothing here enforces the start, pause, resume and finish order;
 * callers must keep it.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetActivitiesWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetStatusWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.RegisterActivitiesWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.RequestDelayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.StartWorkingDayResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Working day of the user (EMPRESAS360 host). Every call is a POST with a JSON body; the four
 * status changes share StatusWorkingDayRequest and differ only by path.
 */
interface WorkingDayService {

    /**
     * Only start has its own response type; pause, resume and finish return Generic360Response, so
     * moving a caller between these endpoints also changes how it reads the body.
     */
    @POST("api/workday/start")
    suspend fun postStartWorkingDay(
        @Body statusWorkingDayRequest: StatusWorkingDayRequest
    ): Response<StartWorkingDayResponse>

    @POST("api/workday/pause")
    suspend fun postPauseWorkingDay(
        @Body statusWorkingDayRequest: StatusWorkingDayRequest
    ): Response<Generic360Response>

    @POST("api/workday/resume")
    suspend fun postResumeWorkingDay(
        @Body statusWorkingDayRequest: StatusWorkingDayRequest
    ): Response<Generic360Response>

    @POST("api/workday/finish")
    suspend fun postFinishedWorkingDay(
        @Body statusWorkingDayRequest: StatusWorkingDayRequest
    ): Response<Generic360Response>

    /**
     * The body carries no timestamp, only id360 and the coordinates as strings.
     */
    @POST("api/workday/monitoring")
    suspend fun postSendMonitoring(
        @Body monitoringRequest: MonitoringRequest
    ): Response<Generic360Response>

    /**
     * The body's key is id_usuario rather than id360, although the value sent is the user's id360.
     */
    @POST("api/workday/status")
    suspend fun postGetStatusWorkingDay(
        @Body getStatusWorkingDayRequest: GetStatusWorkingDayRequest
    ): Response<GetStatusWorkingDayResponse>

    @POST("api/workday/activities/register")
    suspend fun postRegisterActivitiesWorkingDay(
        @Body registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest
    ): Response<RegisterActivitiesWorkingDayResponse>

    @POST("api/workday/activities")
    suspend fun postGetActivitiesWorkingDay(
        @Body getActivitiesWorkingDayRequest: GetActivitiesWorkingDayRequest
    ): Response<GetActivitiesWorkingDayResponse>

    /**
     * activityId is the Int the server gave the activity when it was registered.
     */
    @POST("api/workday/activities/remove")
    suspend fun postRemoveActivityWorkingDay(
        @Body removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest
    ): Response<Generic360Response>

    /**
     * Despite its name, this sends a boss's answer to an existing delay incident rather than
     * raising a new request.
     */
    @POST("api/workday/delays/reply")
    suspend fun postRequestDelay(
        @Body requestDelayRequest: RequestDelayRequest
    ): Response<RequestDelayResponse>
}
