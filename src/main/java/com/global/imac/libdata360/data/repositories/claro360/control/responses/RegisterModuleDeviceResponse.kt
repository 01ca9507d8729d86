/*
 * Maps the idModulo, activo and sesion_activa keys onto properties added to those inherited from
 * Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * active and sessionActive are Strings, not Booleans, so callers test their text.
 */
data class RegisterModuleDeviceResponse(
    @SerializedName("idModulo")
    val moduleId: String,
    @SerializedName("activo")
    val active: String,
    @SerializedName("sesion_activa")
    val sessionActive: String
) : Base360Response()
