/*
 * Maps an ActivityResponse into a CollaboratorActivityEntity, with every null becoming 0, an empty
 * string or false. The server date and time fields become epoch millis, and the state timestamp
 * uses the zone passed in, which defaults to the system zone.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

fun ActivityResponse.toCollaboratorActivityEntity(
    zoneId: ZoneId = ZoneId.systemDefault()
) = CollaboratorActivityEntity(
    id = this.id.toLongOrZero(),
    groupActivityId = this.activityTypeId.orZero(),
    id360 = this.id360.orZero(),
    gestion = this.gestion == 1,
    activityTypeId = this.activityTypeId.orZero(),
    assignmentOriginId = this.assignmentOriginId.orZero(),
    assignmentOrigin = this.assignmentOrigin.orEmpty(),
    minutes = this.minutes.orZero(),
    activityType = this.activityType.orEmpty(),
    stateId = this.stateId.orZero(),
    state = this.state.orEmpty(),
    attentionTimeSeconds = this.attentionTimeSeconds.orZero(),
    priority = this.priority.orZero(),
    originPriority = this.originPriority.orZero(),
    stateDateTimeMillis = DateUtils.parseServerDateToMillis(
        yearMonthDay = this.stateDate,
        hourMinuteSecond = this.stateTime,
        zoneId = zoneId
    ).orZero(),
    // Blank or missing start dates map to 0
    dateStartActivityMillis = this.dateForStartActivityYearMonthDay
        ?.takeIf { it.isNotBlank() }
        ?.let { DateUtils.parseYearMonthDayToMidnightMillis(it) }
        .orZero()
)
