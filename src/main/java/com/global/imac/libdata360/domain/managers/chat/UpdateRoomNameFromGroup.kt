/*
 * Sends a socket room's group name to the server chat manager for that room id.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse

internal suspend fun updateRoomNameSocket(
    socketRoomResponse: SocketRoomResponse,
    manager: SocketChatManager
) {
    // No update is made when the group or name is null; a null room id throws through !!.
    socketRoomResponse.roomResponse.group?.name?.let { name ->
        manager.serverChatManager.updateRoomName(
            socketRoomResponse.roomResponse.id!!,
            name
        )
    }
}
