package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * Fills only the row's own fields. Subactivities and traceability start empty and are filled only
 * by the relation mapper below.
 */
fun ActivityApoloEntity.toActivityApoloModel(): ActivityApoloModel =
    ActivityApoloModel(
        id = id,
        id360 = id360,
        date = date,
        dateMillis = dateMillis,
        typeId = activityTypeId,
        typeName = activityType,
        status = ActivityStatusApoloCatalog.getById(statusId, status),
        statusRaw = status,
        priority = priority,
        statusAtMillis = statusAtMillis,
        createdAtMillis = createdAtMillis,
        subactivitiesCount = subactivitiesCount,
        description = description,
        requestHelpId = requestHelpId,
        activityHelpId = activityHelpId,
        userName = userName,
        userPaternalLastName = userPaternalLastName,
        userMaternalLastName = userMaternalLastName,
        isSubordinate = isSubordinate,

        activityTypePriority = activityTypePriority,
        assignmentSourceId = assignmentSourceId,
        assignmentSource = assignmentSource,
        assignmentSourcePriority = assignmentSourcePriority,

        minutes = minutes,
        isActive = isActive,
        accumulatedAttentionTimeSeconds = accumulatedAttentionTime,
        lastStartAtMillis = lastStartAtMillis,
        accumulatedPauseTimeSeconds = accumulatedPauseTime,
        lastResumeAtMillis = lastResumeAtMillis,
        restartCount = restartCount,
        isManaged = isManaged,
        comments = comments,
        subactivitiesGenerated = subactivitiesGenerated,
        bulkUuid = bulkUuid,
        bulkRowNumber = bulkRowNumber,

        requiresStartup = requiresStartup,
        requiresCompletion = requiresCompletion,
        canBePaused = canBePaused,
        canRequestHelp = canRequestHelp,
        hasDetail = detailSyncedAtMillis > 0L,

        subactivities = mutableListOf(),
        traceability = mutableListOf(),

        activityGroupId = groupActivityTypeId,
        activityGroupName = groupActivityType
    )

/**
 * Starts from the plain entity mapping, then replaces the empty lists with the loaded children.
 * Both lists are sorted oldest first by createdAtMillis, and entries with equal timestamps keep
 * their loaded order.
 */
fun ActivityWithDetailApoloRelation.toActivityApoloModel(): ActivityApoloModel {
    val base = activity.toActivityApoloModel()

    return base.copy(
        subactivities = subactivities
            .map { it.toSubactivityApoloModel() }
            .sortedBy { it.createdAtMillis },
        traceability = traceability
            .map { it.toActivityTraceabilityApoloModel() }
            .sortedBy { it.createdAtMillis }
    )
}
