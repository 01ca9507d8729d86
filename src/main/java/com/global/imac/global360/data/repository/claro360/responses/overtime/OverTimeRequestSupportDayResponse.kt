/*
 * Gson model with one nullable Int read from id_solicitud, plus whatever BaseResponse itself
 * declares.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime

import com.global.imac.global360.data.repository.claro360.responses.BaseResponse
import com.google.gson.annotations.SerializedName

data class OverTimeRequestSupportDayResponse(
    @SerializedName("id_solicitud")
    val idRequest: Int?
) : BaseResponse()
