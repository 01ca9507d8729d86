package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * One status change of an activity, who made it and the evidences attached to it. Date and time stay raw strings.
 */
data class ActivityTraceabilityResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id_actividad")
    val activityId: String? = null,
    @SerializedName("id_estado")
    val stateId: Int? = null,
    @SerializedName("estado")
    val state: String? = null,
    @SerializedName("fecha")
    val date: String? = null,
    @SerializedName("hora")
    val time: String? = null,
    @SerializedName("comentarios")
    val comments: String? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("nombre")
    val firstName: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val middleName: String? = null,
    @SerializedName("numero_nomina")
    val payrollNumber: Long? = null,
    @SerializedName("evidencias")
    val evidences: List<ActivityEvidenceResponse>? = null
)
