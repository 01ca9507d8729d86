/*
 * Support-day request body covering a start and end date, serialized by Gson under the Spanish
 * keys shown.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName

/**
 * Unlike the overtime request, timezone and so have no defaults here, so callers must supply them,
 * and reasonId is a String.
 */
data class OverTimeRequestSupportDayRequest(
    val id360: String,
    @SerializedName("fecha_inicio")
    val startDate:String,
    @SerializedName("fecha_fin")
    val endDate:String,
    @SerializedName("tipo_servicio")
    val typeService:Int,
    @SerializedName("id_motivo")
    val reasonId:String,
    @SerializedName("otro_motivo")
    val otherReason:String?,
    val timezone: String,
    val so: String
)
