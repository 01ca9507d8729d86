/*
 * Describes a request payload whose Gson @SerializedName keys replace the Kotlin property names in
 * the JSON.
 */
package com.global.imac.libdata360.data.socket.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to null, which Gson omits unless serializeNulls is on; platform, operating
 * system and version default to fixed strings.
 */
data class PocInitializationRequest(
    @SerializedName("idUsuario")
    val userId: String,
    @SerializedName("chedraui___ga_colaborador")
    val isCollaborator: Boolean? = null,
    @SerializedName("chedraui___ga_evaluador")
    val isBoss: Boolean? = null,
    @SerializedName("plataforma")
    val platform: String = "App",
    @SerializedName("sistema_operativo")
    val operativeSystem: String = "Android",
    @SerializedName("version")
    val version: String = "1",
)
