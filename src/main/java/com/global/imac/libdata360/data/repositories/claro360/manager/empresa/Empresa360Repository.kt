/*
 * Fetches an auth token for the 360 platform. The request is built from the user data stored in
 * Datastore360 and sent through Auth360Service, with safeApiCall turning the service result into a
 * TokenAuth360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.empresa

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Auth360Service
import com.global.imac.libdata360.data.repositories.claro360.control.requests.TokenAuth360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.TokenAuth360Response
import com.global.imac.libdata360.domain.network.CallApiImp

class Empresa360Repository(
    val auth360Service: Auth360Service
):CallApiImp() {

    suspend fun getAuthToken():TokenAuth360Response = safeApiCall {
        // The stored user is read inside the safeApiCall block, so each call sends the current
        // saved ids rather than values captured earlier.
        val model            = Datastore360.getDataUser()
        val moduleDeviceId   = model.moduleDeviceId
        val id360            = model.id360
        val sessionId        = model.sessionId
        // The arguments are positional: id360, then moduleDeviceId, then sessionId, so reordering
        // them here would fill the wrong request fields.
        val request          = TokenAuth360Request(id360,moduleDeviceId,sessionId)
        auth360Service.getAuthToken(request)
    }
}
