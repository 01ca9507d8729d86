/*
 * Registers this device as a module through ControlRepository, then records the result locally. On
 * success it builds a DeviceModel from the request plus the returned moduleId and inserts it
 * through DevicesLocalRepository. It then writes both the device id and the module id to
 * Datastore360. Any exception from the remote call becomes Status.Error carrying its message.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.toDeviceModel

class RegisterModuleDeviceUseCase(
    private val controlRepository: ControlRepository,
    private val devicesLocalRepository: DevicesLocalRepository
) {

    sealed class Status {
        data class Error(val message: String) : Status()
        data class Success(val deviceModel: DeviceModel) : Status()
    }

    suspend operator fun invoke(registerModuleDeviceRequest: RegisterModuleDeviceRequest): Status {

        // Only the remote registration is turned into an Error; local persistence failures propagate.
        val response = try {
            controlRepository.registerModuleDevice(
                registerModuleDeviceRequest
            )
        } catch (error: Exception) {
            // toString() on a null message yields the text "null".
            return Status.Error(
                error.message.toString()
            )
        }

        val deviceModel = registerModuleDeviceRequest.toDeviceModel(
            response.moduleId
        )

        val deviceEntity = deviceModel.toDeviceEntity()

        devicesLocalRepository.insert(deviceEntity)

        Datastore360.saveDeviceId(
            deviceId = deviceEntity.deviceId
        )

        Datastore360.saveDeviceModuleId(
            deviceModuleId = response.moduleId
        )

        // The model is mapped back from the entity that was passed to insert, not from anything
        // insert returns.
        return Status.Success(deviceEntity.toDeviceModel())
    }

}
