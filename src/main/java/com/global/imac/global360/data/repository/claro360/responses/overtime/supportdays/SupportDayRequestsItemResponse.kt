package com.global.imac.global360.data.repository.claro360.responses.overtime.supportdays

import com.google.gson.annotations.SerializedName
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestModel

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which lets
 * Gson start from the null defaults. The consequence is that no property is guaranteed and callers
 * must handle null everywhere. The three authorizer name fields are typed Any?, so whatever JSON
 * value Gson parses there stays untyped and is passed on unchanged.
 */
data class SupportDayRequestsItemResponse(
    @SerializedName("apellido_materno")
    val lastSecondName: String? = null,
    @SerializedName("apellido_materno_autorizador")
    val authorizerLastSecondName: Any? = null,
    @SerializedName("apellido_materno_solicitante")
    val requesterLastSecondName: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_paterno_autorizador")
    val authorizerLastName: Any? = null,
    @SerializedName("apellido_paterno_solicitante")
    val requesterLastName: String? = null,
    @SerializedName("creacion")
    val createdAt: String? = null,
    @SerializedName("estado")
    val status: String? = null,
    @SerializedName("fecha_fin")
    val endDate: String? = null,
    @SerializedName("fecha_inicio")
    val startDate: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("id_estado")
    val stateId: Int? = null,
    @SerializedName("id_motivo")
    val reasonId: Int? = null,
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
    @SerializedName("sucursal")
    val branch: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("tipo_servicio")
    val serviceType: Int? = null
)

/**
 * Does a plain copy with no checks or conversions. Null values go straight through, and dates stay
 * as the raw strings the server sent, with timezone copied beside them.
 */
fun SupportDayRequestsItemResponse.toDomain(): OverTimeRequestModel {
    // Named arguments bind each source value to its parameter, so renames such as lastSecondName
    // to secondLastName cannot swap values by position.
    return OverTimeRequestModel(
        secondLastName = lastSecondName,
        authorizerSecondLastName = authorizerLastSecondName,
        requesterSecondLastName = requesterLastSecondName,
        lastName = lastName,
        authorizerLastName = authorizerLastName,
        requesterLastName = requesterLastName,
        createdAt = createdAt,
        startDate = startDate,
        endDate = endDate,
        status = status,
        branch = branch,
        id360 = id360,
        reasonId = reasonId,
        firstName = firstName,
        authorizerName = authorizerName,
        requesterName = requesterName,
        payrollNumber = payrollNumber,
        payrollNumberAuthorizer = payrollNumberAuthorizer,
        payrollNumberRequester = payrollNumberRequester,
        id = id,
        otherReason = otherReason,
        os = os,
        timezone = timezone
    )
}
