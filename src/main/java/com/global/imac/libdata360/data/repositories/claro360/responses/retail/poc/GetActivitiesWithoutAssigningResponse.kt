package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * An activity nobody has been given yet. Keys follow ActivityResponse; the date is yyyy-MM-dd.
 */
data class GetActivitiesWithoutAssigningResponse(
    @SerializedName("id")
    val activityId: Long? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("fecha_actividad")
    val dateYearMonthDay: String? = null,
    @SerializedName("minutos")
    val minutes: Int? = null
)
