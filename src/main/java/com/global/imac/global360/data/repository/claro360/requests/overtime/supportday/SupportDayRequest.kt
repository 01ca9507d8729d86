/*
 * Bundles start and end dates, a service type and a reason for Gson, and the caller must supply
 * the timezone because it has no default.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.supportday

import com.google.gson.annotations.SerializedName

data class SupportDayRequest(
    val id360: String,
    @SerializedName("mi_id360")
    val myOwnId360: String,
    @SerializedName("fecha_inicio")
    val startDate: String,
    @SerializedName("fecha_fin")
    val endDate: String,
    @SerializedName("tipo_servicio")
    val typeService: Int,
    @SerializedName("id_motivo")
    val reasonId: Int,
    @SerializedName("otro_motivo")
    val otherReason: String? = null,
    val timezone: String,
    val so: String = "Android"
)
