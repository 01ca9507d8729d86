/*
 * Payload setting a new room description, sent under "descripcion" with the shared metadata.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomDescriptionRequest(
    @SerializedName("descripcion")
    val description: String,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
