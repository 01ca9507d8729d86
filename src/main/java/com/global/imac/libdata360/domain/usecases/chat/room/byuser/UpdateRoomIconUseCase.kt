/*
 * Delegates an UpdateRoomIconRequest to the injected admin socket sender and returns its
 * ChatRequestResult unchanged.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomIconRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

class UpdateRoomIconUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    /**
     * There is no try/catch here, so sender failures propagate to the caller.
     */
    suspend operator fun invoke(
        updateRoomIconRequest: UpdateRoomIconRequest
    ): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(updateRoomIconRequest)
}
