/*
 * Exposes the retail point-of-contact operations on activities, sub-activities, collaborators and
 * working days as suspend functions that each forward one request object or id to a matching
 * PocService method. Each call is wrapped in safeApiCall, inherited from CallApiImp, so any
 * handling of failed calls is decided there and not in this class. The repository keeps no state
 * beyond the injected service. No call depends on an earlier one here, so callers choose the order
 * of status changes such as starting, pausing and resuming.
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
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Construct with a ready PocService; every method below reads only this field, so one instance can
 * serve any number of concurrent coroutine calls that the service itself allows.
 */
class PocRepository(private val pocService: PocService) : CallApiImp() {
    /**
     * The repository name drops the service's post prefix: getWeekSchedule forwards to
     * postGetWeekSchedule with the request unchanged, and the caller gets the list that
     * safeApiCall yields.
     */
    suspend fun getWeekSchedule(getWeekScheduleRequest: GetWeekScheduleRequest): List<GetWeekScheduleResponse> =
        safeApiCall { pocService.postGetWeekSchedule(getWeekScheduleRequest) }

    /**
     * Takes only the raw id360 string, which goes to the service as given with no checks.
     */
    suspend fun getAllCollaborators(id360: String): List<GetAllCollaboratorsResponse> =
        safeApiCall { pocService.getAllCollaborators(id360) }

    /**
     * Uses the same id360 argument and the same response type as getAllCollaborators, but calls a
     * separate service method, getAllCollaboratorsOnline.
     */
    suspend fun getAllCollaboratorsOnline(id360: String): List<GetAllCollaboratorsResponse> =
        safeApiCall { pocService.getAllCollaboratorsOnline(id360) }

    /**
     * Forwards the request to postGetActivitiesFromCollaboratorByDate; any date filtering comes
     * from the fields inside the request object.
     */
    suspend fun getActivitiesFromCollaboratorByDate(getActivitiesFromCollaboratorByDateRequest: GetActivitiesFromCollaboratorByDateRequest): List<ActivitiesFromCollaboratorResponse> =
        safeApiCall { pocService.postGetActivitiesFromCollaboratorByDate(getActivitiesFromCollaboratorByDateRequest) }

    /**
     * Returns a list of ActivityResponse even though the name speaks of a single activity, so
     * callers must handle an empty or multi-item list.
     */
    suspend fun getActivityFromCollaborator(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): List<ActivityResponse> =
        safeApiCall { pocService.postGetActivityFromCollaborator(getActivityFromCollaboratorRequest) }

    /**
     * Unlike most reads here, this returns one GetKpisBossResponse object rather than a list.
     */
    suspend fun getKpisBoss(getKpisBossRequest: GetKpisBossRequest): GetKpisBossResponse =
        safeApiCall { pocService.postGetKpisBoss(getKpisBossRequest) }

    /**
     * Sends one request and gets back a list of GetAllCollaboratorsWithActivitiesResponse from a
     * single service call.
     */
    suspend fun getAllCollaboratorsWithActivities(getAllCollaboratorsWithActivitiesRequest: GetAllCollaboratorsWithActivitiesRequest): List<GetAllCollaboratorsWithActivitiesResponse> =
        safeApiCall { pocService.postGetAllCollaboratorsWithActivities(getAllCollaboratorsWithActivitiesRequest) }

    /**
     * startActivity, pauseActivity and resumeActivity all take the same
     * ChangeStatusActivityRequest, and only the service endpoint they call differs, so the same
     * request object can be sent to any of them.
     */
    suspend fun startActivity(changeStatusActivityRequest: ChangeStatusActivityRequest): Generic360Response =
        safeApiCall { pocService.postStartActivity(changeStatusActivityRequest) }

    /**
     * Uses the same request type as startActivity but calls postPauseActivity.
     */
    suspend fun pauseActivity(changeStatusActivityRequest: ChangeStatusActivityRequest): Generic360Response =
        safeApiCall { pocService.postPauseActivity(changeStatusActivityRequest) }

