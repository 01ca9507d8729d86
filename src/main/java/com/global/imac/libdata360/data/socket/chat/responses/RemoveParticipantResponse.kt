/*
 * Gson-decoded payload that pairs the room, sent under "sala", with the removed member's id360,
 * which may be null.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class RemoveParticipantResponse(
    @SerializedName("sala")
    val roomResponse: RoomResponse,
    @SerializedName("id360")
    val id360Removed: String?
)
