/*
 * Suspends while the view model's workingDaySync runs, so callers resume only after it returns.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

internal suspend fun PgcCollaboratorViewModel.syncWorkingDaysStep() {
    workingDaySync()
}
