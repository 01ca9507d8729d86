/*
 * Sends the view model a historical-data load intent for the date pair that the week lambda
 * supplies.
 */
package com.global.imac.global360.core.navigation.overtime

import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeIntent
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel

import java.time.LocalDate

import kotlin.Pair

private suspend fun loadHistoricalData(
    overTimeViewModel: OvertimeViewModel,
    currentWeek: () -> Pair<LocalDate, LocalDate>,
) {
    // The pair's first date is passed as the intent's first argument and its second date as the
    // second.
    overTimeViewModel.onIntent(
        OverTimeIntent.LoadHistoricalData(
            currentWeek.invoke().first,
            currentWeek.invoke().second
        )
    )
}
