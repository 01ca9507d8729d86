package com.global.imac.libdata360.data.local.room.entitites.chat.message

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.LastMessageResponse
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator
import java.util.TimeZone

/**
 * Sender email defaults to an empty string rather than null. isAutomaticMessage is always "0"
 * here, and the audio-register flag always starts false.
 */
fun ChatMessageModel.toMessageEntity(socketId: String, emailThatSendMessage: String = ""): MessageEntity {
    return MessageEntity(
        idMessageClave = null,
        messageTypeName = chatMessageType.typeName,
        messageTypeId = chatMessageType.typeId,
        statusId = statusMessageModel.statusId,
        textOfMessage = textOfMessage,
        id360WhoSentMessage = transmitterId,
        idAndroid = androidId,
        nameOfSender = nameTransmitter,
        emailWhoSentMessage = emailThatSendMessage,
        idMessage = serverId,
        isAutomaticMessage = "0",
        idRoom = roomId,
        idSocket = socketId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isForwardedMessage = forwarded,
        messageAnsweredId = messageAnsweredId,
        isCancelledMessage = deleted,
        registerOfTheMessageForAudioWasUsed = false,
        timeZone = timeZone
    )
}

fun MessageResponse.toMessageEntity(): MessageEntity {
    // A message with no sender id is a system message. An unknown or missing type id falls back to
    // TEXT.
    val messageTypeModel = if (!this.id360WhoSentMessage.isNullOrEmpty()) {
        if (!this.idTypeMessage.isNullOrEmpty())
            ChatMessageType.getById(this.idTypeMessage!!) ?: ChatMessageType.TEXT
        else
            ChatMessageType.TEXT
    } else {
        ChatMessageType.SYSTEM
    }
    // A missing status is stored as READ.
    return MessageEntity(
        idMessageClave = null,
        messageTypeName = messageTypeModel.typeName,
        messageTypeId = messageTypeModel.typeId,
        statusId = statusMessageId ?: StatusChatMessage.READ.statusId,
        textOfMessage = this.textOfMessage,
        id360WhoSentMessage = this.id360WhoSentMessage,
        idAndroid = this.idAndroid,
        nameOfSender = if (!this.id360WhoSentMessage.isNullOrEmpty()) {
            // Full name is the three name parts joined by spaces, e.g. "Ana" "Ruiz" "Lopez" gives
            // "Ana Ruiz Lopez".
            this.nameUserWhoSentMessage + " " +
                    this.lastNameWhoSentMessage + " " +
                    this.lastMotherNameWhoSentMessage
        } else {
            "System"
        },
        emailWhoSentMessage = this.emailWhoSentMessage,
        idMessage = idMessage,
        isAutomaticMessage = this.automatic,
        idRoom = this.idRoom ?: "",
        idSocket = this.idSocket,
        createdAt = DateUtils.parseServerDateToMillis(
            date = this.dateWhoSentMessageInYearMonthDay,
            time = this.timeWhoSentMessageInHoursMinutesSeconds
        ),
        updatedAt = if (!this.dateUpdated.isNullOrEmpty() && !this.timeUpdate.isNullOrEmpty()) {
            // updatedAt is set only when both the update date and time are present, otherwise
            // null.
            DateUtils.parseServerDateToMillis(
                date = this.dateUpdated,
                time = this.timeUpdate
            )
        } else {
            null
        },
        isForwardedMessage = forwarded.equals("1"),
        messageAnsweredId = idOfMessageAnswer,
        isCancelledMessage = active.equals("0"),
        registerOfTheMessageForAudioWasUsed = false,
        timeZone = TimeZone.getDefault().id
    )
}

/**
 * No sender data is available here, so the message is labelled "System" and marked DELIVERED. A
 * new idAndroid is generated on every call, so mapping the same response twice yields two distinct
 * local ids.
 */
fun LastMessageResponse.toMessageEntity(roomId: String, socketId: String): MessageEntity {
    return MessageEntity(
        idMessageClave = null,
        messageTypeName = type ?: "",
        messageTypeId = messageTypeId ?: ChatMessageType.TEXT.typeId,
        statusId = StatusChatMessage.DELIVERED.statusId,
        textOfMessage = textOfMessage,
        id360WhoSentMessage = null,
        idAndroid = UniqueIdGenerator.buildUniqueId(),
        nameOfSender = "System",
        emailWhoSentMessage = null,
        idMessage = id,
        isAutomaticMessage = "0",
        idRoom = roomId,
        idSocket = socketId,
        createdAt = DateUtils.parseServerDateToMillis(
            date = dateCreated,
            time = timeCreated
        ),
        updatedAt = if (!dateCreated.isNullOrEmpty() && !timeCreated.isNullOrEmpty()) {
            DateUtils.parseServerDateToMillis(
                date = dateCreated,
                time = timeCreated
            )
        } else {
            null
        },
        isForwardedMessage = forwarded.equals("1"),
        messageAnsweredId = null,
        isCancelledMessage = false,
        registerOfTheMessageForAudioWasUsed = false,
        timeZone = TimeZone.getDefault().id
    )
}
