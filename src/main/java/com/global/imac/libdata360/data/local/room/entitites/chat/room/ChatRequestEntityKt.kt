/*
 * Builds a ChatRequestEntity from a socket request's common data. The row id is the request id,
 * and the status is stored as the enum's name. Both timestamps come from separate
 * System.currentTimeMillis calls, so they can differ slightly.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest

fun DataChatForSocketCommonRequest.toChatRequestEntity(): ChatRequestEntity {
    return ChatRequestEntity(
        id = this.socketCommon.requestId,
        userId = this.socketCommon.id360,
        typeRequest = this.socketCommon.typeRequestSocketChat.id,
        status = this.socketCommon.statusRequest.name,
        canRetry = this.socketCommon.canRetry,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )
}
