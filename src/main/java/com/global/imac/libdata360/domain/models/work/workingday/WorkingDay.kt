/*
 * Declares suspending operations on a working day: its status, activities, syncing, location
 * monitoring and delayed access decisions, each returning its result wrapped in Status.
 */
package com.global.imac.libdata360.domain.models.work.workingday

interface WorkingDay {
    suspend fun getStatus(remote:Boolean = true): Status<StatusWorkingDayModel>

    /**
     * Latitude and longitude are passed as strings, not numbers.
     */
    suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String
    ): Status<WorkingDayStatus>

    suspend fun registerActivities(activities: List<String>): Status<Unit>

    suspend fun removeActivity(activityId: Int): Status<Unit>

    suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel>>

    suspend fun synchronizedStatus(): Status<Unit>

    suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit>

    suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit>
}
