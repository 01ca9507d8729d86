package com.global.imac.libdata360.domain.usecases.apolo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Espera la confirmación socket de una mutación de actividad.
 *
 * Correlaciona por `id_activity + id_status` y valida el
 * `id_traceability` devuelto por HTTP cuando existe.
 *
 * Solo puede haber una espera pendiente por actividad al mismo tiempo.
 */
public class ActivityControlSocketCoordinator {

    public class Ticket(
        val activityId: Long,
        val statusId: Long,
        val baselineTraceabilityId: Long
    ) {
        val applied: CompletableDeferred<Unit> = CompletableDeferred()
        var httpSucceeded = false
        var expectedTraceabilityId: Long? = null
        val observedTraceabilityIds = mutableSetOf<Long>()
        var observedFreshStatus = false
    }

    private val lock = Any()
    private val pending = mutableMapOf<Long, Ticket>()

    /**
     * Registra intención de esperar confirmación socket.
     * Retorna null si ya existe otra operación pendiente para esta actividad.
     */
    internal fun begin(activityId: Long, statusId: Long, baselineTraceabilityId: Long): Ticket? {
        // Check and insert under one lock so two callers cannot both register the same activity.
        synchronized(lock) {
            if (pending.containsKey(activityId)) return null
            val p = Ticket(activityId, statusId, baselineTraceabilityId)
            pending[activityId] = p
            return p
        }
    }

    internal fun httpSucceeded(ticket: Ticket, traceabilityId: Long?) {
        synchronized(lock) {
            // Identity check: a ticket already finished, or not the registered one, is ignored.
            if (this.pending[ticket.activityId] !== ticket) return
            ticket.httpSucceeded = true
            // Zero or negative ids count as absent, so confirmation falls back to a status newer
            // than the baseline.
            ticket.expectedTraceabilityId = traceabilityId?.takeIf { it > 0 }
            completeIfMatched(ticket)
        }
    }

    internal fun detailApplied(activityId: Long, statusId: Long?, traceability: List<Pair<Long, Long>>) {
        synchronized(lock) {
            val p = pending[activityId] ?: return
            val matchingIds = traceability
                .filter { (_, stId) -> stId == p.statusId }
                .map { (id, _) -> id }
            // Ids are kept even before HTTP succeeds, so a socket event that arrives first still
            // confirms later.
            p.observedTraceabilityIds.addAll(matchingIds)
            // El socket aplicado también debe llevar el mismo id_status.
            if (statusId == p.statusId && matchingIds.any { it > p.baselineTraceabilityId }) {
                p.observedFreshStatus = true
            }
            completeIfMatched(p)
        }
    }

    /**
     * Callers hold lock. Completes only after HTTP success; repeat calls on an already completed
     * ticket have no effect.
     */
    private fun completeIfMatched(p: Ticket) {
        if (!p.httpSucceeded) return
        val expected = p.expectedTraceabilityId
        val confirmed = if (expected != null) {
            expected in p.observedTraceabilityIds
        } else {
            p.observedFreshStatus
        }
        if (confirmed) p.applied.complete(Unit)
    }

    /**
     * Returns false on timeout; the ticket stays pending until finish is called.
     */
    internal suspend fun awaitApplied(ticket: Ticket, timeoutMillis: Long = 5_000L): Boolean {
        return withTimeoutOrNull(timeoutMillis) {
            ticket.applied.await()
            true
        } == true
    }

    internal fun finish(ticket: Ticket) {
        synchronized(lock) {
            if (this.pending[ticket.activityId] === ticket) {
                this.pending.remove(ticket.activityId)
            }
        }
    }
}
