/*
 * Forwards a RemoveAsAdministratorChatRequest to the injected admin socket sender and returns its
 * ChatRequestResult unchanged.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.RemoveAsAdministratorChatRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

class RemoveAsAdministratorChatGroupUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    /**
     * Nothing is caught or mapped here, so any exception from the sender reaches the caller.
     */
    suspend operator fun invoke(
        removeAsAdministratorChatRequest: RemoveAsAdministratorChatRequest
    ): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(removeAsAdministratorChatRequest)
}
