/*
 * Fetches a chat room's messages from the server and passes them to SaveNewChatMessageUseCase for
 * local storage. untilId and allMessages build a LoadMessagesRequest carrying the current socket
 * id and timezone, and both go through syncMessages. syncMessages picks a full-room load or a load
 * that starts from a message id. When no id is given, it falls back to the server id of the newest
 * stored message. Two private helpers can also write MessageResponse lists straight into the Room
 * repositories: one upserts each message, the other bulk-inserts and then attaches files.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import android.icu.util.TimeZone
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toFileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.LoadMessagesRequest
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.utils.DateUtils

class SynchronizeMessagesRoomUseCase(
    private val commuteRepository: CommuteRepository,
    private val messageLocalRepository: ChatMessageLocalRepository,
    private val fileMessageLocalRepository: FileMessageLocalRepository,
    private val saveNewChatMessageUseCase: SaveNewChatMessageUseCase,
) {
    /**
     * Loads messages starting from lastMessageId. If lastMessageId is null, syncMessages uses the
     * newest stored message's server id instead, or a full load when none is stored. The timezone
     * defaults to the device's ICU zone id.
     */
    suspend fun untilId(
        userId: String, roomId: String, lastMessageId:String?, updateRoomLastActivityAt: Boolean,
        timeZone: String = TimeZone.getDefault().id
    ): Result<Unit> {
        // The socket id read from Datastore360 goes into the request alongside the user, room and
        // timezone.
        val idSocket = Datastore360.getSocketId()
            val request = LoadMessagesRequest(userId, roomId, timeZone, null, null, idSocket, lastMessageId)
        return syncMessages(request, fromRoom = false, updateRoomLastActivityAt = updateRoomLastActivityAt)
    }

    /**
     * Always requests the whole room, because lastMessageId is null and fromRoom is true.
     */
    suspend fun allMessages(
        userId: String, roomId: String, updateRoomLastActivityAt: Boolean,
        timeZone: String = TimeZone.getDefault().id
    ): Result<Unit> {
        val idSocket = Datastore360.getSocketId()
        val request = LoadMessagesRequest(userId, roomId, timeZone, null, null, idSocket, null)
        return syncMessages(request, fromRoom = true, updateRoomLastActivityAt = updateRoomLastActivityAt)
    }

    /**
     * Returns Success once the fetched response has been handed to the saver. Any Exception from
     * the fetch or the save becomes an Error whose text is the exception message, or "null" when
     * the exception has none.
     */
    private suspend fun syncMessages(
        loadMessagesRequest: LoadMessagesRequest, fromRoom: Boolean,
        updateRoomLastActivityAt: Boolean = true
    ): Result<Unit> {
        return try {
            // The branches are checked in order. fromRoom wins even when an id is set, and a
            // non-null lastMessageId is used as given.
            val messagesResponse = when {
                fromRoom -> commuteRepository.getMessagesFromRoom(loadMessagesRequest)
                loadMessagesRequest.lastMessageId != null -> commuteRepository.getMessagesFromRoomForId(loadMessagesRequest)
                else -> {
                    // A failure while reading the local database is treated the same as an empty
                    // room, so the lookup never aborts the sync.
                    val lastServerId = try { messageLocalRepository.getLastCreatedMessage(loadMessagesRequest.roomId)?.serverId } catch (_: Throwable) { null }
                    if (lastServerId == null) {
                        // With nothing stored locally, the call recurses as a full-room load. Its
                        // result is returned straight away, and it handles its own errors inside
                        // the recursive call.
                        return syncMessages(loadMessagesRequest, fromRoom = true, updateRoomLastActivityAt = updateRoomLastActivityAt)
                    }
                    // The request is copied so the caller's request is not changed, and the stored
                    // server id is used as the starting point.
                    commuteRepository.getMessagesFromRoomForId(loadMessagesRequest.copy(lastMessageId = lastServerId))
                }
            }
            // A null timestamp tells the saver not to stamp the room's last activity.
            val dateTime = if (updateRoomLastActivityAt) System.currentTimeMillis() else null
            saveNewChatMessageUseCase.invoke(messagesResponse, dateTime)
            Result.Success(Unit)
        }
        catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }

    }


    /**
     * Inserts or updates each message and saves its files.
     */

    private suspend fun syncUpsertMessages(messages: List<MessageResponse>): Result<Unit> {
        messages.forEach { message ->
            try {
                var messageEntity: MessageEntity? = null
                /**
                 * intentar insertar el mensaje
                 * si se inserta el message
                 */
                val idMessageRoom =
                    messageLocalRepository.insertMessage(message.toMessageEntity())
                // The stored row is re-read and overwritten with server fields only when
                // insertMessage returned an id. On every other path messageEntity stays null.
                if (idMessageRoom != null) {
                    messageEntity =
                        messageLocalRepository.getMessageByServerMessageId(message.idMessage!!)
                    messageEntity = messageEntity!!.copy(
                        typeMessageId = message.idTypeMessage ?: messageEntity.typeMessageId,
                        statusMessageId = message.statusMessageId
                            ?: messageEntity.statusMessageId,
                        textOfMessage = message.textOfMessage,
                        androidId = message.idAndroid ?: messageEntity.androidId,
                        nameUserWhoSentMessage = if (message.aliasUserWhoSentMessage.isNullOrEmpty())
                            "${message.nameUserWhoSentMessage} ${message.lastNameWhoSentMessage} ${message.lastMotherNameWhoSentMessage}"
                        else
                            message.aliasUserWhoSentMessage,
                        emailWhoSentMessage = message.emailWhoSentMessage,
                        serverId = message.idMessage,
                        automatic = message.automatic,
                        socketId = message.idSocket,
                        createAt = DateUtils.parseServerDateToMillis(
                            message.dateWhoSentMessageInYearMonthDay,
                            message.timeWhoSentMessageInHoursMinutesSeconds,
                            defaultMillis = messageEntity.createAt
                        ),
                        updateAt = if (!message.dateUpdated.isNullOrEmpty() && !message.timeUpdate.isNullOrEmpty())
                            DateUtils.parseServerDateToMillis(
                                message.dateUpdated,
                                message.timeUpdate,
                                defaultMillis = messageEntity.updateAt
                            ) else null,
                        forwarded = message.forwarded.equals("1"),
                        idOfMessageAnswer = message.idOfMessageAnswer,
                        deleted = message.active.equals("0"),
                        timeZone = java.util.TimeZone.getDefault().id,
                    )
                    messageLocalRepository.updateMessage(messageEntity)
                }
                /**
                 * intentar insertar la entidad, si no se inserto,
                 * hacer el update con esa entidad
                 */
                if (!message.fileMessages.isNullOrEmpty()) {
                    // The files need the local messageId. This is only available when the
                    // insert-and-reload path above ran, because otherwise the !! throws and the
                    // outer catch ends the whole sync with Error.
                    val idMessage = messageEntity!!.messageId!!
                    val filesList =
                        message.fileMessages!!.map { file ->
                            val typeFile = TypeFileOfMessageModel.getByExtension(file.extension)
                            val durationFileInMiliseconds =
                                // solo se indica el tiempo de duracion del archivo si es de tipo audio
                                if (typeFile == TypeFileOfMessageModel.RECORDING_AUDIO)
                                    // Only recorded audio gets a duration, and an unparsable value
                                    // becomes null. For example, "1500" gives 1500 while "1.5"
                                    // gives null.
                                    runCatching { message.durationOfFileAudio?.toLong() }.getOrNull()
                                else null
                            file.toFileMessageEntity(idMessage, durationFileInMiliseconds, typeFile)
                        }
                    filesList.forEach { fileToSave ->
                        try {
                            val idMessageFileExist =
                                fileMessageLocalRepository.insert(fileToSave)
                            // A null id from insert is handled by updating the server-side fields
                            // of the existing file row.
                            if (idMessageFileExist == null) {
                                fileMessageLocalRepository.updateServerFields(fileToSave)
                            }
                        }
                        catch (error: Throwable) {
                            // A file failure is only logged, so the remaining files and messages
                            // still get saved.
                            Log.w("sync_messages", "ocurrio un erorr al guardar archivos " + error.message)
                        }
                    }
                }
            } catch (error: Throwable) {
                Log.w("sync_messages", "ocurrio un erorr al sincronizar el mensaje " + error.message)
                return Result.Error("An error ocurred while saving messages")
            }
        }
        return Result.Success(Unit)
    }

    /**
     * Writes all messages in one insertAll, then re-reads the room to learn the local ids it needs
     * to link the files. The re-read and the matching are not inside a try, so an error there
     * reaches the caller.
     */
    private suspend fun syncReplaceMessages(roomId:String, messages: List<MessageResponse>): Result<Unit> {
        try {
            messageLocalRepository.insertAll(messages.map { it.toMessageEntity() })
        } catch (error: Throwable) {
            Log.w("sync_messages", "ocurrio un erorr al guardar archivos " + error.message)
            return Result.Error("An error ocurred while saving messages")
        }

        // Each stored row is matched to a server message by serverId. This is a linear search per
        // row, so the cost grows with rows times messages.
        val messagesFromDatabase = messageLocalRepository.getAllMessages(roomId)
        messagesFromDatabase.forEach { messageFromDatabase ->
            val messageFromServer = messages.find { it.idMessage == messageFromDatabase.serverId }
            // Rows with no matching server message, or whose fileMessages is null, are skipped. An
            // empty list still reaches insertAll with no files.
            if (messageFromServer?.fileMessages == null) return@forEach

            val filesList =
                messageFromServer.fileMessages!!.map { file ->
                    val typeFile = TypeFileOfMessageModel.getByExtension(file.extension)
                    val idMessage = messageFromDatabase.messageId!!
                    // No audio duration is set on this path, unlike in the upsert.
                    file.toFileMessageEntity(idMessage, null, typeFile)
                }
            try {
                // All files of one message are inserted together. A failure is logged and the next
                // message continues.
                fileMessageLocalRepository.insertAll(*filesList.toTypedArray())
            }
            catch (error: Throwable) {
                Log.w("sync_messages", "ocurrio un erorr al guardar archivos " + error.message)
            }
        }

        return Result.Success(Unit)
    }
}
