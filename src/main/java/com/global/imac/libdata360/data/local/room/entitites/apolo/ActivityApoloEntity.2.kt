package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.utils.DateUtils

/**
 * Null, blank and unparseable dates all map to 0L, so callers cannot tell a missing date from one
 * that failed to parse.
 */
internal fun String?.toMidnightMillisOrZero(): Long {
    return this?.takeIf { it.isNotBlank() }
        ?.let { raw -> runCatching { DateUtils.parseYearMonthDayToMidnightMillis(raw) }.getOrDefault(0L) }
        ?: 0L
}

internal fun actividadPlaceholder(activityId: Long): ActivityApoloEntity = ActivityApoloEntity(
    activityLocalId = activityId,
    activityId = 0L,
    id360 = "",
    activityTypeId = 0L,
    statusId = 0L,
    statusDescription = "",
    scheduleDateMillis = 0L,
    timeWindow = "",
    priority = 0,
    createdAt = 0L,
    updatedAt = 0L,
    trackingId = 0,
    lastSyncedAt = 0L,
)
