package com.global.imac.libdata360.data.socket.manager.apolo

import com.global.imac.libdata360.data.socket.stomp.StompSubscriptionState
import com.global.imac.libdata360.domain.usecases.apolo.ApoloSummaryCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Colector del StateFlow de la suscripción. */
internal class SubscriptionStateCollector(
    private val coordinator: ApoloSummaryCoordinator,
    private val manager: ApoloSocketManager,
    private val scope: CoroutineScope
) : FlowCollector<StompSubscriptionState> {
    override suspend fun emit(state: StompSubscriptionState) {
        // Every other state is ignored, and each repeated Confirmed repeats all three steps.
        if (state is StompSubscriptionState.Confirmed) {
            // Notified before the generation bump and the summary load.
            coordinator.subscriptionConfirmed()
            // Cada confirmación incrementa la generación de la suscripción.
            manager._subscriptionGeneration.update { it + 1 }
            // Se lanza aparte para cargar el resumen sin bloquear el colector.
            scope.launch { SubscriptionSummaryLoader(coordinator).invoke() }
        }
    }
}
