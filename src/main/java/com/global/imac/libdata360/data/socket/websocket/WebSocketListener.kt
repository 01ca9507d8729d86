package com.global.imac.libdata360.data.socket.websocket

/**
 * Interface para comunicar el estado del socket con sus repositorios correspondientes
 */
interface WebSocketListener {

    /**
     * OkHttp calls this for every text frame after it is received.
     */
    fun socketMessageReceived(message : String)
    fun socketConnect(webSocket: okhttp3.WebSocket)
    fun socketReconnectSuccess(webSocket: okhttp3.WebSocket)
    fun trySocketReconnect()
    fun socketDisconnect()
    fun socketError(throwable: Throwable)
}
