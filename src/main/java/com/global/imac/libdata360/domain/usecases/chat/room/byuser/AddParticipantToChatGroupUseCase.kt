package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.AddParticipantInGroupRequestChat
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

/**
 * Thin wrapper that passes the request unchanged to SendRequestAdminSocketChatUseCase and returns
 * its ChatRequestResult as is.
 */
class AddParticipantToChatGroupUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    suspend operator fun invoke(
        addParticipantInGroupRequestChat: AddParticipantInGroupRequestChat
    ): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(addParticipantInGroupRequestChat)
}
