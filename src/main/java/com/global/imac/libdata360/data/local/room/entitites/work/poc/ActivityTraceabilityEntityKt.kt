/*
 * Converts a traceability record from the server response into an ActivityTraceabilityEntity, so a
 * missing field never leaves a null in it. Missing text becomes an empty string and missing
 * numbers become 0, with activityId converted to Long. The separate server date and time strings
 * are merged into one epoch-millis value for the given zone.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityTraceabilityResponse
import com.global.imac.libdata360.utils.DateUtils
import java.time.ZoneId

fun ActivityTraceabilityResponse.toActivityTraceabilityEntity(
    zoneId: ZoneId = ZoneId.systemDefault()
) = ActivityTraceabilityEntity(
    id = this.id.orZero(),
    activityId = this.activityId.toLongOrZero(),
    stateId = this.stateId.orZero(),
    state = this.state.orEmpty(),
    traceabilityDateTimeMillis = DateUtils.parseServerDateToMillis(
        yearMonthDay = this.date,
        hourMinuteSecond = this.time,
        zoneId = zoneId,
        0L
    ).orZero(),
    comments = this.comments.orEmpty(),
    id360 = this.id360.orZero(),
    firstName = this.firstName.orEmpty(),
    lastName = this.lastName.orEmpty(),
    middleName = this.middleName.orEmpty(),
    payrollNumber = this.payrollNumber.orZero()
)
