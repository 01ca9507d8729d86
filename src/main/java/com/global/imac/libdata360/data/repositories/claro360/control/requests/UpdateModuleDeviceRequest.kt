/*
 * Body for updating a device record; only id360 and deviceId are required, and id360 serializes
 * under its property name since it has no serialized name.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * Every optional flag and coordinate is a string, and "modulo" defaults to "dispositivos" unless a
 * caller overrides it.
 */
data class UpdateModuleDeviceRequest(

    val id360: String,

    @SerializedName("id_dispositivo")
    val deviceId: String,

    @SerializedName("sesion_activa")
    val sessionActive: String? = null,

    @SerializedName("lat")
    val latitude: String? = null,

    @SerializedName("lng")
    val longitude: String? = null,

    @SerializedName("firebase_token")
    val firebaseToken: String? = null,

    @SerializedName("activo")
    val active: String? = null,

    @SerializedName("modulo")
    val module: String = "dispositivos"

)
