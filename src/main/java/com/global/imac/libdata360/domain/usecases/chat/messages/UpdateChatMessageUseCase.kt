package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel

class UpdateChatMessageUseCase(
    private val chatMessageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository
) {

    /**
     *
     * @param messageModel Model of Message
     * @param updateFiles Whether the files of the message are also updated in the local base, default false
     */
    suspend fun invoke(
        messageModel: ChatMessageModel,
        updateFiles: Boolean = false
    ) {
        try {
            // A null, zero or negative localId is rejected. The exception is printed and rethrown
            // below, so nothing is written and the caller sees the failure.
            val localId = messageModel.localId.takeIf { it != null && it > 0L }
                ?: throw IllegalArgumentException("Not possible save one message without localId")

            val dataUser = Datastore360.getDataUser()
            // The timestamp is set on the passed model itself, so the caller also sees the new
            // updatedAt.
            messageModel.updatedAt = System.currentTimeMillis()

            val messageEntity = messageModel.toMessageEntity(
                socketId = dataUser.socketId
            )
            chatMessageLocalRepository.updateMessage(messageEntity)

            // Files are updated only on request and only when the message has some. They are keyed
            // by localId.
            if (updateFiles && messageModel.filesChatMessageModel.isNotEmpty()) {
                val files = messageModel.filesChatMessageModel.map { files ->
                    files.toFileMessageEntity(localId)
                }
                fileMessageLocalRepository.updateAll(*files.toTypedArray())
            }
        } catch (e: Exception) {
            // Any failure, including a rejected localId or a repository error, is printed and
            // rethrown, so callers know nothing was saved.
            e.printStackTrace()
            throw e
        }
    }

}
