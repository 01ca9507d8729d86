/*
 * Payload adding participants to a chat room: the Id360Model list goes under "participantes",
 * beside the shared metadata.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.global.imac.libdata360.domain.models.common.Id360Model
import com.google.gson.annotations.SerializedName

class AddParticipantInGroupRequestChat(
    @SerializedName("participantes")
    val participants: List<Id360Model>,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
