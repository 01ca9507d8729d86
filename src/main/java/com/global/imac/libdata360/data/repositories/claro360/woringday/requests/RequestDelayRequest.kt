package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Answer of a boss to a delayed-access incident: responseStatus is "1" to approve it and "0" to
 * reject it.
 */
data class RequestDelayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_incidencia")
    val incidentId: String,
    @SerializedName("respuesta")
    val responseStatus: String
)
