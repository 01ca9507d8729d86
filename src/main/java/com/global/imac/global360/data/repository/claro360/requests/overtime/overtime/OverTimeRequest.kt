/*
 * Bundles a date, reason, hour count and schedule for Gson, which writes each field under its
 * annotated name.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.overtime

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class OverTimeRequest(
    val id360: Long,
    @SerializedName("mi_id360")
    val myOwnId360: Long,
    @SerializedName("fecha")
    val date: String,
    @SerializedName("id_motivo")
    val idReason: Int,
    @SerializedName("cantidad_horas")
    val hoursAmount: Int,
    @SerializedName("otro_motivo")
    val otherReason: String?,
    val so: String = "Android",
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_horario")
    val idSchedule: Int
)
