package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.socket.chat.requests.room.AppointAsAdministratorChatRequest
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase

/**
 * Thin wrapper that passes the request unchanged to SendRequestAdminSocketChatUseCase and returns
 * its ChatRequestResult as is.
 */
class AppointAsAdministratorChatGroupUseCase(
    private val sendRequestAdminSocketChatUseCase: SendRequestAdminSocketChatUseCase
) {
    suspend operator fun invoke(
        appointAsAdministratorChatRequest: AppointAsAdministratorChatRequest
    ): SendRequestAdminSocketChatUseCase.ChatRequestResult =
        sendRequestAdminSocketChatUseCase(appointAsAdministratorChatRequest)
}
