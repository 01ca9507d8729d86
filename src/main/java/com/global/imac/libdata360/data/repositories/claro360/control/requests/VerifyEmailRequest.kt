/*
 * Body for email verification; the email is required while the nickname sent as "usuario" is
 * optional.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(

    @SerializedName("correo")
    val email: String,

    @SerializedName("usuario")
    val nickname: String? = null

)
