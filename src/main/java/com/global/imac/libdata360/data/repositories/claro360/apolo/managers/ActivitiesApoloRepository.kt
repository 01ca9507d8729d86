/*
 * Wraps the Apolo activities endpoints so callers get typed responses from plain arguments. Each
 * suspend method builds one request object from its parameters, calls one ActivitiesApoloService
 * method and returns that call's result through safeApiCall, inherited from CallApiImp. The class
 * keeps no state besides the injected service, and no method depends on another having run first.
 * A nullable id360 is passed into the request unchanged.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.ActivitiesSummaryFiltersApolo
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.ActivityControlRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.CompleteSubactivityRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetActivitiesSummaryRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetActivityDetailRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities.GetSubactivitiesByActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.EvidenceRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityControlResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityTypeCatalogApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetActivitiesSummaryResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetActivityDetailResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.GetSubactivitiesByActivityResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class ActivitiesApoloRepository(
    private val activitiesApoloService: ActivitiesApoloService
) : CallApiImp() {

    /** Obtener actividades del usuario */
    suspend fun getActivities(id360: String?, date: String? = null): GetActivitiesSummaryResponse {
        return safeApiCall {
            // A date filter is sent only when a date is given: getActivities("u1") sends filters =
            // null, while getActivities("u1", someDate) sends an ActivitiesSummaryFiltersApolo
            // that carries only that date.
            val filters = date?.let { ActivitiesSummaryFiltersApolo(date = it) }
            val request = GetActivitiesSummaryRequest(id360 = id360, filters = filters)
            activitiesApoloService.postGetActivities(request)
        }
    }

    /** Obtener actividades de los subordinados */
    suspend fun getSubordinatesActivities(id360: String?): GetActivitiesSummaryResponse {
        return safeApiCall {
            // Uses the same request type as getActivities but passes no filters argument, so no
            // date can be given here, and the request goes to the subordinates endpoint instead.
            val request = GetActivitiesSummaryRequest(id360 = id360)
            activitiesApoloService.postGetSubordinatesActivities(request)
        }
    }

    /** Obtener detalle de una actividad */
    suspend fun getActivityDetail(
        activityId: Long,
        subactivityIds: List<Long>? = null
    ): GetActivityDetailResponse {
        return safeApiCall {
            // subactivityIds defaults to null and is passed through as is, so an omitted list and
            // an empty list reach the request as different values.
            val request = GetActivityDetailRequest(
                activityId = activityId,
                subactivityIds = subactivityIds
            )
            activitiesApoloService.postGetActivityDetail(request)
        }
    }

    /** Obtener subactividades paginadas por una actividad */
    suspend fun getSubactivitiesByActivity(
        activityId: Long,
        limit: Int = 30,
        afterId: Long? = null
    ): GetSubactivitiesByActivityResponse {
        return safeApiCall {
            // The first page is requested with afterId left null. limit defaults to 30 unless the
            // caller passes another value, and this method does not check it against any range.
            val request = GetSubactivitiesByActivityRequest(
                activityId = activityId,
                limit = limit,
                afterId = afterId
            )
            activitiesApoloService.postGetSubactivitiesByActivity(request)
        }
    }

    /** Iniciar actividad */
    suspend fun startActivity(activityId: Long, id360: String?): ActivityControlResponse {
        return safeApiCall {
            // start, pause, resume and complete build the same ActivityControlRequest and differ
            // only in the service method they call. This class does not enforce any order among
            // them, such as pausing only after starting, so each call is posted whatever state the
            // activity is in.
            val request = ActivityControlRequest(activityId = activityId, id360 = id360)
            activitiesApoloService.postStartActivity(request)
        }
    }

    /** Pausar actividad */
    suspend fun pauseActivity(activityId: Long, id360: String?): ActivityControlResponse {
        return safeApiCall {
            val request = ActivityControlRequest(activityId = activityId, id360 = id360)
            activitiesApoloService.postPauseActivity(request)
        }
    }

    /** Reanudar actividad */
    suspend fun resumeActivity(activityId: Long, id360: String?): ActivityControlResponse {
        return safeApiCall {
            val request = ActivityControlRequest(activityId = activityId, id360 = id360)
            activitiesApoloService.postResumeActivity(request)
        }
    }

    /** Completar actividad */
    suspend fun completeActivity(activityId: Long, id360: String?): ActivityControlResponse {
        return safeApiCall {
            val request = ActivityControlRequest(activityId = activityId, id360 = id360)
            activitiesApoloService.postCompleteActivity(request)
        }
    }

    /** Completar subactividad */
    suspend fun completeSubactivity(
        subactivityId: Long,
        id360: String?,
        evidence: List<EvidenceRequest>? = null
    ): ActivityControlResponse {
        return safeApiCall {
            // Evidence is optional: with the default null the request carries no evidence list,
            // and any given list is forwarded without being checked or copied here.
            val request = CompleteSubactivityRequest(
                subactivityId = subactivityId,
                id360 = id360,
                evidence = evidence
            )
            activitiesApoloService.postCompleteSubactivity(request)
        }
    }

    /** Obtener catálogo de tipos de actividad */
    suspend fun getActivityTypes(): List<ActivityTypeCatalogApoloResponse> {
        // This is the only call that takes no arguments and builds no request. It returns the
        // service's list of activity types directly.
        return safeApiCall {
            activitiesApoloService.getActivityTypes()
        }
    }
}
