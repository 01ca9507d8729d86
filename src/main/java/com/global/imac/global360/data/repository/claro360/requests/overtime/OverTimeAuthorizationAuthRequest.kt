/*
 * Request body pairing an authorization id with a state id, alongside id360 and a timezone string.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName

data class OverTimeAuthorizationAuthRequest(
    val id360: String,
    @SerializedName("id_autorizacion") val idAuthorization: Int,
    @SerializedName("id_estado") val idState: Int,
    val timezone: String
)
