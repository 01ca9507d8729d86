/*
 * Registration reply that adds the verification URL, id360 and token to what Base360Response
 * carries.
 */
package com.global.imac.global360.data.repository.claro360.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key missing from the JSON can leave a non-null property
 * null.
 */
data class RegisterAccountResponse(
    @SerializedName("url_verificacion")
    val verificationUrl: String,
    @SerializedName("id360")
    val id360: String,
    @SerializedName("token")
    val token: String
) : Base360Response()
