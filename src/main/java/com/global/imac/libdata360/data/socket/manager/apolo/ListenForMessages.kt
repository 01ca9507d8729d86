package com.global.imac.libdata360.data.socket.manager.apolo

import com.global.imac.libdata360.data.socket.stomp.StompSubscription

/** Colector lanzado sobre el Flow de mensajes de la suscripción. */
internal class ListenForMessages(
    private val stompSubscription: StompSubscription,
    private val manager: ApoloSocketManager
) {
    /**
     * Suspends until the messages flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        stompSubscription.messages.collect(MessageCollector(manager))
    }
}
