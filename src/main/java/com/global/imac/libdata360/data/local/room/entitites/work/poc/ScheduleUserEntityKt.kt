/*
 * Converts a week-schedule response into a ScheduleUserEntity, turning its three date-time strings
 * into millisecond values through DateUtils.
 */
@file:JvmName("ScheduleUserEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse
import com.global.imac.libdata360.utils.DateUtils

import java.time.ZoneId

/**
 * zoneId defaults to the system default zone and is passed to all three date conversions, so pass
 * an explicit zone when results must not depend on device settings. Null status texts become empty
 * strings.
 */
fun GetWeekScheduleResponse.toScheduleUserEntity(
    zoneId: ZoneId = ZoneId.systemDefault()
) = ScheduleUserEntity(
    id = id.orZero(),
    id360 = id360.orZero(),
    entryDateTimeMillis = DateUtils.dateStringToMillisOrZero(entryDateTime, zoneId),
    exitDateTimeMillis = DateUtils.dateStringToMillisOrZero(exitDateTime, zoneId),
    mealDateTimeMillis = DateUtils.dateStringToMillisOrZero(mealDateTime, zoneId),
    breakStatus = breakStatus.orEmpty(),
    mealTimeMinutes = mealTimeMinutes.orZero(),
    workedBreakStatus = workedBreakStatus.orEmpty(),
    overtimeHours = overtimeHours.orZero()
)
