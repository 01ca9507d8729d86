package com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent key stays null. The three
 * authorizer name fields are Any?, so Gson fills them with whatever JSON shape arrives, such as a
 * string, number or nested object.
 */
data class WorkBreakRequestsItemResponse(
    @SerializedName("apellido_materno") val lastSecondName : String? = null,
    @SerializedName("apellido_materno_autorizador") val authorizerLastSecondName : Any? = null,
    @SerializedName("apellido_materno_solicitante") val requesterLastSecondName : String? = null,
    @SerializedName("apellido_paterno") val lastName : String? = null,
    @SerializedName("apellido_paterno_autorizador") val authorizerLastName : Any? = null,
    @SerializedName("apellido_paterno_solicitante") val requesterLastName : String? = null,
    @SerializedName("creacion") val createdAt : String? = null,
    @SerializedName("estado") val status : String? = null,
    @SerializedName("fecha") val date : String? = null,
    @SerializedName("id") val id : Int? = null,
    @SerializedName("id360") val id360 : Long? = null,
    @SerializedName("id_estado") val stateId : Int? = null,
    @SerializedName("id_motivo") val reasonId : Int? = null,
    @SerializedName("motivo") val reason : String? = null,
    @SerializedName("nombre") val firstName : String? = null,
    @SerializedName("nombre_autorizador") val authorizerName : Any? = null,
    @SerializedName("nombre_solicitante") val requesterName : String? = null,
    @SerializedName("num_nomina") val payrollNumber : Long? = null,
    @SerializedName("num_nomina_autorizador") val payrollNumberAuthorizer : Long? = null,
    @SerializedName("num_nomina_solicitante") val payrollNumberRequester : Long? = null,
    @SerializedName("otro_motivo") val otherReason : String? = null,
    @SerializedName("so") val os : String? = null,
    @SerializedName("timezone") val timezone : String? = null
)
