/*
 * Logs the socket id from a chat initialization response and saves it to Datastore360.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse

internal suspend fun syncSocketInitialization(
    initializationResponse: SocketChatInitializationResponse
) {
    Log.i("socketMessageReceived", "guardando socketId datastore ${initializationResponse.socketId}")
    // The !! throws NullPointerException when the socket id is missing, so nothing is saved in
    // that case.
    Datastore360.saveSocketId(initializationResponse.socketId!!)
}
