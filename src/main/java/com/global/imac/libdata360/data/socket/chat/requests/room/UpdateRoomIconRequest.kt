/*
 * Payload setting the room icon, a string sent under "icono" with the shared metadata.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomIconRequest(
    @SerializedName("icono")
    val newIconUrl: String,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
