/*
 * Turns a room status event into a new status for every unread message in the given room, through
 * the server chat manager's updateStatusAllMessageUnRead.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import kotlin.NoWhenBranchMatchedException

internal suspend fun handlePetitionCommute(
    status: StatusChatRoom?,
    manager: SocketChatManager,
    roomId: String
) {
    // Each non-null status makes exactly one update call: send, receive and read events give SENT,
    // DELIVERED and READ.
    when (status) {
        StatusChatRoom.MessageSend -> {
            manager.serverChatManager.updateStatusAllMessageUnRead(
                StatusChatMessage.SENT,
                roomId
            )
        }

        StatusChatRoom.MessageReceived -> {
            manager.serverChatManager.updateStatusAllMessageUnRead(
                StatusChatMessage.DELIVERED,
                roomId
            )
        }

        StatusChatRoom.MessageRead -> {
            manager.serverChatManager.updateStatusAllMessageUnRead(
                StatusChatMessage.READ,
                roomId
            )
        }

        // MessageReceivedAndRead gives READ, the same as MessageRead, not DELIVERED.
        StatusChatRoom.MessageReceivedAndRead -> {
            manager.serverChatManager.updateStatusAllMessageUnRead(
                StatusChatMessage.READ,
                roomId
            )
        }
        // A null status throws NoWhenBranchMatchedException, so no message status changes.
        null -> throw NoWhenBranchMatchedException()
    }
}
