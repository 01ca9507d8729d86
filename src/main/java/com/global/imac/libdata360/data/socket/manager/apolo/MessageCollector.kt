package com.global.imac.libdata360.data.socket.manager.apolo

import kotlinx.coroutines.flow.FlowCollector

/** Colector que reenvía cada mensaje de la suscripción al gestor. */
internal class MessageCollector(
    private val manager: ApoloSocketManager
) : FlowCollector<String> {
    /**
     * Called once per message, in order; the next message waits until onMessageReceived returns.
     */
    override suspend fun emit(value: String) {
        manager.onMessageReceived(value)
    }
}
