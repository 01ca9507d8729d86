/*
 * Reacts to a date change by launching two sibling coroutines in the given scope, so neither waits
 * for the other.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.onDateChanged(model: PgcCollaboratorViewModel, date: Date) {
    launch { model.observeWeeklySchedule() }
    launch { model.getActivitiesForCurrentDate(date) }
}
