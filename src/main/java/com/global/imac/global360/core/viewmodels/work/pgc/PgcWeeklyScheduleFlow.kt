/*
 * Turns each emitted schedule list into the first schedule on the view model's current day, or
 * null; that day is read again at each emission.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PgcWeeklyScheduleFlow(
    private val upstream: Flow<List<ScheduleModel>>,
    private val viewModel: PgcCollaboratorViewModel
) : Flow<ScheduleModel?> {
    override suspend fun collect(collector: FlowCollector<ScheduleModel?>) {
        upstream.collect(PgcWeeklyScheduleCollector(collector, viewModel))
    }
}
