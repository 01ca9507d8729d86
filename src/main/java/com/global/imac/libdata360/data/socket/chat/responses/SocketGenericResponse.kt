package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Fields common to the chat socket events: the room, the user who caused the event and, for
 * system, typing and recording events, its text. Any of them may be absent.
 */
data class SocketGenericResponse(
    @SerializedName("id_sala")
    val roomId: String? = null,
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("mensaje")
    val message: String? = null
)
