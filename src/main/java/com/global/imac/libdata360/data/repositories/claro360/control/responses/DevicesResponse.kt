/*
 * Holds one device record that Gson parses, with each JSON key mapped to a property through
 * @SerializedName. Every field is a nullable String that defaults to null, including flag-like
 * values such as sesion_activa and activo, so callers must null-check and parse them themselves.
 * The JSON keys modulo and idModulo are separate and land in module and moduleId.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class DevicesResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("modulo")
    val module: String? = null,
    @SerializedName("id_dispositivo")
    val deviceId: String? = null,
    @SerializedName("firebase_token")
    val firebaseToken: String? = null,
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("sesion_activa")
    val sessionActive: String? = null,
    @SerializedName("so")
    val so: String? = null,
    @SerializedName("modelo")
    val model: String? = null,
    @SerializedName("origen")
    val origin: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("idModulo")
    val moduleId: String? = null,
    @SerializedName("id_proyecto")
    val projectId: String? = null
)
