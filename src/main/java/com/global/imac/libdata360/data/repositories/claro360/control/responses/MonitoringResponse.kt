/*
 * Holds one monitoring record decoded by Gson, mapping Spanish JSON keys such as tipo, salud and
 * activo onto English-named properties. Every value, including the dates, times and active flag,
 * is kept as a nullable string, so callers must parse or compare them themselves.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a parameterless constructor, and any
 * key missing from the JSON leaves its property null.
 */
data class MonitoringResponse(
    @SerializedName("tipo")val type: String? = null,
    @SerializedName("date_updated")val dateUpdate: String? = null,
    @SerializedName("date_created")val dateCreated: String? = null,
    @SerializedName("crum") val crum:String? = null,
    @SerializedName("canje") val exchange: String? = null,
    @SerializedName("especialidad") val speciality: String? = null,
    @SerializedName("id_code") val codeId:String? = null,
    @SerializedName("time_updated") val timeUpdated:String? = null,
    @SerializedName("url") val url:String? = null,
    @SerializedName("salud") val health:String? = null,
    @SerializedName("id_usuario") val userId:String? = null,
    @SerializedName("puesto_trabajo") val workstation: String? = null,
    @SerializedName("plataforma") val platform: String? = null,
    @SerializedName("time_created") val timeCreated: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("gc") val gc: String? = null,
    @SerializedName("tipo_usuario") val userType: String? = null,
    @SerializedName("tipo_servicio") val serviceType: String? = null,
    @SerializedName("activo") val active:String? = null
)
