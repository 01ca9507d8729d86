package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of registro_modulo for the "dispositivos" module: registers this device for the user, or
 * closes its session when the session flag is "0". The keys are those of DevicesResponse and
 * UpdateModuleDeviceRequest; active follows the session flag.
 *
 * Callers name the same values in different ways (deviceId / deviceID / android_id /
 * strDeviceID, ...), so the constructor takes every spelling and each key is filled from
 * whichever one was given. Only the properties below are sent.
 */
class RegisterModuleDeviceRequest(
    id360: String? = null,
    deviceId: String? = null,
    firebaseToken: String? = null,
    sessionActive: String? = null,
    latitude: String? = null,
    longitude: String? = null,
    osVersion: String? = null,
    phone: String? = null,
    email: String? = null,
    token360: String? = null,
    deviceID: String? = null,
    ifCredential: String? = null,
    latitud: String? = null,
    longitud: String? = null,
    android_id: String? = null,
    status: String? = null,
    intUserId: String? = null,
    strFirebaseToken: String? = null,
    strlatitud: String? = null,
    strlongitud: String? = null,
    strDeviceID: String? = null,
    intmodulid: String? = null
) {
    @SerializedName("id360")
    val id360: String = id360 ?: intUserId ?: ""

    @SerializedName("id_dispositivo")
    val deviceId: String = deviceId ?: deviceID ?: android_id ?: strDeviceID ?: ""

    @SerializedName("firebase_token")
    val firebaseToken: String = firebaseToken ?: token360 ?: strFirebaseToken ?: ""

    @SerializedName("sesion_activa")
    val sessionActive: String = sessionActive ?: ifCredential ?: status ?: "1"

    @SerializedName("activo")
    val active: String = this.sessionActive

    @SerializedName("lat")
    val latitude: String = latitude ?: latitud ?: strlatitud ?: ""

    @SerializedName("lng")
    val longitude: String = longitude ?: longitud ?: strlongitud ?: ""

    @SerializedName("modulo")
    val module: String = "dispositivos"

    @SerializedName("so")
    val so: String = osVersion ?: ""

    @SerializedName("modelo")
    val model: String = ""

    @SerializedName("origen")
    val origin: String = ""

    @SerializedName("id_proyecto")
    val idProject: String = ""

    @SerializedName("telefono")
    val phone: String = phone ?: ""

    @SerializedName("correo")
    val email: String = email ?: ""
}
