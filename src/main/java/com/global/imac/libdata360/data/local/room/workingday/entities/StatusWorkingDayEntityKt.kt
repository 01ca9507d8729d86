/*
 * Maps a domain status model into its Room entity, copying each field one-to-one and adding the
 * id360 that the caller supplies.
 */
@file:JvmName("StatusWorkingDayEntityKt")

package com.global.imac.libdata360.data.local.room.workingday.entities

import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel

/**
 * Internal to the module; the model's id becomes the primary key, so two models sharing an id map
 * to the same row.
 */
internal fun StatusWorkingDayModel.toStatusWorkingDayEntity(id360: String) = StatusWorkingDayEntity(
    id360 = id360,
    dateUpdated = dateUpdated,
    dateCreated = dateCreated,
    timezone = timezone,
    timeUpdated = timeUpdated,
    idStatus = idStatus,
    dateFinished = dateFinished,
    timeFinished = timeFinished,
    timeCreated = timeCreated,
    id = id,
    status = status,
    breakdownOfTimeConnected = breakdownOfTimeConnected
)
