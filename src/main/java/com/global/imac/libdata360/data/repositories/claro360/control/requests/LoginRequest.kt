package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * The user may type an email or a nickname; callers send the same text in both keys and the
 * server matches whichever applies.
 */
data class LoginRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("usuario")
    val username: String,
    @SerializedName("correo")
    val email: String
)
