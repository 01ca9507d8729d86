/*
 * Payload renaming the room, with the new name sent under "nombre" alongside the shared metadata.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomNameRequest(
    @SerializedName("nombre")
    val newName: String,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
