/*
 * Sends a module-device update to the remote control repository and mirrors it into the local
 * device table. invoke makes the remote call first and stops there if it throws. Otherwise it
 * looks up the stored device by id, then either merges the request into that row and updates it,
 * or builds a new row and inserts it. It finally records the device id in Datastore360. onlyUpdate
 * makes the same remote call without touching local storage, and both turn a remote exception into
 * their Error variant instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.RegisterModuleDeviceResponse
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.toDeviceModel

class UpdateModuleDeviceUseCase(private val controlRepository: ControlRepository,
                                private val devicesLocalRepository: DevicesLocalRepository) {

    /**
     * Result of invoke; Success carries the model as mapped back from the entity that was written
     * locally.
     */
    sealed class Status {
        data class Success(val deviceModel: DeviceModel) : Status()
        data class Error(val message: String) : Status()
    }

    sealed class OtherStatus {
        class Success() : OtherStatus()
        data class Error(val error: String): OtherStatus()
    }

    suspend operator fun invoke(updateModuleDeviceRequest: UpdateModuleDeviceRequest): Status {
        val response: RegisterModuleDeviceResponse

        try {
            response = controlRepository.updateModuleDevice(updateModuleDeviceRequest)
        }
        catch (e: Exception)
        {
            // A null exception message becomes the text "null" here. Only the remote call is
            // caught; exceptions from the local repository or Datastore360 further down reach the
            // caller.
            return Status.Error(e.message.toString())
        }

        // Keeps the first row whose deviceId equals the request's exactly; an empty result yields
        // null and sends control to the insert branch.
        var deviceModel = devicesLocalRepository.getDeviceByDeviceId(updateModuleDeviceRequest.deviceId).firstNotNullOfOrNull { element ->
            if (element.deviceId == updateModuleDeviceRequest.deviceId) element.toDeviceModel() else null
        }

        if (deviceModel != null) {
            val updatedEntity = copyDeviceModel(updateModuleDeviceRequest, deviceModel).toDeviceEntity()
            devicesLocalRepository.updateDevice(updatedEntity)
            // Re-reading from the written entity makes the returned model match what was stored,
            // on both branches.
            deviceModel = updatedEntity.toDeviceModel()
        } else {
            deviceModel = buildDeviceModel(updateModuleDeviceRequest)
            val newEntity = deviceModel.toDeviceEntity()
            devicesLocalRepository.insert(newEntity)
            deviceModel = newEntity.toDeviceModel()
        }

        // Runs on both branches, only after the local update or insert has returned.
        Datastore360.saveDeviceId(deviceModel.deviceId)

        return Status.Success(deviceModel)
    }

    suspend fun onlyUpdate(updateModuleDeviceRequest: UpdateModuleDeviceRequest): OtherStatus {
        try {
            controlRepository.updateModuleDevice(updateModuleDeviceRequest)
            return OtherStatus.Success()
        }
        catch (e: Exception)
        {
            return OtherStatus.Error(e.message.toString())
        }
    }


    private fun buildDeviceModel(updateModuleDeviceRequest: UpdateModuleDeviceRequest): DeviceModel {
        // Any value other than "0" counts as active, so "1" stays "1" and "2" becomes "1"; a
        // missing token or coordinate is stored as empty text.
        val sessionActive = if (updateModuleDeviceRequest.sessionActive == "0") false else true
        return RegisterModuleDeviceRequest(
            deviceId = updateModuleDeviceRequest.deviceId,
            firebaseToken = updateModuleDeviceRequest.firebaseToken ?: "",
            latitude = updateModuleDeviceRequest.latitude ?: "",
            longitude = updateModuleDeviceRequest.longitude?: "",
            id360 = updateModuleDeviceRequest.id360,
            sessionActive = if (sessionActive) "1" else "0"
        ).toDeviceModel()
    }

    /**
     * Same session normalisation as buildDeviceModel. The stored row is the base, so a field the
     * request leaves out (a missing token, say) keeps its stored value.
     */
    private fun copyDeviceModel(updateModuleDeviceRequest: UpdateModuleDeviceRequest, deviceModel: DeviceModel): DeviceModel {
        // One boolean drives both sessionActive and the "active" flag, so "0" gives false and "0"
        // while anything else gives true and "1"; latitude and longitude are not in the copy, so
        // they keep their stored values even when the request has them.
        val sessionActive = updateModuleDeviceRequest.sessionActive != "0"

        return deviceModel.copy(
            deviceId = updateModuleDeviceRequest.deviceId,
            firebaseToken = updateModuleDeviceRequest.firebaseToken ?: deviceModel.firebaseToken,
            id360 = updateModuleDeviceRequest.id360,
            sessionActive = sessionActive,
            active = if (sessionActive) "1" else "0"
        )
    }

}