    /**
     * Calls postResumeActivity with the unchanged request and returns the Generic360Response from
     * safeApiCall.
     */
    suspend fun resumeActivity(changeStatusActivityRequest: ChangeStatusActivityRequest): Generic360Response =
        safeApiCall { pocService.postResumeActivity(changeStatusActivityRequest) }

    /**
     * The service method is named postReopen, not postReopenActivity.
     */
    suspend fun reopenActivity(reopenActivityRequest: ReopenActivityRequest): Generic360Response =
        safeApiCall { pocService.postReopen(reopenActivityRequest) }

    /**
     * Shares ReassignActivityRequest with assigningActivityWithoutAssigning below, but the two
     * call different service endpoints.
     */
    suspend fun reassignActivity(reassignActivityRequest: ReassignActivityRequest): Generic360Response =
        safeApiCall { pocService.postReassignActivity(reassignActivityRequest) }

    /**
     * Takes the same request type as reassignActivity and calls
     * postAssigningActivityWithoutAssigning.
     */
    suspend fun assigningActivityWithoutAssigning(reassignActivityRequest: ReassignActivityRequest): Generic360Response =
        safeApiCall { pocService.postAssigningActivityWithoutAssigning(reassignActivityRequest) }

    /**
     * Calls postGetActivitiesWithoutAssigning and returns its list as the caller's result.
     */
    suspend fun getActivitiesWithoutAssigning(getActivitiesWithoutAssigningRequest: GetActivitiesWithoutAssigningRequest): List<GetActivitiesWithoutAssigningResponse> =
        safeApiCall { pocService.postGetActivitiesWithoutAssigning(getActivitiesWithoutAssigningRequest) }

    /**
     * Returns a single status object built from the request, not a list.
     */
    suspend fun getStatusWorkingDay(getStatusWorkingDayPocRequest: GetStatusWorkingDayPocRequest): GetStatusWorkingDayPocResponse =
        safeApiCall { pocService.postGetStatusWorkingDay(getStatusWorkingDayPocRequest) }

    /**
     * getActivitiesStatus and getActivitiesTypes take no arguments, so the service gives the same
     * query for every caller.
     */
    suspend fun getActivitiesStatus(): List<GetActivitiesStatusResponse> =
        safeApiCall { pocService.getActivitiesStatus() }

    /**
     * Forwards to pocService.getActivitiesTypes with no input.
     */
    suspend fun getActivitiesTypes(): List<GetActivitiesTypesResponse> =
        safeApiCall { pocService.getActivitiesTypes() }

    /**
     * startWorkingDay and finishWorkingDay share ChangeStatusWorkingDayRequest; nothing here stops
     * a finish call from being sent before a start.
     */
    suspend fun startWorkingDay(changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest): Generic360Response =
        safeApiCall { pocService.postStartWorkingDay(changeStatusWorkingDayRequest) }

    /**
     * Calls postFinishWorkingDay and returns its Generic360Response.
     */
    suspend fun finishWorkingDay(changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest): Generic360Response =
        safeApiCall { pocService.postFinishWorkingDay(changeStatusWorkingDayRequest) }

    /**
     * Progress reports use their own ProgressSubActivityRequest, separate from the approve and
     * decline request types below.
     */
    suspend fun progressSubActivity(progressSubActivityRequest: ProgressSubActivityRequest): Generic360Response =
        safeApiCall { pocService.postProgressSubActivity(progressSubActivityRequest) }

    /**
     * Approving takes a ChangeStatusSubActivityRequest, while declining takes a
     * DeclineSubActivityRequest.
     */
    suspend fun approveSubActivity(changeStatusSubActivityRequest: ChangeStatusSubActivityRequest): Generic360Response =
        safeApiCall { pocService.postApproveSubActivity(changeStatusSubActivityRequest) }

    /**
     * Calls postDeclineSubActivity and returns the Generic360Response from safeApiCall.
     */
    suspend fun declineSubActivity(declineSubActivityRequest: DeclineSubActivityRequest): Generic360Response =
        safeApiCall { pocService.postDeclineSubActivity(declineSubActivityRequest) }
}
