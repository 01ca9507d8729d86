package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * token is the bearer that Interceptor360 puts in the Authorization header. Gson can still leave
 * it null when the key is missing, so readers check it before use.
 */
data class TokenAuth360Response(
    @SerializedName("token")
    val token: String
) : Base360Response()
