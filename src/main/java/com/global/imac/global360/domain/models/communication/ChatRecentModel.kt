/*
 * Holds one row of a recent-chats list; quantityNewMessages is zero when omitted.
 */
package com.global.imac.global360.domain.models.communication

data class ChatRecentModel(
    val chatId: String,
    val fullName: String,
    val hour: String,
    val urlPhotoProfile: String,
    val lastMessage: String,
    val quantityNewMessages: Int = 0
)
