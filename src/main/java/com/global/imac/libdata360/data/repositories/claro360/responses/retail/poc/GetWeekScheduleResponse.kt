package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * One day of the collaborator's schedule. Entry, exit and meal are date-time strings.
 */
data class GetWeekScheduleResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("entrada")
    val entryDateTime: String? = null,
    @SerializedName("salida")
    val exitDateTime: String? = null,
    @SerializedName("comida")
    val mealDateTime: String? = null,
    @SerializedName("estatus_descanso")
    val breakStatus: String? = null,
    @SerializedName("minutos_comida")
    val mealTimeMinutes: Int? = null,
    @SerializedName("estatus_descanso_trabajado")
    val workedBreakStatus: String? = null,
    @SerializedName("horas_extra")
    val overtimeHours: Int? = null
)
