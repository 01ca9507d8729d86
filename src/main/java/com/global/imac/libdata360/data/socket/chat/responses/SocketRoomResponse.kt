package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Group events that carry the whole room under "sala" (icon, subject, description, lock). Like its
 * siblings the room is typed non-null, but Gson leaves it null when the key is missing, so
 * SocketChatManager checks it.
 */
data class SocketRoomResponse(
    @SerializedName("sala")
    val roomResponse: RoomResponse
)
