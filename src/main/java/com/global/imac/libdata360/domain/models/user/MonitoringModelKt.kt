package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

/**
 * Field-for-field copy of the stored monitoring row.
 */
fun MonitoringEntity.toMonitoringModel() = MonitoringModel(
    type = type,
    dateUpdate = dateUpdate,
    dateCreated = dateCreated,
    crum = crum,
    exchange = exchange,
    speciality = speciality,
    codeId = codeId,
    timeUpdated = timeUpdated,
    url = url,
    health = health,
    userId = userId,
    workstation = workstation,
    platform = platform,
    timeCreated = timeCreated,
    alias = alias,
    id = id,
    gc = gc,
    userType = userType,
    serviceType = serviceType,
    active = active
)
