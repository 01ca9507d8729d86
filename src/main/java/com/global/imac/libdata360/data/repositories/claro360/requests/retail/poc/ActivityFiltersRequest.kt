package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every filter defaults to null, so callers set only the ones they need. Lists are passed as
 * given, with no dedup or emptiness check.
 */
data class ActivityFiltersRequest(
    @SerializedName("ids")
    val activityIds: List<Long>? = null,
    @SerializedName("id360s")
    val id360s: List<String>? = null,
    @SerializedName("estados")
    val states: List<Long>? = null,
    @SerializedName("tipos_actividades")
    val activityTypes: List<Int>? = null,
    @SerializedName("prioridades")
    val priorities: List<Int>? = null,
    @SerializedName("fechas")
    val datesYearMonthDay: List<String>? = null,
    @SerializedName("origenes_asignacion")
    val assignmentOrigins: List<Int>? = null,
    @SerializedName("rango")
    val range: DateRangeRequest? = null
)
