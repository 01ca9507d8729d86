/*
 * Extension functions that turn three message sources (a domain ChatMessageModel, a server
 * MessageResponse and a socket LastMessageResponse) into MessageEntity rows for local storage.
 * Each mapper leaves messageId null and sets active to false. Each one maps flag strings or enums
 * into the entity's own fields. Missing type, status or sender data is replaced with fixed
 * defaults.
 */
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
 * Copies the model's ids, text and timestamps unchanged. The sender email defaults to an empty
 * string, and automatic is always "0".
 */
fun ChatMessageModel.toMessageEntity(socketId: String, emailThatSendMessage: String = ""): MessageEntity {
    return MessageEntity(
        messageId = null,
        typeMessage = chatMessageType.typeName,
        typeMessageId = chatMessageType.typeId,
        statusMessageId = statusMessageModel.statusId,
        textOfMessage = textOfMessage,
        whoSentMessageUserId = transmitterId,
        androidId = androidId,
        nameUserWhoSentMessage = nameTransmitter,
        emailWhoSentMessage = emailThatSendMessage,
        serverId = serverId,
        automatic = "0",
        roomId = roomId,
        socketId = socketId,
        createAt = createdAt,
        updateAt = updatedAt,
        forwarded = forwarded,
        idOfMessageAnswer = messageAnsweredId,
        deleted = deleted,
        active = false,
        timeZone = timeZone
    )
}

fun MessageResponse.toMessageEntity(): MessageEntity {
    // Picks the message type. If a sender id is present, the type is looked up by idTypeMessage,
    // and TEXT is used when that id is empty or unknown. With no sender id, the message is treated
    // as SYSTEM.
    val messageTypeModel = if (!this.id360WhoSentMessage.isNullOrEmpty()) {
        if (!this.idTypeMessage.isNullOrEmpty())
            ChatMessageType.getById(this.idTypeMessage!!) ?: ChatMessageType.TEXT
        else
            ChatMessageType.TEXT
    } else {
        ChatMessageType.SYSTEM
    }
    // A null statusMessageId falls back to READ. forwarded is true only for the exact string "1".
    // deleted is true only when active is "0". The time zone is the device default, not one taken
    // from the server.
    return MessageEntity(
        messageId = null,
        typeMessage = messageTypeModel.typeName,
        typeMessageId = messageTypeModel.typeId,
        statusMessageId = statusMessageId ?: StatusChatMessage.READ.statusId,
        textOfMessage = this.textOfMessage,
        whoSentMessageUserId = this.id360WhoSentMessage,
        androidId = this.idAndroid,
        nameUserWhoSentMessage = if (!this.id360WhoSentMessage.isNullOrEmpty()) {
            // Joins first name, last name and mother's last name with single spaces, so "A", "B",
            // "C" gives "A B C". Messages with no sender are labelled "System" instead.
            this.nameUserWhoSentMessage + " " +
                    this.lastNameWhoSentMessage + " " +
                    this.lastMotherNameWhoSentMessage
        } else {
            "System"
        },
        emailWhoSentMessage = this.emailWhoSentMessage,
        serverId = idMessage,
        automatic = this.automatic,
        roomId = this.idRoom ?: "",
        socketId = this.idSocket,
        createAt = DateUtils.parseServerDateToMillis(
            yearMonthDay = this.dateWhoSentMessageInYearMonthDay,
            hourMinuteSecond = this.timeWhoSentMessageInHoursMinutesSeconds
        ),
        updateAt = if (!this.dateUpdated.isNullOrEmpty() && !this.timeUpdate.isNullOrEmpty()) {
            // updateAt is set only when both the update date and the update time are non-empty. If
            // either is missing it stays null.
            DateUtils.parseServerDateToMillis(
                yearMonthDay = this.dateUpdated,
                hourMinuteSecond = this.timeUpdate
            )
        } else {
            null
        },
        forwarded = forwarded.equals("1"),
        idOfMessageAnswer = idOfMessageAnswer,
        deleted = active.equals("0"),
        active = false,
        timeZone = TimeZone.getDefault().id
    )
}

/**
 * Socket last messages carry no sender, so the entity is labelled "System" with null sender id and
 * email. Its status is always DELIVERED, and each call generates a new androidId. A missing type
 * becomes an empty string, and a missing type id becomes TEXT's id.
 */
fun LastMessageResponse.toMessageEntity(roomId: String, socketId: String): MessageEntity {
    return MessageEntity(
        messageId = null,
        typeMessage = type ?: "",
        typeMessageId = messageTypeId ?: ChatMessageType.TEXT.typeId,
        statusMessageId = StatusChatMessage.DELIVERED.statusId,
        textOfMessage = textOfMessage,
        whoSentMessageUserId = null,
        androidId = UniqueIdGenerator.buildUniqueId(),
        nameUserWhoSentMessage = "System",
        emailWhoSentMessage = null,
        serverId = id,
        automatic = "0",
        roomId = roomId,
        socketId = socketId,
        createAt = DateUtils.parseServerDateToMillis(
            yearMonthDay = dateCreated,
            hourMinuteSecond = timeCreated
        ),
        updateAt = if (!dateCreated.isNullOrEmpty() && !timeCreated.isNullOrEmpty()) {
            // updateAt reuses the creation date and time, so when both are present it equals
            // createAt.
            DateUtils.parseServerDateToMillis(
                yearMonthDay = dateCreated,
                hourMinuteSecond = timeCreated
            )
        } else {
            null
        },
        forwarded = forwarded.equals("1"),
        idOfMessageAnswer = null,
        deleted = false,
        active = false,
        timeZone = TimeZone.getDefault().id
    )
}
