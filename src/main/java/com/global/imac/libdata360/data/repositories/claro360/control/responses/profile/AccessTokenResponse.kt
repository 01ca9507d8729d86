/*
 * Gson model for a response carrying an access token, its success and failure flags and a message.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps an empty string or false.
 */
data class AccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = "",
    val success: Boolean? = false,
    val failure: Boolean? = false,
    @SerializedName("mensaje")
    val message: String? = ""
)
