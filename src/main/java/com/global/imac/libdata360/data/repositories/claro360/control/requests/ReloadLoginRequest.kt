/*
 * Body for reloading a login; both fields default to null, so either can be left unset.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

data class ReloadLoginRequest(

    @SerializedName("id360")
    val id360: String? = null,

    @SerializedName("token")
    val accessToken: String? = null

)
