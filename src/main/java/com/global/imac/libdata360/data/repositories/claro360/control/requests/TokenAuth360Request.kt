package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * Identifies the session the bearer token is issued for: the user, the device registration
 * (module id returned by registro_modulo) and the login session id.
 */
data class TokenAuth360Request(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("idModulo")
    val moduleDeviceId: String,
    @SerializedName("id_sesion")
    val sessionId: String
)
