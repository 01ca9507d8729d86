/*
 * Wraps the meeting-call endpoint so callers get a Call360Response directly instead of a Retrofit
 * Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting.Call360Response
import com.global.imac.libdata360.domain.network.CallApiImp

class Empresas360Repository(

    private val empresas360Service: Empresas360Service

) : CallApiImp() {

    suspend fun createCall360(call360Request: Call360Request): Call360Response {

        // The request is passed as a lambda to the inherited safeApiCall, whose result type
        // matches this method's return type.
        return safeApiCall {
            empresas360Service.postCreateCall360(call360Request)
        }

    }

}
