/*
 * Collects optional filters for an activity query, and every field defaults to null, so callers
 * set only the criteria they need.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings null fields are left out of the JSON, so an unset filter is
 * absent, not null; the date strings are in year-month-day form.
 */
data class ActivityFiltersRequest(
    @SerializedName("ids")
    val idActividades: List<Long>? = null,
    @SerializedName("id360s")
    val collaborators360Filter: List<String>? = null,
    @SerializedName("estados")
    val stateIdsFilter: List<Long>? = null,
    @SerializedName("tipos_actividades")
    val typeFilters: List<Int>? = null,
    @SerializedName("prioridades")
    val priorities: List<Int>? = null,
    @SerializedName("fechas")
    val datesYearMonthDay: List<String>? = null,
    @SerializedName("origenes_asignacion")
    val assignmentOriginsFilter: List<Int>? = null,
    @SerializedName("rango")
    val dateRangeFilter: DateRangeRequest? = null
)
