/*
 * Exposes working-day operations of a remote service as suspend functions, each forwarding one
 * request object to a matching WorkingDayService method. Every method hands that call as a lambda
 * to safeApiCall, inherited from CallApiImp, and returns its result under the declared response
 * type. The repository keeps no state, so it enforces no order among start, pause, resume, finish
 * or the activity calls; any sequencing rests with callers or the service.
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
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * The injected service is the only dependency; safeApiCall comes from the CallApiImp base class.
 */
class WorkingDayRepository(
    private val workingDayService: WorkingDayService
) : CallApiImp() {
    /**
     * Wrapping the service call in a lambda means the request runs only when safeApiCall invokes
     * it. Start is the only lifecycle step with its own response type.
     */
    suspend fun startWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): StartWorkingDayResponse = safeApiCall(
        call = { workingDayService.postStartWorkingDay(statusWorkingDayRequest = statusWorkingDayRequest) }
    )

    /**
     * Takes the same StatusWorkingDayRequest as start; nothing here checks that a day was started
     * first.
     */
    suspend fun pauseWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall(
        call = { workingDayService.postPauseWorkingDay(statusWorkingDayRequest = statusWorkingDayRequest) }
    )

    /**
     * Passes the request through unchanged, with no check that the day is currently paused.
     */
    suspend fun resumeWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall(
        call = { workingDayService.postResumeWorkingDay(statusWorkingDayRequest = statusWorkingDayRequest) }
    )

    /**
     * Maps to postFinishedWorkingDay on the service, and the result is returned without being
     * stored.
     */
    suspend fun finishWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall(
        call = { workingDayService.postFinishedWorkingDay(statusWorkingDayRequest = statusWorkingDayRequest) }
    )

    /**
     * This class ties monitoring to no lifecycle step, so it can be sent at any point.
     */
    suspend fun sendMonitoring(monitoringRequest: MonitoringRequest): Generic360Response = safeApiCall(
        call = { workingDayService.postSendMonitoring(monitoringRequest = monitoringRequest) }
    )

    /**
     * Reads status through a post-prefixed service method, as every service method used here is.
     */
    suspend fun getStatusWorkingDay(getStatusWorkingDayRequest: GetStatusWorkingDayRequest): GetStatusWorkingDayResponse = safeApiCall(
        call = { workingDayService.postGetStatusWorkingDay(getStatusWorkingDayRequest = getStatusWorkingDayRequest) }
    )

    /**
     * Registering returns a dedicated response type, unlike removal, which gets only
     * Generic360Response.
     */
    suspend fun registerActivitiesWorkingDay(registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest): RegisterActivitiesWorkingDayResponse = safeApiCall(
        call = { workingDayService.postRegisterActivitiesWorkingDay(registerActivitiesWorkingDayRequest = registerActivitiesWorkingDayRequest) }
    )

    suspend fun getActivitiesWorkingDay(getActivitiesWorkingDayRequest: GetActivitiesWorkingDayRequest): GetActivitiesWorkingDayResponse = safeApiCall(
        call = { workingDayService.postGetActivitiesWorkingDay(getActivitiesWorkingDayRequest = getActivitiesWorkingDayRequest) }
    )

    suspend fun removeActivityWorkingDay(removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest): Generic360Response = safeApiCall(
        call = { workingDayService.postRemoveActivityWorkingDay(removeActivityWorkingDayRequest = removeActivityWorkingDayRequest) }
    )

    /**
     * The delay request has its own response type and is forwarded like the other calls.
     */
    suspend fun requestDelay(requestDelayRequest: RequestDelayRequest): RequestDelayResponse = safeApiCall(
        call = { workingDayService.postRequestDelay(requestDelayRequest = requestDelayRequest) }
    )
}
