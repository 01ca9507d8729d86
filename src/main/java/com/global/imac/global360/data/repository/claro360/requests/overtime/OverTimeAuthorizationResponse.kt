package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel

/**
 * Every field is nullable, so a JSON key that is absent decodes to null instead of needing a
 * value; the JSON keys come from the SerializedName annotations.
 */
data class OverTimeAuthorizationResponse(
    @SerializedName(value = "tipo") val type: String?,
    @SerializedName("autorizacion") val authorization: String?,
    @SerializedName("extra_params") val extraParams: OvertimeAuthorizationExtraParams?,
    @SerializedName("date_created") val dateCreated: String?,
    val id360: String?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("id_nomina") val payrollId: String?,
    @SerializedName("sucursal") val branch: String?,
    @SerializedName("apellido_paterno") val lastNamePaternal: String?,
    @SerializedName("apellido_materno") val lastNameMaternal: String?,
    @SerializedName("departamento") val department: String?,
    @SerializedName("time_created") val timeCreated: String?,
    val id: Int?,
    @SerializedName("id_tipo") val idType: Int?
) {
    /**
     * Detail block read from "extra_params"; its fields are non-null types and are carried one to
     * one into the domain model.
     */
    data class OvertimeAuthorizationExtraParams(
        @SerializedName("fecha") val date: String,
        @SerializedName("horas") val hours: Int,
        val id360: Long,
        @SerializedName("fin_semana") val endWeek: String,
        @SerializedName("id_horario") val idSchedule: Int,
        @SerializedName("id_sucursal") val idBranch: String,
        @SerializedName("inicio_semana") val startWeek: String,
        @SerializedName("horas_permitidas_sucursal") val hoursAllowBranch: Int,
        @SerializedName("horas_sucursal") val hoursBranch: Int,
        @SerializedName("horas_usuario") val hoursUser: Int,
        @SerializedName("horas_dobles_permitidas") val hoursDoublesAllowed: Int,
        @SerializedName("horas_triples_permitidas") val hoursTripleAllowed: Int
    )
}

/**
 * Nullable strings go through toString(), so a null turns into the text "null" (for example, name
 * = null gives "null"). Null id and idType become -1, and a null extraParams stays null in the
 * model.
 */
fun OverTimeAuthorizationResponse.toDomain(): OverTimeAuthorizationModel =
    OverTimeAuthorizationModel(
        this.type.toString(),
        this.authorization.toString(),
        this.extraParams?.toDomain(),
        this.dateCreated.toString(),
        this.id360.toString(),
        this.name.toString(),
        this.payrollId.toString(),
        this.branch.toString(),
        this.lastNamePaternal.toString(),
        this.lastNameMaternal.toString(),
        this.department.toString(),
        this.timeCreated.toString(),
        this.id ?: -1,
        this.idType ?: -1
    )

/**
 * Copies each field by position, so this order must match the parameter order of
 * OvertimeAuthorizationExtraParamsModel.
 */
fun OverTimeAuthorizationResponse.OvertimeAuthorizationExtraParams.toDomain(): OverTimeAuthorizationModel.OvertimeAuthorizationExtraParamsModel =
    OverTimeAuthorizationModel.OvertimeAuthorizationExtraParamsModel(
        this.date,
        this.hours,
        this.id360,
        this.endWeek,
        this.idSchedule,
        this.idBranch,
        this.startWeek,
        this.hoursAllowBranch,
        this.hoursBranch,
        this.hoursUser,
        this.hoursDoublesAllowed,
        this.hoursTripleAllowed
    )
