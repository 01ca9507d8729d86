/*
 * Converts an API help-request response into its local entity. Missing ids become orZero values,
 * and a missing reason becomes an empty string. Both timestamps go through the private parser
 * below to become milliseconds.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.ActivityHelpRequestApoloResponse

/**
 * createdAt always yields a number, and it is 0 when null or blank. A null responseAt stays null
 * because of the safe call. For example, the numeric string "1700" becomes 1700000.
 * generatedActivityId comes from the caller and never from the response.
 */
fun ActivityHelpRequestApoloResponse.toActivityHelpRequestApoloEntity(generatedActivityId: Long? = null) =
    ActivityHelpRequestApoloEntity(
        id = this.id.orZero(),
        activityId = this.activityId.orZero(),
        reason = this.reason.orEmpty(),
        createdAtMillis = createdAt.toEpochOrDateTimeMillis(),
        responseId360 = this.responseId360,
        responseAtMillis = responseAt?.toEpochOrDateTimeMillis(),
        response = this.response,
        generatedActivityId = generatedActivityId
    )

// Numeric values are epoch seconds; anything else is parsed as a date-time without fractional seconds.
private fun String?.toEpochOrDateTimeMillis(): Long =
    if (isNullOrBlank()) 0L else toLongOrNull()?.let { it * 1000L } ?: replace("T", " ").substringBefore(".")
        .dateCompleteToMillis(0L)
