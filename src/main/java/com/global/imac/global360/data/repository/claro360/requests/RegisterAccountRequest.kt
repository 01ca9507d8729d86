/*
 * Holds sign-up fields for a new account; Gson writes each one under the key in its SerializedName
 * annotation.
 */
package com.global.imac.global360.data.repository.claro360.requests

import com.google.gson.annotations.SerializedName

data class RegisterAccountRequest(
    @SerializedName("nombre")
    val name: String,
    @SerializedName("apellido_paterno")
    val lastName: String,
    @SerializedName("apellido_materno")
    val maternalName: String,
    @SerializedName("correo")
    val email: String,
    @SerializedName("contrasenia")
    val password: String,
    @SerializedName("cuenta_validada")
    val isAccountValidate: String = "1"
)
