package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage

/**
 * A chat message as the app shows and sends it.
 *
 * uniqueIdByClient is the id the device gives the message before the server knows it (sent as
 * id_movil_android); messageId is the local row id and serverId the server's id, both null until
 * stored. createdAt and updatedAt are epoch milliseconds; zoneId is the time zone it was written in.
 *
 * The read-only aliases below (transmitterId, androidId, ...) give the same values under the names
 * the entity and request mappers use.
 */
data class ChatMessageModel(
    val roomId: String,
    val uniqueIdByClient: String,
    val senderId360: String?,
    val senderName: String?,
    val createdAt: Long,
    val statusOfMessage: StatusChatMessage,
    val filesChatMessageModel: List<FileChatMessageModel> = emptyList(),
    val deliveredToMe: Boolean,
    val sentByMe: Boolean,
    val zoneId: String,
    val chatMessageType: ChatMessageType,
    val textOfMessage: String? = null,
    val messageId: Long? = null,
    val serverId: String? = null,
    var updatedAt: Long? = null,
    val forwarded: Boolean = false,
    val messageAnsweredId: String? = null,
    val deleted: Boolean = false
) {
    val localId: Long? get() = messageId
    val androidId: String get() = uniqueIdByClient
    val transmitterId: String? get() = senderId360
    val nameTransmitter: String? get() = senderName
    val statusMessageModel: StatusChatMessage get() = statusOfMessage
    val timeZone: String get() = zoneId
}
