package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still deserializes; id and idType read as
 * null, not 0, when absent.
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
     * Gson does not enforce these non-null types: absent keys leave null in the Strings and 0 in
     * the Ints. id360 is a Long here, unlike the String id360 elsewhere.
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
