/*
 * Maps one working-day activity JSON object onto Kotlin properties through Gson SerializedName
 * keys; every property is nullable.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.google.gson.annotations.SerializedName

/**
 * Dates, times, timezone and "activo" are kept as raw strings with no parsing here, while
 * "id_reg_jornada" and "id" are read as Long.
 */
data class WorkingDayActivities(
    @SerializedName("date_updated")
    val dateUpdated: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("time_created")
    val timeCreated: String?,
    @SerializedName("id_reg_jornada")
    val idRegionWorking: Long?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("comentario")
    val commentary: String?,
    @SerializedName("time_updated")
    val timeUpdated: String?,
    @SerializedName("activo")
    val active: String?
)
