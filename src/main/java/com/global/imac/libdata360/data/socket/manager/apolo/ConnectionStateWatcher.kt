package com.global.imac.libdata360.data.socket.manager.apolo

import com.global.imac.libdata360.data.socket.stomp.StompSocketManager

/** Lanza el colector sobre el StateFlow del gestor STOMP. */
internal class ConnectionStateWatcher(
    private val manager: StompSocketManager,
    private val apoloManager: ApoloSocketManager
) {
    /**
     * Passes the same instance it collects from, so the collector can detect a stale one.
     */
    suspend operator fun invoke() {
        manager.connectionState.collect(
            ConnectionStatusCollector(apoloManager, manager)
        )
    }
}
