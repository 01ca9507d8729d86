package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDay
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.ChangeStatusPocWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.GetStatusPocWorkingDayUseCase

/**
 * This WorkingDay implementation is backed by the poc use cases. Only reading (and synchronizing)
 * and changing the status delegate to them; what the PGC work day lacks returns Status.Error.
 */
class WorkingDayPocManager(
    private val changeStatusPocWorkingDayUseCase: ChangeStatusPocWorkingDayUseCase,
    private val getStatusPocWorkingDayUseCase: GetStatusPocWorkingDayUseCase
) : WorkingDay {
    override suspend fun getStatus(remote: Boolean): Status<StatusWorkingDayModel> {
        // The remote flag is passed through unchanged, so the use case decides where the status
        // comes from.
        return getStatusPocWorkingDayUseCase.invoke(sync = remote)
    }

    override suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String
    ): Status<WorkingDayStatus> {
        // Latitude and longitude are accepted for the interface but never forwarded. Any status
        // other than Started or Finished returns Status.Error rather than throwing, so callers
        // must check the result.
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
        // The PGC work day (activityManagement workday start/finish/status) registers no activities.
        return Status.Error(message = "getCurrentActivities is not supported by the PGC working day")
    }

    override suspend fun registerActivities(activities: List<String>): Status<Unit> {
        return Status.Error(message = "registerActivities is not supported by the PGC working day")
    }

    override suspend fun removeActivity(activityId: Int): Status<Unit> {
        return Status.Error(message = "removeActivity is not supported by the PGC working day")
    }

    override suspend fun synchronizedStatus(): Status<Unit> {
        // Reads the status from the server again; the model itself is not needed here.
        return when (val status = getStatusPocWorkingDayUseCase.invoke(sync = true)) {
            is Status.Error -> status
            is Status.Success -> Status.Success()
        }
    }

    override suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit> {
        return Status.Error(message = "sendMonitoring is not supported by the PGC working day")
    }

    override suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit> {
        return Status.Error(message = "processDelayedAccessRequest is not supported by the PGC working day")
    }
}
