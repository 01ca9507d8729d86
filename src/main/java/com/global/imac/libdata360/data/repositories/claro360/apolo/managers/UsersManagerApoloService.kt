/*
 * Declares the Retrofit endpoints for substitutes: two lookups keyed by a user's id360 and one
 * designation post. Each is a suspend function returning the raw Response, so the status code and
 * body are left for the repository to interpret.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.usersmanager.DesignateSubstitutesRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.DesignateSubstituteResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.GetSubstituteResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.GetSubstitutesToDesignateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UsersManagerApoloService {

    @GET("api/substitutes/{id360}")
    suspend fun getSubstitutes(@Path("id360") id360: String): Response<GetSubstituteResponse>

    @GET("api/substitutes/{id360}/lower-level-collaborators")
    suspend fun getSubstitutesToDesignate(@Path("id360") id360: String): Response<GetSubstitutesToDesignateResponse>

    /**
     * The body is serialized by whatever converter the Retrofit instance uses.
     */
    @POST("api/substitutes/designate")
    suspend fun postDesignateSubstitutes(@Body designateSubstitutesRequest: DesignateSubstitutesRequest):
            Response<DesignateSubstituteResponse>
}
