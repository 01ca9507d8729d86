/*
 * Payload naming one user by id360 to be made room administrator, sent under
 * "id360_administrador".
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class AppointAsAdministratorChatRequest(
    @SerializedName("id360_administrador")
    val id360ForAdministrator: String,
    socketCommon: SocketCommon
): DataChatForSocketCommonRequest(socketCommon)
