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

/**
 * An activity registered in the working day. Dates, times and the timezone stay as the server
 * sent them; active is the server's "1"/"0" flag.
 */
data class ActivityWorkingDayModel(
    val dateUpdated: String,
    val dateCreated: String,
    val timezone: String,
    val timeCreated: String,
    val idRegionWorking: Long,
    val id: Long,
    val commentary: String,
    val timeUpdated: String,
    val active: String
)
