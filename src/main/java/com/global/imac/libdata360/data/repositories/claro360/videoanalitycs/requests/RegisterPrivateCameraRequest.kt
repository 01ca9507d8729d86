/*
 * Body for postRegisterPrivateCamera. Every field is nullable, and Gson by default leaves null
 * fields out of the JSON rather than writing them as null. The user id is an Int, while the 360
 * user id is a Long.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class RegisterPrivateCameraRequest(
    @SerializedName("id_camara")
    val cameraId: Long?,
    @SerializedName("nombre")
    val cameraName: String?,
    @SerializedName("id_usuario")
    val userId: Int?,
    @SerializedName("id_usuario360")
    val user360Id: Long?,
    @SerializedName("direccion")
    val address: String?,
    @SerializedName("latitud")
    val latitude: String?,
    @SerializedName("longitud")
    val longitude: String?
)
