/*
 * Gson maps the "id_solicitud" key to idRequest, alongside whatever BaseResponse declares.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak

import com.global.imac.global360.data.repository.claro360.responses.BaseResponse
import com.google.gson.annotations.SerializedName

data class WorkBreakRequestResponse(
    @SerializedName("id_solicitud")
    val idRequest: Int?
) : BaseResponse()
