/*
 * Sends an image URL to the human-detection endpoint through IAPgcService. The URL is wrapped in a
 * DetectHumanRequest, and safeApiCall unwraps the response into a DetectHumanResponse.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.ia360

import com.global.imac.libdata360.data.repositories.claro360.requests.ia360.DetectHumanRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.ia360.DetectHumanResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class IAPgcRepository(
    private val iAPgcService: IAPgcService
):CallApiImp() {

    suspend fun detectPersonByUrlImage(urlImage:String?):DetectHumanResponse = safeApiCall {
        // A null urlImage is not checked here; it goes into the request unchanged.
        val request = DetectHumanRequest(urlImage)
        iAPgcService.postDetectHuman(request)
    }
}
