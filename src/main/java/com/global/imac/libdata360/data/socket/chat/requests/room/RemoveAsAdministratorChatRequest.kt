/*
 * Payload naming the administrator to remove, sent under the same "id360_administrador" key that
 * the appointment request uses.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class RemoveAsAdministratorChatRequest(
    @SerializedName("id360_administrador")
    val id360ForRemoveAdministrator: String,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
