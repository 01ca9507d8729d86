package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage

/**
 * A stored message with its files, as seen by the user id360: sentByMe tells whether id360 wrote
 * it. Anything stored here has reached this device, so deliveredToMe is always true. An unknown
 * type id is shown as TEXT and a missing creation time as 0.
 */
fun MessageWithFile.toChatMessageModel(id360: String): ChatMessageModel = ChatMessageModel(
    roomId = message.roomId,
    uniqueIdByClient = message.androidId.orEmpty(),
    senderId360 = message.whoSentMessageUserId,
    senderName = message.nameUserWhoSentMessage,
    createdAt = message.createAt ?: 0L,
    statusOfMessage = StatusChatMessage.getByStatusId(message.statusMessageId),
    filesChatMessageModel = files.map { it.toFileChatMessageModel() },
    deliveredToMe = true,
    sentByMe = message.whoSentMessageUserId == id360,
    zoneId = message.timeZone,
    chatMessageType = ChatMessageType.getById(message.typeMessageId) ?: ChatMessageType.TEXT,
    textOfMessage = message.textOfMessage,
    messageId = message.messageId,
    serverId = message.serverId,
    updatedAt = message.updateAt,
    forwarded = message.forwarded,
    messageAnsweredId = message.idOfMessageAnswer,
    deleted = message.deleted
)
