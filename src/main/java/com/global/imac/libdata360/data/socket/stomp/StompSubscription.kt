package com.global.imac.libdata360.data.socket.stomp

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Handle de una suscripción STOMP.
 *
 * - [messages] emite el cuerpo de cada mensaje recibido por esta suscripción.
 * - [state] refleja el ciclo de vida de la suscripción (ver [StompSubscriptionState]). Es el dato
 *   sobre el que un consumidor debe decidir la UI; no asumir "conectado" porque la sesión
 *   WebSocket está arriba.
 * - [unsubscribe] retira la suscripción y, si hay sesión, envía el UNSUBSCRIBE al broker.
 */
class StompSubscription internal constructor(
    val id: String,
    val destination: String,
    val messages: SharedFlow<String>,
    val state: StateFlow<StompSubscriptionState>,
    private val onUnsubscribe: (String) -> Unit,
) {
    /**
     * Same as the manager's unsubscribe with this id. A second call only logs.
     */
    fun unsubscribe() = onUnsubscribe(id)
}
