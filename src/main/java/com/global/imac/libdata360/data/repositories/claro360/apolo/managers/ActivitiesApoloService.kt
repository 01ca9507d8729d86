/*
 * Declares the Retrofit endpoints for user activities. Two summary paths share one request and
 * response type. The endpoints also cover one activity's detail, its subactivities and the
 * activity-type catalog, plus start, pause, resume and complete. Every method is a suspend call
 * that returns the raw Retrofit Response, so non-success HTTP codes reach the caller as a Response
 * rather than as an exception.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.ActivityControlRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.CompleteSubactivityRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetActivitiesSummaryRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetActivityDetailRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetSubactivitiesByActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityControlResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityTypeCatalogApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetActivitiesSummaryResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetActivityDetailResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetSubactivitiesByActivityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL it
 * was built with.
 */
interface ActivitiesApoloService {
    @POST("api/user-activities/summary")
    suspend fun postGetActivities(@Body getActivitiesSummaryRequest: GetActivitiesSummaryRequest): Response<GetActivitiesSummaryResponse>

    @POST("api/user-activities/detail")
    suspend fun postGetActivityDetail(@Body getActivityDetailRequest: GetActivityDetailRequest): Response<GetActivityDetailResponse>

    /**
     * The only GET here: it sends no body, and the body comes back as a bare JSON array rather
     * than a wrapper object.
     */
    @GET("api/activity-types")
    suspend fun getActivityTypes(): Response<List<ActivityTypeCatalogApoloResponse>>

    /**
     * Takes the same request and returns the same response type as the summary call above, so
     * callers build and read both the same way and only the path differs.
     */
    @POST("api/user-activities/summary_subordinates")
    suspend fun postGetSubordinatesActivities(@Body getActivitiesSummaryRequest: GetActivitiesSummaryRequest): Response<GetActivitiesSummaryResponse>

    @POST("api/subactivities/by-activity")
    suspend fun postGetSubactivitiesByActivity(@Body getSubactivitiesByActivityRequest: GetSubactivitiesByActivityRequest): Response<GetSubactivitiesByActivityResponse>

    /**
     * Start, complete, pause and resume all post an ActivityControlRequest and return
     * ActivityControlResponse. The path alone selects the transition, so calling the wrong method
     * is not caught by the types.
     */
    @POST("api/user-activities/start")
    suspend fun postStartActivity(@Body activityControlRequest: ActivityControlRequest): Response<ActivityControlResponse>

    @POST("api/user-activities/complete")
    suspend fun postCompleteActivity(@Body activityControlRequest: ActivityControlRequest): Response<ActivityControlResponse>

    @POST("api/user-activities/pause")
    suspend fun postPauseActivity(@Body activityControlRequest: ActivityControlRequest): Response<ActivityControlResponse>

    @POST("api/user-activities/resume")
    suspend fun postResumeActivity(@Body activityControlRequest: ActivityControlRequest): Response<ActivityControlResponse>

    /**
     * Completing a subactivity uses its own request type but shares ActivityControlResponse with
     * the activity transitions.
     */
    @POST("api/user-subactivities/complete")
    suspend fun postCompleteSubactivity(@Body completeSubactivityRequest: CompleteSubactivityRequest): Response<ActivityControlResponse>

}
