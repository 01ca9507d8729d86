/*
 * Gson model for an overtime request reply, holding a nullable id read from JSON key id_solicitud.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime

import com.global.imac.global360.data.repository.claro360.responses.BaseResponse
import com.google.gson.annotations.SerializedName

data class OverTimeRequestOverTimeResponse(
    @SerializedName("id_solicitud")
    val idRequest: Int?
) : BaseResponse()
