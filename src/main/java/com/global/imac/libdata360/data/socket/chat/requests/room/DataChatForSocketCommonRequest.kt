/*
 * Shared base; Gson serializes its socketCommon metadata alongside each subclass's own fields.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

open class DataChatForSocketCommonRequest(
    val socketCommon: SocketCommon
)
