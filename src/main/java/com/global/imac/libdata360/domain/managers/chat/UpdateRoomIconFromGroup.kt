/*
 * Sends a socket room's group icon URL to the server chat manager for that room id.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse

internal suspend fun updateRoomIconSocket(
    socketRoomResponse: SocketRoomResponse,
    manager: SocketChatManager
) {
    // Nothing happens if the group or icon URL is null; otherwise !! throws on a null room id.
    socketRoomResponse.roomResponse.group?.iconUrl?.let { icon ->
        manager.serverChatManager.updateRoomIcon(
            socketRoomResponse.roomResponse.id!!,
            icon
        )
    }
}
