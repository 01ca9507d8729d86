/*
 * Passes each member, in list order, to the server chat manager's addParticipantToRoom; an empty
 * list makes no call.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse

internal suspend fun syncMembersAdded(
    members: List<UserRoomResponse>,
    manager: SocketChatManager
) {
    for (member in members) {
        manager.serverChatManager.addParticipantToRoom(member)
    }
}
