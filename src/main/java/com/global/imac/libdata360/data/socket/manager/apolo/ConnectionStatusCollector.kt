/*
 * Mirrors a STOMP manager's connection states into ApoloSocketManager and reacts to token
 * rejection. A Connected state clears the auth error. A Failed state whose message maps to an
 * ApoloSocketAuthError publishes that error and disconnects.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

import android.util.Log
import com.global.imac.libdata360.data.socket.stomp.StompConnectionState
import com.global.imac.libdata360.data.socket.stomp.StompSocketManager
import kotlinx.coroutines.flow.FlowCollector

/** Colector que reenvía cada cambio al StateFlow y publica el error de autenticación. */
internal class ConnectionStatusCollector(
    private val manager: ApoloSocketManager,
    private val stompSocketManager: StompSocketManager
) : FlowCollector<StompConnectionState> {
    override suspend fun emit(state: StompConnectionState) {
        // The identity check stops a replaced STOMP instance from overwriting the current status.
        // The auth handling below still runs in that case.
        if (manager.stompSocketManager === stompSocketManager) {
            manager._connectionStatus.value = state
        }
        if (state is StompConnectionState.Connected) {
            manager._authError.value = null
        } else if (state is StompConnectionState.Failed) {
            val authError = ApoloSocketAuthError.fromMessage(state.throwable?.message)
            if (authError != null) {
                Log.e("ApoloSocket", "el broker rechazó el token: ${authError.code}")
                manager._authError.value = authError
                manager.disconnect()
            }
        }
    }
}
