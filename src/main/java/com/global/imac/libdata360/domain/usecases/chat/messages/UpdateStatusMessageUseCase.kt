package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Updates the delivery status of local messages when the server reports it.
 */
class UpdateStatusMessageUseCase(
    private val chatMessageLocalRepository: ChatMessageLocalRepository
) {
    /**
     * One message, found by its local id, then its server id, then its android id.
     */
    suspend fun oneMessage(
        statusChatMessage: StatusChatMessage,
        localId: Long? = null,
        serverId: String? = null,
        androidId: String? = null
    ): Result<Unit> {
        return try {
            chatMessageLocalRepository.updateStatusMessage(
                statusMessageId = statusChatMessage.statusId,
                messageId = localId,
                serverId = serverId,
                androidId = androidId
            )
            chatMessageLocalRepository.reloadOpenMessages()
            Result.Success(Unit)
        } catch (exc: Exception) {
            Result.Error(exc.message.toString())
        }
    }

    /**
     * Every message of the room that is not read yet.
     */
    suspend fun allMessagesUnRead(
        statusChatMessage: StatusChatMessage,
        roomId: String
    ): Result<Unit> {
        return try {
            chatMessageLocalRepository.updateStatusAllMessageUnRead(statusChatMessage.statusId, roomId)
            Result.Success(Unit)
        } catch (exc: Exception) {
            Result.Error(exc.message.toString())
        }
    }
}
