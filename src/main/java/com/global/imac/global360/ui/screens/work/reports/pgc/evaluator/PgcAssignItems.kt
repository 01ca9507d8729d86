/*
 * Lets one assignment list hold either an ActivityWithoutAssigningModel entry or an empty-state
 * message row.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel

sealed class PgcAssignItems {
    data class EmptyItem(val message: String) : PgcAssignItems()
    data class ActivityItem(
        val activityWithoutAssigningModel: ActivityWithoutAssigningModel
    ) : PgcAssignItems()
}
