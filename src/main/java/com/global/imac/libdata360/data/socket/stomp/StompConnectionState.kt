/*
 * States a STOMP connection can report; only Failed carries a cause, which may be null.
 */
package com.global.imac.libdata360.data.socket.stomp

sealed class StompConnectionState {
    data object Connecting    : StompConnectionState()
    data object Connected     : StompConnectionState()
    data object Disconnected  : StompConnectionState()
    data class Failed(val throwable: Throwable?) : StompConnectionState()
    data object Reconnecting : StompConnectionState()
}
