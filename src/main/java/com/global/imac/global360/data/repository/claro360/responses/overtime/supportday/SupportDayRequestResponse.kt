/*
 * Gson fills idRequest from the JSON key id_solicitud, leaving it null when absent, on top of
 * Base360Response.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.supportday

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class SupportDayRequestResponse(
    @SerializedName("id_solicitud")
    val idRequest: Int?
): Base360Response()
