@file:JvmName("DeviceEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.DevicesResponse
import com.global.imac.libdata360.domain.models.user.DeviceModel

/**
 * idModulo is the module-device id, so it fills both moduleDeviceId and moduleId. Null text
 * becomes "", and sessionActive is true only when sesion_activa is exactly "1".
 */
fun DevicesResponse.toDeviceEntity(): DeviceEntity = DeviceEntity(
    deviceId = deviceId.orEmpty(),
    moduleDeviceId = moduleId.orEmpty(),
    module = module.orEmpty(),
    firebaseToken = firebaseToken.orEmpty(),
    id360 = id360.orEmpty(),
    sessionActive = sessionActive == "1",
    so = so.orEmpty(),
    model = model.orEmpty(),
    origin = origin.orEmpty(),
    active = active.orEmpty(),
    moduleId = moduleId.orEmpty(),
    projectId = projectId.orEmpty(),
)

/**
 * The model keeps the module-device id as moduleId, so it is stored in both columns.
 */
fun DeviceModel.toDeviceEntity(): DeviceEntity = DeviceEntity(
    deviceId = deviceId,
    moduleDeviceId = moduleId,
    module = module,
    firebaseToken = firebaseToken,
    id360 = id360,
    sessionActive = sessionActive,
    so = so,
    model = model,
    origin = origin,
    active = active,
    moduleId = moduleId,
    projectId = projectId,
)
