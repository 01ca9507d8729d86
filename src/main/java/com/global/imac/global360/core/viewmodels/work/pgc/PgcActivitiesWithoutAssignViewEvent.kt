/*
 * Lists the one-off outcomes the view model reports to the screen.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcActivitiesWithoutAssignViewEvent {
    data object SuccessUpdateActivity : PgcActivitiesWithoutAssignViewEvent()
}
