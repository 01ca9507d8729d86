/*
 * Implements the WorkingDay operations on top of stored data and use cases. Each method follows
 * the same path: it reads id360 from Datastore360, packs it with the call's arguments into a
 * request object, passes that to a use case obtained from Provider, and maps the use case's own
 * Error or Success onto the shared Status type. Only changeStatus and getStatus write back to
 * Datastore360. Each saves a WorkingDayStatus after a successful result, so the stored status
 * follows the last confirmed one. Besides the synchronized flag, the manager holds no state, and
 * its methods need no particular call order.
 */
package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDay
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase

/**
 * The synchronized flag defaults to true. getStatus uses it only on its local path, where it is
 * passed as forceGetRemote; synchronizedStatus ignores it and always forces a remote read.
 */
class WorkingDayManager(val synchronized: Boolean = true) : WorkingDay {

    override suspend fun changeStatus(
        workingDayStatus: WorkingDayStatus,
        latitude: String,
        longitude: String
    ): Status<WorkingDayStatus> {
        val id360 = Datastore360.getId360()
        val statusWorkingDayRequest = StatusWorkingDayRequest(id360, latitude, longitude)

        // The target status and the request travel separately: the request holds only id360 and
        // the coordinates.
        val status =
            Provider.changeStatusWorkingDayUseCase().invoke(workingDayStatus, statusWorkingDayRequest)

        return when (status) {
            is ChangeStatusWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is ChangeStatusWorkingDayUseCase.Status.Success -> {
                // The status is saved only after the use case reports Success, so a failed change
                // leaves the previously stored status as it was. The value returned is the
                // requested status, not one read back from the service.
                Datastore360.saveStatusWorkingDay(workingDayStatus)
                Status.Success(workingDayStatus)
            }
        }
    }

    override suspend fun getCurrentActivities(): Status<List<ActivityWorkingDayModel>> {
        val id360 = Datastore360.getId360()
        val activitiesWorkingDayRequest = GetActivitiesWorkingDayRequest(id360)

        // The use case's list is passed through unchanged. On failure only the error message
        // reaches the caller.
        val status = Provider.getActivitiesWorkingDayUseCase()
            .invoke(activitiesWorkingDayRequest)

        return when (status) {
            is GetActivitiesWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is GetActivitiesWorkingDayUseCase.Status.Success -> Status.Success(status.activityWorkingDayModelList)
        }
    }

    override suspend fun getStatus(remote: Boolean): Status<StatusWorkingDayModel> {
        val id360 = Datastore360.getId360()
        val statusWorkingDayRequest = GetStatusWorkingDayRequest(id360)

        // When remote is false, getLocal is called and the request built above goes unused. When
        // remote is true, getRemote receives that request. For example, getStatus(false) on a
        // manager built with synchronized = false calls getLocal(forceGetRemote = false).
        val status = if (!remote) {
            Provider.getStatusWorkingDayStatusUseCase().getLocal(forceGetRemote = synchronized)
        } else {
            Provider.getStatusWorkingDayStatusUseCase().getRemote(statusWorkingDayRequest)
        }

        return when (status) {
            is GetStatusWorkingDayStatusUseCase.Status.Error -> Status.Error(status.message)
            is GetStatusWorkingDayStatusUseCase.Status.Success -> {
                // The model's idStatus is converted with WorkingDayStatus.getById and saved, so
                // both local and remote reads refresh the stored status. The caller still receives
                // the full model rather than just the converted status.
                val statusWorkingDay =
                    WorkingDayStatus.getById(status.statusWorkingDayModel.idStatus)
                Datastore360.saveStatusWorkingDay(statusWorkingDay)

                Status.Success(status.statusWorkingDayModel)
            }
        }
    }

    override suspend fun registerActivities(activities: List<String>): Status<Unit> {
        val id360 = Datastore360.getId360()
        val registerActivitiesWorkingDayRequest =
            RegisterActivitiesWorkingDayRequest(id360, activities = activities)

        // The activities list is forwarded as given. A successful result carries no data, only
        // Status.Success().
        val status =
            Provider.registerActivitiesWorkingDayUseCase().invoke(registerActivitiesWorkingDayRequest)

        return when (status) {
            is RegisterActivitiesWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is RegisterActivitiesWorkingDayUseCase.Status.Success -> Status.Success()
        }
    }

    override suspend fun removeActivity(activityId: Int): Status<Unit> {
        val id360 = Datastore360.getId360()
        val removeActivityRequest =
            RemoveActivityWorkingDayRequest(id360, activityId = activityId)

        // The activity is identified by the Int id alone, together with id360; success carries no
        // data.
        val status =
            Provider.removeActivityWorkingDayUseCase().invoke(removeActivityRequest)

        return when (status) {
            is RemoveActivityWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is RemoveActivityWorkingDayUseCase.Status.Success -> Status.Success()
        }
    }

    override suspend fun sendMonitoring(latitude: String, longitude: String): Status<Unit> {
        val id360 = Datastore360.getId360()
        val monitoringRequest = MonitoringRequest(id360, latitude, longitude)

        // The coordinates are sent as strings without parsing, so any format checking is left to
        // the use case.
        val status = Provider.sendMonitoringWorkingDayUseCase().invoke(monitoringRequest)

        return when (status) {
            is SendMonitoringWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is SendMonitoringWorkingDayUseCase.Status.Success -> Status.Success()
        }
    }

    override suspend fun processDelayedAccessRequest(incidentId: String, approved: Boolean): Status<Unit> {
        val id360 = Datastore360.getId360()
        // The service expects the decision as "1" (approved) or "0" (rejected)
        val responseStatus = if (approved) "1" else "0"
        // The incidentId is forwarded unchanged alongside the encoded decision; for example,
        // approved = false sends "0".
        val requestDelayRequest =
            RequestDelayRequest(id360, incidentId, responseStatus)

        val status = Provider.addOrRejectedDelaysWorkingDayUseCase().invoke(requestDelayRequest)

        return when (status) {
            is AddOrRejectedDelaysWorkingDayUseCase.Status.Error -> Status.Error(status.message)
            is AddOrRejectedDelaysWorkingDayUseCase.Status.Success -> Status.Success()
        }
    }

    override suspend fun synchronizedStatus(): Status<Unit> {
        // A remote read is forced here regardless of the constructor flag. Unlike getStatus, this
        // method saves nothing to Datastore360 and discards the fetched model, reporting only
        // success or the error message.
        val status = Provider.getStatusWorkingDayStatusUseCase().getLocal(forceGetRemote = true)

        return when (status) {
            is GetStatusWorkingDayStatusUseCase.Status.Error -> Status.Error(status.message)
            is GetStatusWorkingDayStatusUseCase.Status.Success -> {
                Status.Success()
            }
        }
    }
}
