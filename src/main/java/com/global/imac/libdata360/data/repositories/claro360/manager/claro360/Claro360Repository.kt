/*
 * Updates the user's password on the 360 platform. The repository runs the Retrofit call inside
 * safeApiCall, inherited from CallApiImp, which turns the service's Response into the
 * Generic360Response that the method returns.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.claro360

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.requests.claro360.UpdatePassword360Request
import com.global.imac.libdata360.domain.network.CallApiImp

class Claro360Repository(
    private val claro360Service: Claro360Service
):CallApiImp(){
    //Actualiza el password en 360
    suspend fun changePassword360(updatePassword360Request: UpdatePassword360Request): Generic360Response = safeApiCall {  claro360Service.postChangePassword(updatePassword360Request) }
}
