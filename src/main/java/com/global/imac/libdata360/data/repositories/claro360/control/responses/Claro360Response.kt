/*
 * Gson reads this response through the @SerializedName keys. Each field is a nullable String that
 * defaults to null, so a key missing from the JSON stays null.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class Claro360Response(
    @SerializedName("correo")
    val email: String? = null,
    @SerializedName("token")
    val accessToken: String? = null,
    @SerializedName("actualizar_contrasena")
    val updatePassword: String? = null,
    @SerializedName("telefono")
    val phoneNumber: String? = null
)
