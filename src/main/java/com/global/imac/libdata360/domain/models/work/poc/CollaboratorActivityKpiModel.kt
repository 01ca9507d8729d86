/*
 * Maps the collaborators-with-activities response into a KPI model and tallies, per activity type,
 * how many activities fall in each status. The mappers run top-down: collaborator, then each
 * activity type, then each status row, replacing nulls with zero, empty text, false or empty
 * lists. countStatus then reads the built model and folds the catalog's finer states into five
 * buckets.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityTypeResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse

data class CollaboratorActivityKpiModel(
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val isInWorkingDay: Boolean,
    val activityTypes: List<ActivityKpiModel>
) {

    /**
     * Returns one map per entry of activityTypes; entries that are equal as keys collapse, and the
     * later one's counts replace the earlier's.
     */
    fun countStatus(): HashMap<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>> {
        val activityCount = hashMapOf<ActivityKpiModel, HashMap<ActivityStatusCatalog, Int>>()

        // Every type starts with all five buckets at zero, so callers get a zero rather than a
        // missing key for a status with no activities.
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
                    // The when has no else and is used as a value, so a new catalog entry will not
                    // compile until it is mapped here. Example: rows Paused 2, Resumed 1 and
                    // Started 3 add up to Started 6.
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
                        // Adds the row's total rather than one, because each row already carries a
                        // count.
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

/**
 * A null isInWorkingDay is read as false.
 */
fun GetAllCollaboratorsWithActivitiesResponse.toCollaboratorActivityKpiModel() =
    CollaboratorActivityKpiModel(
        id360 = this.id360.orZero(),
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        middleName = this.middleName ?: "",
        payrollNumber = this.payrollNumber.orZero(),
        isInWorkingDay = this.isInWorkingDay == true,
        activityTypes = this.activityTypes?.map { it.toActivityKpiModel() } ?: arrayListOf()
    )

/**
 * Status rows keep response order, and a null activities list becomes empty.
 */
fun CollaboratorActivityTypeResponse.toActivityKpiModel() = ActivityKpiModel(
    activityTypeId = this.activityTypeId.orZero(),
    activityType = this.activityType ?: "",
    activities = this.activities?.map { it.toActivityStatusKpi() } ?: arrayListOf()
)

/**
 * activityStatusCatalog reads the response's own stateId through toLongOrZero, not the orZero value passed
 * as stateId above, so the raw state text and the catalog entry are kept side by side.
 */
fun CollaboratorActivityStatusResponse.toActivityStatusKpi() = ActivityStatusKpi(
    stateId = this.stateId.orZero(),
    total = this.total.orZero(),
    state = this.state ?: "",
    activityStatusCatalog = ActivityStatusCatalog.getById(stateId.toLongOrZero())
)
