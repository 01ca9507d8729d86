package com.global.imac.libdata360.domain.models.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.WorkingDayActivities

/**
 * Nulls become empty strings or 0L; positional arguments must follow constructor parameter order.
 */
fun WorkingDayActivities.toActivityWorkingDayModel() = ActivityWorkingDayModel(
    dateUpdated ?: "",
    dateCreated ?: "",
    timezone ?: "",
    timeCreated ?: "",
    idRegionWorking ?: 0L,
    id ?: 0L,
    commentary ?: "",
    timeUpdated ?: "",
    active ?: ""
)
