/*
 * Payload removing one participant from a group, identified by the id360 sent under
 * "id360_elimina".
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class RemoveParticipantInGroupRequest(
    @SerializedName("id360_elimina")
    val id360ToRemove: String,
    socketCommon: SocketCommon
) : DataChatForSocketCommonRequest(socketCommon)
