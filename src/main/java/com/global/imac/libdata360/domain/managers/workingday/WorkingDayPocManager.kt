/*
 * Implements the WorkingDay contract for the POC flow by forwarding calls to two injected use
 * cases. Status reads go to the get-status use case, with the caller's remote flag passed on as
 * its sync argument. Status changes become start or finish calls on the change-status use case.
 * Results come back unchanged as Status values, so success or failure is decided by those use
 * cases.
 */
package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDay
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.ChangeStatusPocWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.GetStatusPocWorkingDayUseCase

class WorkingDayPocManager(
    private val changeStatusPocWorkingDayUseCase: ChangeStatusPocWorkingDayUseCase,
    private val getStatusPocWorkingDayUseCase: GetStatusPocWorkingDayUseCase
) : WorkingDay {
    /**
     * The remote flag becomes the use case's sync argument, with no other handling here.
     */
    override suspend fun getStatus(remote: Boolean): Status<StatusWorkingDayModel> {
        return getStatusPocWorkingDayUseCase.invoke(sync = remote)
    }

    override suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String
    ): Status<WorkingDayStatus> {
        // Only Started and Finished reach the use case. Any other WorkingDayStatus returns
        // Status.Error instead of throwing, so callers must inspect the returned Status.
        return when (workingDayStatus) {
            WorkingDayStatus.Started -> {
                changeStatusPocWorkingDayUseCase.start()
            }
            WorkingDayStatus.Finished -> {
                changeStatusPocWorkingDayUseCase.finish()
            }
            else -> Status.Error(message = "The Status is not support")
        }
    }

    override suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel>> {
        throw Exception("getCurrentActivities not yet implemented")
    }

    override suspend fun registerActivities(activities: List<String>): Status<Unit> {
        throw Exception("registerActivities not yet implemented")
    }

    override suspend fun removeActivity(activityId: Int): Status<Unit> {
        throw Exception("removeActivity not yet implemented")
    }

    override suspend fun synchronizedStatus(): Status<Unit> {
        throw Exception("removeActivity not yet implemented")
    }

    override suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit> {
        throw Exception("sendMonitoring not yet implemented")
    }

    override suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit> {
        throw Exception("processDelayedAccessRequest not yet implemented")
    }
}
