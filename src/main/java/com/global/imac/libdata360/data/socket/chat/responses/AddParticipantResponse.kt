/*
 * Gson model holding a room and the members added to it, which arrive under the id360 key.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class AddParticipantResponse(
    @SerializedName("sala")
    val roomResponse:RoomResponse,
    @SerializedName("id360")
    val membersAdded:List<Member>
)
