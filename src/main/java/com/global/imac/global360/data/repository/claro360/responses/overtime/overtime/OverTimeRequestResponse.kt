/*
 * Holds a request id and error text on top of Base360Response.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.overtime

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a body without id_solicitud yields a null idRequest.
 */
data class OverTimeRequestResponse (
        @SerializedName("id_solicitud")
        val idRequest: Int? = null,
        val error: String? = null
) : Base360Response()
