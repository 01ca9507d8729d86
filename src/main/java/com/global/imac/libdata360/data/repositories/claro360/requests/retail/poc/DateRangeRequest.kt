/*
 * Holds a start and end day for filtering, nested under "rango" in ActivityFiltersRequest.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Both bounds default to null, so either one may be left unset.
 */
data class DateRangeRequest(
    @SerializedName("start")
    val startYearMonthDay: String? = null,
    @SerializedName("end")
    val endYearMonthDay: String? = null
)
