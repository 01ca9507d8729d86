/*
 * Maps Apolo activity responses into summary and detail patch objects, turning blank strings into
 * null and date strings into epoch millis. The summary mapper can take an optional group response
 * whose priority and activity type take precedence over the item's own values. The detail mapper
 * gets its id from the caller and reads status from the active traceability entry. The String?
 * helpers at the end serve both mappers, so blank text or blank numbers become null before any
 * parsing.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.toIntOrZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivitiesByTypeApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityDetailApoloResponse

/**
 * Group values win wherever a group is given. Without one, the group fields depend on
 * activityTypeOriginal: with activityTypeOriginal "X" and activityTypeId "7", groupActivityTypeId
 * is 7 and groupActivityType is "X"; if the original is blank, both stay null. isSubordinate is
 * passed through unchanged.
 */
internal fun ActivityApoloResponse.toActivityApoloSummaryPatch(
    group: ActivitiesByTypeApoloResponse? = null,
    isSubordinate: Boolean = false,
): ActivityApoloSummaryPatch = ActivityApoloSummaryPatch(
    id = id.toLongOrZero(),
    id360 = id360.toLongOrNullSafe(),
    date = date.takeIfNotBlank(),
    dateMillis = date.takeIfNotBlank()?.toMidnightMillisOrZero(),
    activityTypeId = activityTypeId.toLongOrNullSafe(),
    activityType = activityType.takeIfNotBlank(),
    statusId = statusId.toLongOrNullSafe(),
    status = status.takeIfNotBlank(),
    priority = group?.priority ?: priority.toIntOrNullSafe(),
    statusAtMillis = statusAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
    createdAtMillis = createAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
    subactivitiesCount = subactivitiesCount.toIntOrNullSafe(),
    description = description.takeIfNotBlank(),
    userName = name.takeIfNotBlank(),
    userPaternalLastName = paternalLastName.takeIfNotBlank(),
    userMaternalLastName = maternalLastName.takeIfNotBlank(),
    isSubordinate = isSubordinate,
    groupActivityTypeId = group?.activityTypeId
        ?: if (activityTypeOriginal.takeIfNotBlank() != null) activityTypeId.toLongOrNullSafe() else null,
    groupActivityType = group?.activityType.takeIfNotBlank() ?: activityTypeOriginal.takeIfNotBlank(),
)

/**
 * The id comes from activityId, not from the response. subactivitiesCount falls back to the size
 * of the subactivities list and stays null only when both are null. The group fields follow the
 * same activityTypeOriginal rule as the summary mapper without a group.
 */
internal fun ActivityDetailApoloResponse.toActivityApoloDetailPatch(activityId: Long): ActivityApoloDetailPatch {
    // This is null when traceability is null or no entry is active, and then status and
    // statusAtMillis are both null.
    val activeTrace = traceability?.firstOrNull { it.isActive }
    return ActivityApoloDetailPatch(
        id = activityId,
        id360 = id360,
        date = date.takeIfNotBlank(),
        dateMillis = date.takeIfNotBlank()?.toMidnightMillisOrZero(),
        activityTypeId = activityTypeId,
        activityType = activityType.takeIfNotBlank(),
        statusId = statusId,
        status = activeTrace?.status.takeIfNotBlank(),
        statusAtMillis = activeTrace?.createdAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
        createdAtMillis = createdAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
        subactivitiesCount = subactivitiesCount ?: subactivities?.size,
        description = description.takeIfNotBlank(),
        requestHelpId = requestHelpId,
        activityHelpId = activityHelpId,
        activityTypePriority = activityTypePriority,
        assignmentSourceId = assignmentSourceId,
        assignmentSource = assignmentSource.takeIfNotBlank(),
        assignmentSourcePriority = assignmentSourcePriority,
        minutes = minutes,
        isActive = isActive,
        accumulatedAttentionTime = accumulatedAttentionTime,
        lastStartAtMillis = lastStartAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
        accumulatedPauseTime = accumulatedPauseTime,
        lastResumeAtMillis = lastResumeAt.takeIfNotBlank()?.dateCompleteToMillis(0L),
        restartCount = restartCount,
        isManaged = isManaged,
        comments = comments.takeIfNotBlank(),
        subactivitiesGenerated = subactivitiesGenerated,
        bulkUuid = bulkUuid,
        bulkRowNumber = bulkRowNumber,
        requiresStartup = requiresStartup,
        requiresCompletion = requiresCompletion,
        canBePaused = canBePaused,
        canRequestHelp = canRequestHelp,
        groupActivityTypeId = if (this.activityTypeOriginal.takeIfNotBlank() != null) activityTypeId else null,
        groupActivityType = this.activityTypeOriginal.takeIfNotBlank(),
    )
}

/**
 * Null, empty and whitespace-only strings all become null; any other string is returned as is.
 */
internal fun String?.takeIfNotBlank(): String? = this?.takeIf { it.isNotBlank() }

/**
 * A blank input gives null without parsing, so only non-blank text reaches toLongOrZero.
 */
internal fun String?.toLongOrNullSafe(): Long? = takeIfNotBlank()?.toLongOrZero()

/**
 * This follows the same blank-to-null rule as toLongOrNullSafe before handing the text to
 * toIntOrZero.
 */
internal fun String?.toIntOrNullSafe(): Int? = takeIfNotBlank()?.toIntOrZero()
