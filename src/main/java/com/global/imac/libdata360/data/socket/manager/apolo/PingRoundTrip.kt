package com.global.imac.libdata360.data.socket.manager.apolo

import com.global.imac.libdata360.data.socket.stomp.StompSocketManager
import com.global.imac.libdata360.data.socket.stomp.StompSubscription
import com.global.imac.libdata360.data.socket.stomp.StompSubscriptionState
import kotlinx.coroutines.flow.first

/**
 * Espera a que la suscripción deje de estar pendiente, envía un "ping"
 * y espera la primera respuesta del canal.
 */
internal class PingRoundTrip(
    private val pong: StompSubscription,
    private val manager: StompSocketManager
) {
    suspend operator fun invoke(): Boolean {
        // Any non-Pending state releases the wait, not only Confirmed.
        pong.state.first { it !is StompSubscriptionState.Pending }
        manager.send("/app/ping", "ping")

        // Espera la primera respuesta del servidor.
        pong.messages.first()
        // Never returns false: first() suspends until a message arrives, or throws if the flow
        // ends empty.
        return true
    }
}
