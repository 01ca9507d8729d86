/*
 * Lists the actions the screen sends to its view model: clearing the message, assigning an
 * activity.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcActivitiesWithoutAssignIntent {
    object ClearMessageContext : PgcActivitiesWithoutAssignIntent()
    data class AssignActivity(val activityId: Long, val newId360:Long): PgcActivitiesWithoutAssignIntent()
}
