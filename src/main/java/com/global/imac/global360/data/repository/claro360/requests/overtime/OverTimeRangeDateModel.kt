package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName

/**
 * Date range of a history query, both ends as yyyy-MM-dd text.
 */
data class OverTimeRangeDateModel(
    @SerializedName("fecha_inicio")
    val startDate: String,
    @SerializedName("fecha_fin")
    val endDate: String
)
