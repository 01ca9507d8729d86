package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * The other user of a private room, used for its title and picture.
 */
data class UserDataResponse(
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("img")
    val urlIcon: String? = null
)
