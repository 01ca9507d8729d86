package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

data class CollaboratorActivityKpiModel(
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val isInWorkingDay: Boolean,
    val activityTypes: List<ActivityKpiModel>
) {

    fun countStatus(): HashMap<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>> {
        val activityCount = hashMapOf<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>>()

        // Every status starts at 0, so each type reports all five statuses even when it has no
        // activities. Paused and Resumed never become keys.
        this.activityTypes.forEach { activityByType: ActivityKpiModel ->
            val activityStatusCount: HashMap<ActivityStatusCatalog, Int> = hashMapOf(
                ActivityStatusCatalog.Approved to 0,
                ActivityStatusCatalog.Completed to 0,
                ActivityStatusCatalog.Started to 0,
                ActivityStatusCatalog.Pending to 0,
                ActivityStatusCatalog.Declined to 0
            )

            activityByType.activities.forEach { activity ->
                // Paused and resumed activities are counted as started; unknown ones are skipped
                when (activity.activityStatusCatalog) {
                    ActivityStatusCatalog.Paused,
                    ActivityStatusCatalog.Resumed,
                    ActivityStatusCatalog.Started -> ActivityStatusCatalog.Started
                    ActivityStatusCatalog.Approved -> ActivityStatusCatalog.Approved
                    ActivityStatusCatalog.Completed -> ActivityStatusCatalog.Completed
                    ActivityStatusCatalog.Pending -> ActivityStatusCatalog.Pending
                    ActivityStatusCatalog.Declined -> ActivityStatusCatalog.Declined
                    ActivityStatusCatalog.UNKNOW -> null
                }.let {
                    if (it != null) {
                        // Adds activity.total rather than 1, because each entry carries a count.
                        // For example, Paused with total 2 plus Started with total 3 gives Started
                        // = 5.
                        activityStatusCount[it] =
                            (activityStatusCount[it] ?: 0) + activity.total
                    }
                }
            }

            activityCount[activityByType] = activityStatusCount
        }

        return activityCount
    }
}
