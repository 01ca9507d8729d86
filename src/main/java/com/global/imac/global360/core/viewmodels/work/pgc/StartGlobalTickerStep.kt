/*
 * Forwards directly to the view model's startGlobalTicker, with no extra logic or checks.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

internal fun PgcCollaboratorViewModel.startGlobalTickerStep() {
    startGlobalTicker()
}
