package com.global.imac.libdata360.data.socket.stomp

import okhttp3.WebSocket

/**
 * StompSocketManager implements this and passes itself to WebSocketStomp to receive socket and
 * STOMP frame events.
 */
interface WebSocketStompListener {
    fun socketConnect(webSocket: WebSocket)
    fun socketReconnectSuccess(webSocket: WebSocket)
    fun socketMessageReceived(message: StompMessage)
    fun trySocketReconnect()
    fun socketDisconnect()
    fun socketError(throwable: Throwable?)
    fun subscribedSuccess(subscriptionId: String)
    fun unsubscribedSuccess(subscriptionId: String)

    /** El broker respondió una operación con un marco RECEIPT. */
    fun receiptReceived(receiptId: String)

    /**
     * El broker respondió con un marco ERROR; [receiptId] identifica la operación rechazada, si el
     * marco lo trae.
     */
    fun stompFrameError(receiptId: String?, message: String)
}
