/*
 * Suspends while the view model's observeWeeklySchedule runs, adding nothing else.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

internal suspend fun PgcCollaboratorViewModel.observeWeeklyScheduleStep() {
    observeWeeklySchedule()
}
