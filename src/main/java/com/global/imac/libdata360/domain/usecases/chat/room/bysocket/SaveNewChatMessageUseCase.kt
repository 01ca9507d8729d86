/*
 * Saves chat messages that arrive over a socket into the local Room database, either one at a time
 * with a Result or as a batch. Each message goes through newMessage, which looks it up by server
 * id or Android id and then either updates the stored row or inserts a new one with its file rows.
 * Audio recordings, recognized by extension, take their own path in which the message text becomes
 * the file's url. The room preview is refreshed after any audio message and after every newly
 * inserted message. Open messages are reloaded once the single message or the whole batch has been
 * processed.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import android.util.Log
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.utils.DateUtils

class SaveNewChatMessageUseCase(private val roomLocalRepository: RoomLocalRepository, private val chatMessageLocalRepository: ChatMessageLocalRepository, private val fileMessageLocalRepository: FileMessageLocalRepository) {

    /**
     * Any exception from saving or reloading becomes Result.Error with the exception's message,
     * and reloadOpenMessages runs only after the save has succeeded.
     */
    suspend operator fun invoke(messageResponse: MessageResponse, lastActivityAt : Long?): Result<Unit> {
        try {

            newMessage(messageResponse,lastActivityAt)
            chatMessageLocalRepository.reloadOpenMessages()

            return Result.Success(Unit)

        } catch (exception: Exception) {
            exception.printStackTrace()

            Log.w("ErrorSaveMessage","We can't save the message with id ${messageResponse.idMessage}, cause : $Unit")

            return Result.Error(exception.message.toString())
        }

    }

    /**
     * A message that fails is logged and skipped, so the rest of the list is still saved. The
     * reload runs once at the end, outside the try, so an exception from it reaches the caller.
     */
    suspend operator fun invoke(messageResponses: List<MessageResponse>, lastActivityAt : Long?){
        messageResponses.forEach{ messageResponse ->
            try {

                newMessage(messageResponse,lastActivityAt)

            } catch (exception: Exception) {
                exception.printStackTrace()

                exception.printStackTrace()
                Log.w("ErrorSaveMessage","We can't save the message with id ${messageResponse.idMessage}, cause : $Unit")
            }

        }
        chatMessageLocalRepository.reloadOpenMessages()
    }

    private suspend fun newMessage(messageResponse: MessageResponse,lastActivityAt : Long?)
    {
        // Audio recordings refresh the preview whether they are new or already stored, unlike
        // other messages.
        if(TypeFileOfMessageModel.RECORDING_AUDIO.extensions.contains(messageResponse.extension)){
            messageRecordAudio(messageResponse)
            updatePreviewRoom(messageResponse,lastActivityAt)
            return
        }

        var messageRegisteredOnDatabase = getMessageDataBase(messageResponse)

        // Si existe en la base de datos, actualice el mensaje
        if (messageRegisteredOnDatabase != null) {

            val textOfMessage = messageResponse.textOfMessage
            // Only the exact value "0" marks the message as deleted, and a null active gives
            // false.
            val isDelete = messageResponse.active.equals("0")
            val dateUpdate = messageResponse.dateUpdated
            val timeUpdate = messageResponse.timeUpdate

            // Both date and time must be non-empty, otherwise updateAt becomes null and overwrites
            // any value stored before.
            var dateUpdateMillis : Long?
            if(dateUpdate.isNullOrEmpty() || timeUpdate.isNullOrEmpty()){
                dateUpdateMillis = null
            }else{
                dateUpdateMillis = DateUtils.parseServerDateToMillis(dateUpdate,timeUpdate)
            }

            // The echo of a message sent from here brings the server's id and status.
            messageRegisteredOnDatabase =
                    messageRegisteredOnDatabase.copy(
                            textOfMessage = textOfMessage,
                            updateAt = dateUpdateMillis,
                            deleted = isDelete,
                            serverId = messageResponse.idMessage ?: messageRegisteredOnDatabase.serverId,
                            statusMessageId = messageResponse.statusMessageId ?: messageRegisteredOnDatabase.statusMessageId
                    )

            // Updating an existing non-audio message does not touch the room preview.
            updateMessage(messageRegisteredOnDatabase)

        } else {

            val messageEntityRegistered = saveNewMessage(messageResponse)

            // Verifica si hay archivos, si existen se guardan.
            if (messageResponse.fileMessages != null && messageResponse.fileMessages.any()) {
                // Every file response becomes a row linked to the new message's id and is passed
                // as varargs. If the insert returns null or an entity without messageId, the !!
                // throws, and each invoke catches that.
                fileMessageLocalRepository.insertAll(*(messageResponse.fileMessages.map { fileMessageResponse ->

                    val typeFile = TypeFileOfMessageModel.getByExtension(fileMessageResponse.extension)

                    // The duration is taken from the message-level durationOfFileAudio and applies
                    // only to files typed as audio. A value such as "12.5" fails toLong and gives
                    // null instead of throwing.
                    val durationFile : Long? = if(typeFile == TypeFileOfMessageModel.RECORDING_AUDIO) runCatching { messageResponse.durationOfFileAudio?.toLong() }.getOrNull() else null

                    fileMessageResponse.toFileMessageEntity(idMessageDown = messageEntityRegistered!!.messageId!!,durationFile,typeFile)

                }).toTypedArray())

            }

            updatePreviewRoom(messageResponse,lastActivityAt)
        }
    }

    /**
     * Only a failure of the repository call, including a null idRoom hitting !!, is logged and
     * dropped, so it never fails the save. getPreviewRoom runs outside runCatching.
     */
    private suspend fun updatePreviewRoom(messageResponse: MessageResponse,lastActivityAt : Long?) {
        val previewRoom = messageResponse.getPreviewRoom()
        runCatching {
            roomLocalRepository.updatePreviewRoom(messageResponse.idRoom!!,previewRoom, lastActivityAt)
        }.onFailure {
            Log.e("save_new_message","No fue posible actualizar el preview de la sala ${messageResponse.idRoom}")
        }
    }

    /**
     * Handles audio messages, with the same update-or-insert split as newMessage but with a
     * different layout for the rows.
     */
    private suspend fun messageRecordAudio(messageResponse: MessageResponse)
    {
        var messageRegisteredOnDatabase = getMessageDataBase(messageResponse)

        // Si existe en la base de datos, actualice el estado del mensaje
        if (messageRegisteredOnDatabase != null) {

            val isDelete = messageResponse.active.equals("0")
            val dateUpdate = messageResponse.dateUpdated
            val timeUpdate = messageResponse.timeUpdate

            var dateUpdateMillis : Long?
            if(dateUpdate.isNullOrEmpty() || timeUpdate.isNullOrEmpty()){
                dateUpdateMillis = null
            }else{
                dateUpdateMillis = DateUtils.parseServerDateToMillis(dateUpdate,timeUpdate)
            }

            // Only updateAt and deleted change, and the stored text stays as saved, because the
            // audio's url lives in the file row.
            messageRegisteredOnDatabase =
                    messageRegisteredOnDatabase.copy(
                            updateAt = dateUpdateMillis,
                            deleted = isDelete
                    )

            updateMessage(messageRegisteredOnDatabase)

        }else{

            // The text and extension go to the file entity, not to the message itself
            var messageEntityRegistered = saveNewMessage(messageResponse.copy(textOfMessage = null, extension = null))

            // The file row gets zero size and duration, and a name built from the current time.
            // The original text (the audio's url) is kept as url.
            val fileMessageEntity = FileMessageEntity(
                messageId = messageEntityRegistered!!.messageId!!,
                url = messageResponse.textOfMessage ?: "",
                typeFile = "RECORDING_AUDIO",
                name = "record_audio_${System.currentTimeMillis()}",
                size = 0L,
                duration = 0L,
                extension = messageResponse.extension!!,
                status = "NOT_DOWNLOADED"
            )

            // Without this row the new audio message would have no url, since its own text was
            // cleared before the insert.
            fileMessageLocalRepository.insert(fileMessageEntity)

        }

    }

    /**
     * Matching on either id lets a message that was first saved locally, and so has no server id
     * yet, be found again when its echo arrives.
     */
    private suspend fun getMessageDataBase(messageResponse: MessageResponse): MessageEntity? =
        chatMessageLocalRepository.getMessageEntityByDifferentIds(
            serverId = messageResponse.idMessage,
            androidId = messageResponse.idAndroid
        )

    /**
     * Callers use the returned entity's messageId as the foreign key for file rows, so it must
     * carry the generated id.
     */
    private suspend fun saveNewMessage(messageResponse: MessageResponse): MessageEntity? =
            chatMessageLocalRepository.insertMessage(messageResponse.toMessageEntity())

    /**
     * Only the single-message invoke turns a failure here into Result.Error. The batch invoke logs
     * it and moves on.
     */
    private suspend fun updateMessage(messageEntity: MessageEntity) =
            chatMessageLocalRepository.updateMessage(messageEntity)

}
