/*
 * Converts a domain chat message into the wire request for the given session and socket. The send
 * date and time come from createdAt instead of the current clock. The room type depends on whether
 * a group name is given, and the message type id is remapped for types the backend receives
 * differently. transmitterId and nameTransmitter must be non-null, or the `!!` operators throw
 * NullPointerException.
 */
@file:JvmName("MessageRequestKt")

package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.core.extensions.millisToDateYearMonthDay
import com.global.imac.libdata360.core.extensions.millisToTimeHourMinuteSecond
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType

internal fun ChatMessageModel.toMessageRequest(
    sessionId: String,
    socketId: String,
    nameOfGroup: String? = null,
    urlProfileGroup: String? = null,
): MessageRequest {

    // For audio recordings, the first attached file supplies both the body and the extension. The
    // file list must therefore be non-empty, or indexing throws IndexOutOfBoundsException.
    val isRecordAudio = chatMessageType == ChatMessageType.RECORD_AUDIO
    val fileRequest: List<FileMessageRequest> = filesChatMessageModel.map { it.toFileMessageRequest() }

    val id360 = transmitterId!!
    val dateMessageWasSentYearMonthDay = createdAt.millisToDateYearMonthDay()
    val timeMessageWasSentHourMinuteSecond = createdAt.millisToTimeHourMinuteSecond()
    // This local string shadows the Boolean property, so true is sent as "1" and false as "0".
    val forwarded = if (forwarded) "1" else "0"

    val message = if (isRecordAudio) {
        filesChatMessageModel[0].urlFile
    } else {
        this.textOfMessage
    }

    // A null or empty name gives "Privada", while a name such as "Team" gives "Grupo".
    val typeOfRoom = if (nameOfGroup.isNullOrEmpty()) "Privada" else "Grupo"
    val typeMessageId = when (this.chatMessageType) {
        ChatMessageType.LINK_PREVIEW -> {
            // A link preview that carries attached files is reported with FILE's type id.
            if (filesChatMessageModel.isNotEmpty()) {
                ChatMessageType.FILE.typeId
            } else {
                chatMessageType.typeId
            }
        }

        // These types are sent as plain text
        ChatMessageType.SYSTEM,
        ChatMessageType.LOCATION,
        ChatMessageType.CALL -> {
            ChatMessageType.TEXT.typeId
        }

        else -> {
            chatMessageType.typeId
        }
    }

    val extension = if (isRecordAudio) {
        filesChatMessageModel[0].extension
    } else {
        null
    }

    // Platform, the commutator flag and the room segment keep their constructor defaults. An empty
    // file list becomes null, which Gson's default settings leave out of the JSON.
    return MessageRequest(
        id360 = id360,
        sessionId = sessionId,
        dateMessageWasSentYearMonthDay = dateMessageWasSentYearMonthDay,
        timeMessageWasSentHourMinuteSecond = timeMessageWasSentHourMinuteSecond,
        socketId = socketId,
        roomId = roomId,
        forwarded = forwarded,
        messageYouAreReplyingId = messageAnsweredId,
        bodyMessageText = message,
        timeZone = timeZone,
        userNameSenderMessage = nameTransmitter!!,
        androidId = androidId,
        nameOfGroup = nameOfGroup,
        urlGroupImage = urlProfileGroup,
        typeOfRoom = typeOfRoom,
        typeMessageId = typeMessageId,
        fileMessage = fileRequest.ifEmpty { null },
        extensionOfMessage = extension
    )
}
