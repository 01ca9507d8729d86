/*
 * Carries an id360 and a date range, which Gson writes as rango_fecha, and its timezone defaults
 * to a fixed zone rather than the device's.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.overtime

import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeRangeDateModel
import com.google.gson.annotations.SerializedName

data class OverTimeHistoryRequest(
    val id360: Long,
    val timezone: String = "America/Mexico_City",
    @SerializedName("rango_fecha")
    val rangeDate: OverTimeRangeDateModel,
    val ids360: List<Int>? = null
)
