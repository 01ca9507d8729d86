/*
 * Builds a DeviceModel from a stored device entity or from a module-registration request.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest

/**
 * Arguments are positional, so reordering DeviceModel's string fields would silently swap values.
 */
fun DeviceEntity.toDeviceModel() = DeviceModel(
    module,
    deviceId,
    firebaseToken,
    id360,
    sessionActive,
    so,
    model,
    origin,
    active,
    moduleId,
    projectId
)

/**
 * sessionActive is true only when active is exactly "1", and a null moduleId becomes an empty
 * string.
 */
fun RegisterModuleDeviceRequest.toDeviceModel(moduleId: String? = null): DeviceModel = DeviceModel(
    module,
    deviceId,
    firebaseToken,
    id360,
    active == "1",
    so,
    model,
    origin,
    active,
    moduleId ?: "",
    idProject
)
