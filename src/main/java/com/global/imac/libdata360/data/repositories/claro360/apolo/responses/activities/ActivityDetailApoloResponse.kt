/*
 * Holds one activity's detail as parsed from a JSON response, with each property bound to its JSON
 * key through @SerializedName, so Kotlin names can be renamed freely but the key strings must keep
 * matching the payload. Every property is nullable and defaults to null, so a key that is missing
 * or explicitly null in the JSON ends up as null, and readers must handle null on every field.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.google.gson.annotations.SerializedName

/**
 * Date and time values such as date, createdAt and lastStartAt stay as raw strings with no parsing
 * here. The two nested lists are parsed into their own response types, and null means the key was
 * absent or null, which differs from an empty list. Data-class equality compares every field,
 * including those lists element by element.
 */
data class ActivityDetailApoloResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("activityId") val activityId: Long? = null,
    @SerializedName("statusId") val statusId: Long? = null,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("activityTypeId") val activityTypeId: Long? = null,
    @SerializedName("activityType") val activityType: String? = null,
    @SerializedName("activityTypeOriginal") val activityTypeOriginal: String? = null,
    @SerializedName("activityTypePriority") val activityTypePriority: Int? = null,
    @SerializedName("assignmentSourceId") val assignmentSourceId: Long? = null,
    @SerializedName("assignmentSource") val assignmentSource: String? = null,
    @SerializedName("assignmentSourcePriority") val assignmentSourcePriority: Int? = null,
    @SerializedName("minutes") val minutes: Int? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("accumulatedAttentionTime") val accumulatedAttentionTime: Long? = null,
    @SerializedName("lastStartAt") val lastStartAt: String? = null,
    @SerializedName("accumulatedPauseTime") val accumulatedPauseTime: Long? = null,
    @SerializedName("lastResumeAt") val lastResumeAt: String? = null,
    @SerializedName("restartCount") val restartCount: Int? = null,
    @SerializedName("isManaged") val isManaged: Boolean? = null,
    @SerializedName("comments") val comments: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("requestHelpId") val requestHelpId: Long? = null,
    @SerializedName("activityHelpId") val activityHelpId: Long? = null,
    @SerializedName("subactivitiesGenerated") val subactivitiesGenerated: Boolean? = null,
    @SerializedName("subactivitiesCount") val subactivitiesCount: Int? = null,
    @SerializedName("bulkUuid") val bulkUuid: String? = null,
    @SerializedName("bulkRowNumber") val bulkRowNumber: Int? = null,
    @SerializedName("requiresStartup") val requiresStartup: Boolean? = null,
    @SerializedName("requiresCompletion") val requiresCompletion: Boolean? = null,
    @SerializedName("canBePaused") val canBePaused: Boolean? = null,
    @SerializedName("canRequestHelp") val canRequestHelp: Boolean? = null,
    // Listas anidadas
    @SerializedName("traceability") val traceability: List<ActivityTraceabilityApoloResponse>? = null,
    @SerializedName("subactivities") val subactivities: List<SubactivityApoloResponse>? = null
)
