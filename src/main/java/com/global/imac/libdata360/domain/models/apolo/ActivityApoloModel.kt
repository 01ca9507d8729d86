/*
 * Builds the domain model of an activity from its Room entity, with or without its subactivities
 * and traceability records. The entity mapper copies the columns one to one and resolves the
 * status id and text into a catalog value, keeping the raw text in statusText. It derives
 * hasDetail from the detail sync time and leaves both child lists empty. The relation mapper runs
 * the entity mapper first, then fills those lists through copy. The derived properties (type,
 * completion checks, active traceability) are computed again on each access and are not stored.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation

/**
 * Actividad (Apolo).
 */
data class ActivityApoloModel(
    val id: Long,
    val id360: Long,
    val date: String,
    val dateMillis: Long,
    val activityTypeId: Long,
    val activityType: String,
    val status: ActivityStatusApoloCatalog,
    val statusText: String,
    val priority: Int,
    val statusAtMillis: Long,
    val createdAtMillis: Long,
    val subactivitiesCount: Int,
    val description: String,
    val requestHelpId: Long?,
    val activityHelpId: Long?,
    val userName: String,
    val userPaternalLastName: String,
    val userMaternalLastName: String,
    val isSubordinate: Boolean,
    val activityTypePriority: Int,
    val assignmentSourceId: Long,
    val assignmentSource: String,
    val assignmentSourcePriority: Int,
    val minutes: Int,
    val isActive: Boolean,
    val accumulatedAttentionTime: Long,
    val lastStartAtMillis: Long,
    val accumulatedPauseTime: Long,
    val lastResumeAtMillis: Long,
    val restartCount: Int,
    val isManaged: Boolean,
    val comments: String,
    val subactivitiesGenerated: Boolean,
    val bulkUuid: String?,
    val bulkRowNumber: Int,
    val requiresStartup: Boolean,
    val requiresCompletion: Boolean,
    val canBePaused: Boolean,
    val canRequestHelp: Boolean,
    val hasDetail: Boolean,
    val subactivities: List<SubactivityApoloModel>,
    val traceability: List<ActivityTraceabilityApoloModel>,
    val groupActivityTypeId: Long = 0L,
    val groupActivityType: String = ""
) {
    /** Nombre y apellidos no vacíos, separados por espacio. */
    val userFullName: String
        get() = listOf(userName, userPaternalLastName, userMaternalLastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    /** Runtime: tipado fuerte derivado de activityTypeId + string. */
    val type: ActivityTypeApolo
        get() = ActivityTypeApolo.getById(activityTypeId, activityType)

    /** Runtime: indica si el tipo de actividad tiene un cierre especial. */
    val hasSpecialCompletion: Boolean get() = type.hasSpecialCompletion

    /** Runtime: subactividades que deben cerrarse individualmente. */
    val subactivitiesToComplete: List<SubactivityApoloModel>
        get() = subactivities.filter { it.requiresCompletion }

    /** Runtime: true si TODAS las subactividades que lo requieren están completadas. */
    val allRequiredSubactivitiesCompleted: Boolean
        get() = subactivitiesToComplete.all { it.isCompleted }

    /** Runtime: la hoja de traceability activa, si existe. */
    val activeTraceability: ActivityTraceabilityApoloModel?
        get() = traceability.find { it.isActive }

    /**
     * Returns groupActivityType, not activityType, so it is "" whenever the model was built
     * without a group type and the constructor default applied.
     */
    val activityTypeOriginal: String get() = groupActivityType

}

/**
 * The mapping for a bare entity with no child rows. Because both lists are empty,
 * subactivitiesToComplete is empty and allRequiredSubactivitiesCompleted is true, since all on an
 * empty list is true. activeTraceability is null. hasDetail is true only when detailSyncedAtMillis
 * is positive. For example, 0 gives false, and any earlier negative value also gives false.
 */
fun ActivityApoloEntity.toActivityApoloModel(): ActivityApoloModel =
    ActivityApoloModel(
        id = id,
        id360 = id360,
        date = date,
        dateMillis = dateMillis,
        activityTypeId = activityTypeId,
        activityType = activityType,
        status = ActivityStatusApoloCatalog.getById(statusId, status),
        statusText = status,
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
        accumulatedAttentionTime = accumulatedAttentionTime,
        lastStartAtMillis = lastStartAtMillis,
        accumulatedPauseTime = accumulatedPauseTime,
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

        groupActivityTypeId = groupActivityTypeId,
        groupActivityType = groupActivityType
    )

/**
 * Use this mapping when the child rows were loaded with the activity. The scalar fields then match
 * the bare entity mapping exactly, and only the two lists differ.
 */
fun ActivityWithDetailApoloRelation.toActivityApoloModel(): ActivityApoloModel {
    // Reuses the entity mapping so that status resolution and hasDetail are derived in one place
    // for both paths.
    val base = activity.toActivityApoloModel()

    // copy replaces only the two lists. Each list is sorted in ascending createdAtMillis order,
    // oldest first. sortedBy is stable, so records with the same timestamp keep the order in which
    // the relation delivered them. For example, times 30, 10 and 10 become 10, 10 and 30, and the
    // two 10s keep their original order.
    return base.copy(
        subactivities = subactivities
            .map { it.toSubactivityApoloModel() }
            .sortedBy { it.createdAtMillis },
        traceability = traceability
            .map { it.toActivityTraceabilityApoloModel() }
            .sortedBy { it.createdAtMillis }
    )
}
