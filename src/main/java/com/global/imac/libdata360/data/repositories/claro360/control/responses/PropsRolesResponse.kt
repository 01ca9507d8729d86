/*
 * Gson fills this role-properties payload by matching each JSON key to a property through
 * @SerializedName, so keys with spaces or accented letters, such as "Soporte Remoto" or
 * "Seguimiento de Programación", can still map to Kotlin names.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a key missing from the payload stays
 * null, and callers must treat null as unknown rather than false or empty. Unlike the other
 * responses here, it does not extend Base360Response.
 */
data class PropsRolesResponse(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("urlIcon")
    var urlIcon: String? = null,
    @SerializedName("appId")
    var appId: String? = null,
    @SerializedName("bloquear_carga")
    var bloquearCarga: Boolean? = null,
    @SerializedName("id_contratista")
    var contratistaId: String? = null,
    @SerializedName("departamentos")
    var departamentos: String? = null,
    @SerializedName("regiones")
    var regiones: String? = null,
    @SerializedName("nivel")
    var nivel: String? = null,
    @SerializedName("Soporte Remoto")
    var soporteRemoto: Boolean? = null,
    @SerializedName("asesor")
    var asesor: Boolean? = null,
    @SerializedName("contratista")
    var contratista: String? = null,
    @SerializedName("Rechazos y Reprogramaciones")
    var rechazosReprogramaciones: Boolean? = null,
    @SerializedName("consulta_historica")
    var consultaHistorica: Boolean? = null,
    @SerializedName("supervisor")
    var supervisor: Boolean? = null,
    @SerializedName("Seguimiento de Programación")
    var seguimientoProgramacion: Boolean? = null,
    @SerializedName("Tipo Solicitante")
    var solicitanteTipo: String? = null
)
