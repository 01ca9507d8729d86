/*
 * Overtime request body whose Gson annotations map English property names to Spanish JSON keys,
 * while id360 and so keep their own names.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName

import java.util.Locale

/**
 * The timezone key actually carries Locale.getDefault().toString(), such as en_US, and it is read
 * again each time an instance is built.
 */
data class OverTimeRequestOverTimeRequest(
    val id360: String,
    @SerializedName("fecha")
    val date: String,
    @SerializedName("id_motivo")
    val reasonId: Int,
    @SerializedName("cantidad_horas")
    val hoursCount: Int,
    @SerializedName("otro_motivo")
    val otherReason: String?,
    val so: String = "android",
    @SerializedName("timezone")
    val locale: String = Locale.getDefault().toString(),
    @SerializedName("id_horario")
    val idSchedule: Int
)
