package com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak

import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, id and id360, are matched by their own property names.
 */
data class OverTimeSchedulesUserResponse(
    val id: Int?,
    val id360: Long?,
    @SerializedName("fecha_hora_entrada")
    val scheduleIn: String?,
    @SerializedName("fecha_hora_salida")
    val scheduleOut: String?,
    @SerializedName("fecha_hora_comida")
    val scheduleLunch: String?,
    @SerializedName("descanso")
    val rest: String?,
    @SerializedName("tiempo_comida")
    val lunchTime: Int?,
    @SerializedName("descanso_laborado")
    val restWorked: String?,
    @SerializedName("horas_extras")
    val overtimeHours: Int?
)

/**
 * After conversion, a null from the server can no longer be told apart from a real 0 or empty
 * value.
 */
fun OverTimeSchedulesUserResponse.toDomain() = OverTimeScheduleModel(
    id = id ?: 0,
    scheduleIn = scheduleIn.orEmpty(),
    scheduleOut = scheduleOut.orEmpty(),
    lunchTime = lunchTime ?: 0,
    overTimeHours = overtimeHours ?: 0,
    restWorked = restWorked.orEmpty(),
    rest = rest.orEmpty()
)
