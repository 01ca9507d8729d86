/*
 * Sends a socket room's group description to the server chat manager for that room id.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse

internal suspend fun updateRoomDescriptionSocket(
    socketRoomResponse: SocketRoomResponse,
    manager: SocketChatManager
) {
    // A null group or description skips the update; a null room id throws through !!.
    socketRoomResponse.roomResponse.group?.description?.let { description ->
        manager.serverChatManager.updateRoomDescription(
            socketRoomResponse.roomResponse.id!!,
            description
        )
    }
}
