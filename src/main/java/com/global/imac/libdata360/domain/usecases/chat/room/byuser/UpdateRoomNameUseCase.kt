/*
 * Delegates an UpdateRoomNameRequest to the injected admin socket sender and returns the sender's
 * ChatRequestResult as is.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomNameRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

class UpdateRoomNameUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    /**
     * Exceptions from the sender are not caught here and reach the caller.
     */
    suspend operator fun invoke(
        updateRoomNameRequest: UpdateRoomNameRequest
    ): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(updateRoomNameRequest)
}
