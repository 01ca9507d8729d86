/*
 * Holds one activity record with its type, status and priority, user names, timing counters, bulk
 * upload traceability, permission flags and detail sync time. Most fields have defaults. Two
 * helpers sit beside it: one turns a date string into midnight millis and returns 0 on null, blank
 * or unparsable input, and the other builds a record carrying only an id.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.utils.DateUtils

/**
 * Callers must supply only the twelve fields without defaults, from id to subactivitiesCount, less
 * the group type pair. Equality and copy use every field.
 */
data class ActivityApoloEntity(
    val id: Long,
    val id360: Long,
    val date: String,                // fecha legible
    val dateMillis: Long,            // fecha como Long
    val activityTypeId: Long,
    val activityType: String,
    val groupActivityTypeId: Long = 0,
    val groupActivityType: String = "",
    val statusId: Long,
    val status: String,
    val priority: Int,
    val statusAtMillis: Long,
    val createdAtMillis: Long,
    val subactivitiesCount: Int,
    val description: String = "",
    val userName: String = "",          // nombre del usuario
    val userPaternalLastName: String = "", // apellido paterno
    val userMaternalLastName: String = "", // apellido materno
    val isSubordinate: Boolean = false,
    val activityTypePriority: Int = 0,
    val assignmentSourceId: Long = 0,
    val assignmentSource: String = "",
    val assignmentSourcePriority: Int = 0,
    val minutes: Int = 0,
    val isActive: Boolean = true,
    val accumulatedAttentionTime: Long = 0L,  // Tiempo total acumulado
    val lastStartAtMillis: Long = 0L,         // timestamp del último inicio
    val accumulatedPauseTime: Long = 0L,      // Tiempo total acumulado en pausa
    val lastResumeAtMillis: Long = 0L,        // Timestamp del último resume
    val restartCount: Int = 0,                // Número de veces que se ha reiniciado
    val isManaged: Boolean = false,
    val comments: String = "",
    val subactivitiesGenerated: Boolean = false,
    // ── Bulk upload traceability ──────────────────────────────────────────
    val bulkUuid: String? = null,
    val bulkRowNumber: Int = 0,
    // ── Permissions ───────────────────────────────────────────────────────
    val requiresStartup: Boolean = false,
    val requiresCompletion: Boolean = false,
    val canBePaused: Boolean = false,
    val canRequestHelp: Boolean = false,
    val requestHelpId: Long? = null,
    val activityHelpId: Long? = null,
    // ── Detail sync ───────────────────────────────────────────────────────
    val detailSyncedAtMillis: Long = 0L   // last detail sync time in millis
)

/**
 * Null, "" or "  " return 0L without calling the parser, and any exception the parser throws is
 * caught by runCatching and also gives 0L. So 0L cannot tell a missing date from a bad one.
 */
internal fun String?.toMidnightMillisOrZero(): Long {
    return this?.takeIf { it.isNotBlank() }
        ?.let { raw -> runCatching { DateUtils.parseYearMonthDayToMidnightMillis(raw) }.getOrDefault(0L) }
        ?: 0L
}

/**
 * Zeroes or empties the required fields. Every other field keeps its default, so isActive is true
 * and bulkUuid, requestHelpId and activityHelpId are null.
 */
internal fun actividadPlaceholder(activityId: Long): ActivityApoloEntity = ActivityApoloEntity(
    id = activityId,
    id360 = 0L,
    date = "",
    dateMillis = 0L,
    activityTypeId = 0L,
    activityType = "",
    statusId = 0L,
    status = "",
    priority = 0,
    statusAtMillis = 0L,
    createdAtMillis = 0L,
    subactivitiesCount = 0,
    detailSyncedAtMillis = 0L,
)
