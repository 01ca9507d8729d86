/*
 * Gson maps one activity record onto this class. The record's identifiers, type, assignment
 * origin, state with its date and time, timings and priorities all become nullable values. Nested
 * traceability entries and subactivities are parsed into their own response types through the
 * typed list fields.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Dates and times stay as raw strings. activityTypeId is a Long here, while
 * ActivitiesFromCollaboratorResponse uses an Int for the same key. Every field defaults to null.
 */
data class ActivityResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("gestion")
    val gestion: Int? = null,
    @SerializedName("fecha_actividad")
    val dateForStartActivityYearMonthDay: String? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Long? = null,
    @SerializedName("id_origen_asignacion")
    val assignmentOriginId: Int? = null,
    @SerializedName("origen_asignacion")
    val assignmentOrigin: String? = null,
    @SerializedName("minutos")
    val minutes: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("id_estado")
    val stateId: Int? = null,
    @SerializedName("estado")
    val state: String? = null,
    @SerializedName("tiempo_segundos_atencion")
    val attentionTimeSeconds: Int? = null,
    @SerializedName("prioridad")
    val priority: Int? = null,
    @SerializedName("prioridad_origen")
    val originPriority: Int? = null,
    @SerializedName("fecha_estado")
    val stateDate: String? = null,
    @SerializedName("hora_estado")
    val stateTime: String? = null,
    @SerializedName("trazabilidad")
    val traceability: List<ActivityTraceabilityResponse>? = null,
    @SerializedName("subactividades")
    val subActivities: List<SubActivityResponse>? = null
)
