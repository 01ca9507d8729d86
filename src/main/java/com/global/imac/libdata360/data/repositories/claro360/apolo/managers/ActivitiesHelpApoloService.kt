/*
 * Declares the three POST endpoints behind activity help. Each takes a JSON body and returns the
 * raw Retrofit Response, so the caller decides how to treat errors.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.GetActivityHelpCollaboratorsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.ReplyActivityHelpRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activitieshelp.RequestActivityHelpRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.GetActivityHelpCollaboratorsResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.ReplyActivityHelpResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.RequestActivityHelpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ActivitiesHelpApoloService {



    /**
     * Posts to the base help path. ActivitiesHelpApoloRepository fills the body positionally with
     * activityId, id360 and reason.
     */
    @POST("api/user-activities-help")
    suspend fun postRequestActivityHelp(
        @Body requestActivityHelpRequest: RequestActivityHelpRequest
    ): Response<RequestActivityHelpResponse>

    /**
     * Although it only reads collaborators, it is a POST because the activity id travels in the
     * body.
     */
    @POST("api/user-activities-help/collaborators")
    suspend fun postGetActivityHelpCollaborators(
        @Body getActivityHelpCollaboratorsRequest: GetActivityHelpCollaboratorsRequest
    ): Response<GetActivityHelpCollaboratorsResponse>

    /**
     * The body carries a collaborator list only for acceptances. That rule is applied in
     * ActivitiesHelpApoloRepository, not here.
     */
    @POST("api/user-activities-help/reply")
    suspend fun postReplyActivityHelp(
        @Body replyActivityHelpRequest: ReplyActivityHelpRequest
    ): Response<ReplyActivityHelpResponse>

}
