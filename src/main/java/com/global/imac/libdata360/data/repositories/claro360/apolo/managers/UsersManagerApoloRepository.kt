/*
 * Wraps the three substitute endpoints of UsersManagerApoloService for callers that want a parsed
 * body instead of a Retrofit Response. Each method hands its service call as a lambda to
 * safeApiCall, inherited from CallApiImp, which turns the Response<T> into the plain response type
 * returned here.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.usersmanager.DesignateSubstitutesRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.DesignateSubstituteResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.GetSubstituteResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.GetSubstitutesToDesignateResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class UsersManagerApoloRepository(
    private val usersManagerApoloService: UsersManagerApoloService
): CallApiImp() {

    suspend fun getSubstitutes(id360: String): GetSubstituteResponse{
        return safeApiCall { usersManagerApoloService.getSubstitutes(id360) }
    }

    suspend fun getSubstitutesToDesignate(id360: String): GetSubstitutesToDesignateResponse {
        return safeApiCall { usersManagerApoloService.getSubstitutesToDesignate(id360) }
    }

    suspend fun postDesignateSubstitutes(id360: String, substituteId360: String): DesignateSubstituteResponse {
        return safeApiCall {
            // The request object is built inside the lambda, so its construction runs within the
            // same safeApiCall block as the network call.
            val designateRequest = DesignateSubstitutesRequest(id360, substituteId360)
            usersManagerApoloService.postDesignateSubstitutes(designateRequest)
        }
    }
}
