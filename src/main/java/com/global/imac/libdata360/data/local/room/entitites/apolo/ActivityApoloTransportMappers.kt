/*
 * Converts the socket and push activity summaries into the shared ActivityApoloSummaryPatch. Blank
 * strings become null through takeIfNotBlank, so an empty field counts as absent, and dates become
 * millis only when present. In the socket mapper, groupActivityTypeId copies activityTypeId only
 * when activityTypeOriginal is not blank. For example, activityTypeId 7 with a blank original
 * leaves both group fields null.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloPushResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloSocketResponse

// region Mappers de transporte -> patch compartido

fun ActivitySummaryApoloSocketResponse.toActivityApoloSummaryPatch(): ActivityApoloSummaryPatch =
    ActivityApoloSummaryPatch(
        id = id ?: 0L,
        id360 = id360,
        date = takeIfNotBlank(date),
        dateMillis = takeIfNotBlank(date)?.toMidnightMillisOrZero(),
        activityTypeId = activityTypeId,
        activityType = takeIfNotBlank(activityType),
        groupActivityTypeId = activityTypeId.takeIf { takeIfNotBlank(activityTypeOriginal) != null },
        groupActivityType = takeIfNotBlank(activityTypeOriginal),
        statusId = statusId,
        status = takeIfNotBlank(status),
        priority = priority,
        statusAtMillis = takeIfNotBlank(statusAt)?.dateCompleteToMillis(0L),
        createdAtMillis = takeIfNotBlank(createAt)?.dateCompleteToMillis(0L),
        subactivitiesCount = subactivitiesCount,
        description = takeIfNotBlank(description),
    )

/**
 * Push fields arrive as strings, so ids and counts go through the safe converters. An id that is
 * missing or yields null becomes 0L. The two group fields and the user fields are never set here
 * and stay null.
 */
fun ActivitySummaryApoloPushResponse.toActivityApoloSummaryPatch(): ActivityApoloSummaryPatch =
    ActivityApoloSummaryPatch(
        id = toLongOrNullSafe(id) ?: 0L,
        id360 = toLongOrNullSafe(id360),
        date = takeIfNotBlank(this.date),
        dateMillis = takeIfNotBlank(date)?.toMidnightMillisOrZero(),
        activityTypeId = toLongOrNullSafe(activityTypeId),
        activityType = takeIfNotBlank(activityType),
        statusId = toLongOrNullSafe(statusId),
        status = takeIfNotBlank(status),
        priority = toIntOrNullSafe(priority),
        statusAtMillis = takeIfNotBlank(statusAt)?.dateCompleteToMillis(0L),
        createdAtMillis = takeIfNotBlank(createAt)?.dateCompleteToMillis(0L),
        subactivitiesCount = toIntOrNullSafe(subactivitiesCount),
        description = takeIfNotBlank(description),
    )

// endregion

// The transport mappers above call these helpers with the value as an argument; they forward to
// the String? extensions in ActivityApoloPatch.kt.
private fun takeIfNotBlank(value: String?): String? = value.takeIfNotBlank()

/**
 * Used for id, id360, activityTypeId and statusId; only id gets a 0L fallback at the call site.
 */
private fun toLongOrNullSafe(value: String?): Long? = value.toLongOrNullSafe()

/**
 * Used for priority and subactivitiesCount. A null result stays null in the patch until toEntity
 * applies orZero.
 */
private fun toIntOrNullSafe(value: String?): Int? = value.toIntOrNullSafe()
