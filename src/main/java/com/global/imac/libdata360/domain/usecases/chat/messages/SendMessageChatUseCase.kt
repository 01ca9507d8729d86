/*
 * Saves an outgoing chat message locally, then its attached files, then sends it through the
 * socket chat manager. The local insert must come first because the messageId it assigns is
 * carried into both the file rows and the outgoing request.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.requests.toMessageRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel

/**
 * Use Case responsavel por enviar uma messagem no chat
 */
class SendMessageChatUseCase(
    private val chatMessageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository
) {

    private val socketChatManager: SocketChatManager = LibData360Provider.provideSocketChatManager()

    suspend fun invoke(
        chatMessageModel: ChatMessageModel,
        nameOfGroup: String? = null,
        urlProfileGroup: String? = null
    ) {
        // One user-data read supplies the sender's socket id and email for storage, plus the
        // session and socket ids for the request.
        val userData = Datastore360.getDataUser()

        // The !! throws if the repository returns null, so no files are stored and nothing is
        // sent.
        val messageEntity = chatMessageLocalRepository.insertMessage(
            chatMessageModel.toMessageEntity(
                socketId = userData.socketId,
                emailThatSendMessage = userData.email
            )
        )!!

        // The copy carries the id from the stored row, so the request refers to the local message.
        val model = chatMessageModel.copy(messageId = messageEntity.messageId)

        // With no attachments the file repository is skipped; otherwise each file is linked to the
        // new messageId, and the map throws if that id is null.
        if (chatMessageModel.filesChatMessageModel.isNotEmpty()){
            val files = chatMessageModel.filesChatMessageModel.map { file ->
                file.toFileMessageEntity(messageEntity.messageId!!)
            }
            fileMessageLocalRepository.insertAll(*files.toTypedArray())
        }

        val messageRequest = model.toMessageRequest(
            sessionId = userData.sessionId,
            socketId = userData.socketId,
            nameOfGroup = nameOfGroup,
            urlProfileGroup = urlProfileGroup
        )

        // This runs only after both local writes succeed, since any earlier exception propagates
        // out of invoke.
        socketChatManager.sendMessage(messageRequest)

    }

}
