/*
 * Gson request body that pairs an id360 value with an access token serialized under the key token.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class VideoClaro360LoginRequest(

    @SerializedName("id360")
    val id360: String? = null,

    @SerializedName("token")
    val accessToken :String? = null
)
