package com.global.imac.global360.data.repository.claro360.responses.overtime.overtime

import com.google.gson.annotations.SerializedName

/**
 * The three authorizer name fields are typed Any?, so Gson keeps whatever JSON shape arrives: a
 * string as String, a number as Double, an object as a map. The id360 and payroll numbers are
 * Long, while id, totalHours and reasonId are Int. Dates and timezone stay raw strings.
 */
data class OverTimeRequestsItemResponse(
    @SerializedName("apellido_materno")
    val secondLastName: String? = null,
    @SerializedName("apellido_materno_autorizador")
    val authorizerSecondLastName: Any? = null,
    @SerializedName("apellido_materno_solicitante")
    val requesterSecondLastName: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_paterno_autorizador")
    val authorizerLastName: Any? = null,
    @SerializedName("apellido_paterno_solicitante")
    val requesterLastName: String? = null,
    @SerializedName("cantidad_horas")
    val totalHours: Int? = null,
    @SerializedName("creacion")
    val createdAt: String? = null,
    @SerializedName("estado")
    val status: String? = null,
    @SerializedName("fecha")
    val date: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("id_motivo")
    val reasonId: Int? = null,
    @SerializedName("motivo")
    val reason: String? = null,
    @SerializedName("nombre")
    val firstName: String? = null,
    @SerializedName("nombre_autorizador")
    val authorizerName: Any? = null,
    @SerializedName("nombre_solicitante")
    val requesterName: String? = null,
    @SerializedName("num_nomina")
    val payrollNumber: Long? = null,
    @SerializedName("num_nomina_autorizador")
    val payrollNumberAuthorizer: Long? = null,
    @SerializedName("num_nomina_solicitante")
    val payrollNumberRequester: Long? = null,
    @SerializedName("otro_motivo")
    val otherReason: String? = null,
    @SerializedName("so")
    val os: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null
)
