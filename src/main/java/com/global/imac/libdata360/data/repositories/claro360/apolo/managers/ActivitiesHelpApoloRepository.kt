/*
 * Wraps the activity-help endpoints. Each method builds the request object from plain arguments
 * and calls the matching ActivitiesHelpApoloService method. It passes the resulting Retrofit
 * Response through safeApiCall, inherited from CallApiImp, which hands back the body type
 * directly. Requesting help, listing collaborators and replying are independent calls with no
 * shared state between them.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.GetActivityHelpCollaboratorsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.ReplyActivityHelpRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.RequestActivityHelpRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.GetActivityHelpCollaboratorsResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.ReplyActivityHelpResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.RequestActivityHelpResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class ActivitiesHelpApoloRepository(
    private val activitiesHelpApoloService: ActivitiesHelpApoloService
) : CallApiImp() {


    suspend fun requestActivityHelp(
        activityId: Long,
        id360: String,
        reason: String
    ): RequestActivityHelpResponse {
        return safeApiCall {
            activitiesHelpApoloService.postRequestActivityHelp(
                RequestActivityHelpRequest(activityId, id360, reason)
            )
        }
    }

    suspend fun getActivityHelpCollaborators(
        activityId: Long
    ): GetActivityHelpCollaboratorsResponse {
        return safeApiCall {
            activitiesHelpApoloService.postGetActivityHelpCollaborators(
                GetActivityHelpCollaboratorsRequest(activityId)
            )
        }
    }

    /**
     * collaboratorsId360 defaults to null, so an accepted reply can also be sent without any list.
     */
    suspend fun replyActivityHelp(
        activityId: Long,
        id360: String,
        response: Boolean,
        collaboratorsId360: List<String>? = null,
    ): ReplyActivityHelpResponse {
        return safeApiCall {
            // The collaborator list is sent only when response is true, and a rejection always
            // sends null. For example, replyActivityHelp(5, "x", false, listOf("a")) posts
            // collaboratorsId360 = null.
            activitiesHelpApoloService.postReplyActivityHelp(
                ReplyActivityHelpRequest(activityId, id360, response, if (response) collaboratorsId360 else null)
            )
        }
    }

}
