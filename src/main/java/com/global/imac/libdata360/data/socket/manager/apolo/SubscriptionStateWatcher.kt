/*
 * Collects one subscription's states into a SubscriptionStateCollector, which uses the given scope
 * to launch summary loads.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

import com.global.imac.libdata360.data.socket.stomp.StompSubscription
import com.global.imac.libdata360.domain.usecases.apolo.ApoloSummaryCoordinator
import kotlinx.coroutines.CoroutineScope

/** Observa el estado de la suscripción. */
internal class SubscriptionStateWatcher(
    private val subscription: StompSubscription,
    private val coordinator: ApoloSummaryCoordinator,
    private val manager: ApoloSocketManager
) {
    /**
     * Suspends for as long as the state flow is collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        subscription.state.collect(
            SubscriptionStateCollector(coordinator, manager, scope)
        )
    }
}
