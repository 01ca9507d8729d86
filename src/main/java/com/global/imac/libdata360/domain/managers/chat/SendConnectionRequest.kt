/*
 * Builds a connection request and sends it as JSON over the manager's web socket. The request
 * holds the stored id360 and session id, today's date, the current time and the socket id from the
 * initialization response.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.socket.chat.requests.ConnectionSocketRequest
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse
import com.global.imac.libdata360.utils.DateUtils
import kotlinx.coroutines.flow.first

internal suspend fun syncSocketUsers(
    initializationResponse: SocketChatInitializationResponse,
    manager: SocketChatManager
) {
    val id360 = Datastore360.getId360()
    val sessionId = Datastore360.getDataUser().sessionId
    val currentDate = DateUtils.getDateCurrentYearMonthDay()
    val currentTime = DateUtils.getTimeCurrentHoursMinutesSeconds()
    val connectionRequest = ConnectionSocketRequest(
        id360 = id360,
        idSession = sessionId,
        dateToSend = currentDate,
        hourToSend = currentTime,
        socketId = initializationResponse.socketId
    )
    // With no web socket, the ?. call sends nothing and raises no error.
    manager.webSocket?.sendJson(connectionRequest)
}
