/*
 * Gson model pairing a room with the nullable id360 of the user whose administrator role changed.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class AddOrRemoveAsAdministratorResponse(
    @SerializedName("sala")
    val roomResponse:RoomResponse,
    @SerializedName("id360")
    val id360UserAffected:String?,
)
