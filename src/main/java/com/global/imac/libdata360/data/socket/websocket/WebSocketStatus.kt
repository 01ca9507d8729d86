/*
 * Sealed set of socket connection states; only Disconnected carries a reason string.
 */
package com.global.imac.libdata360.data.socket.websocket

sealed class WebSocketStatus {
    class Connected : WebSocketStatus()
    class TryingReconnect : WebSocketStatus()
    data class Disconnected(val reason : String) : WebSocketStatus()
}
