package com.global.imac.global360.core.viewmodels.work.pgc

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the current date of every state the source flow produces.
internal class CurrentDateFlow(private val source: Flow<PgcCollaboratorState>) : Flow<Date> {
    /**
     * One emission per source state, so an unchanged currentDate repeats; collection ends when the
     * source completes.
     */
    override suspend fun collect(collector: FlowCollector<Date>) {
        source.collect { state ->
            collector.emit(state.currentDate)
        }
    }
}
