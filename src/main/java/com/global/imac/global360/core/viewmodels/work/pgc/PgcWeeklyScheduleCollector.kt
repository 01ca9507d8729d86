package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.RangeDateType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first schedule whose entry date falls on the same day as the state's current date, or null.
 */
class PgcWeeklyScheduleCollector<T>(
    private val collector: FlowCollector<ScheduleModel?>,
    private val viewModel: PgcCollaboratorViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream value must be a List<ScheduleModel>, or the cast fails. An empty list, or
        // no same-day match, emits null.
        collector.emit((value as List<ScheduleModel>).firstOrNull {
            // The current date is read at each emission, so a date change alone does not
            // re-filter.
            DateUtils.millisIsSameRange(
                it.entryDateTimeMillis,
                viewModel._state.value.currentDate.time,
                RangeDateType.DAY
            )
        })
    }
}
