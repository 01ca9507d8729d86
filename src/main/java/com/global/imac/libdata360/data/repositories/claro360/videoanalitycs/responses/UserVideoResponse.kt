/*
 * Describes one user record read from JSON by Gson, each property bound by @SerializedName to a
 * Spanish-named key, so a Kotlin property can be renamed freely but changing a key string breaks
 * the mapping for that field.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key the JSON omits or sends as null leaves
 * that field null, and callers must check before use.
 */
data class UserVideoResponse(
    @SerializedName("id") val userId: Int? = null,
    @SerializedName("nombre") val firstName: String? = null,
    @SerializedName("apellido_p") val lastNamePaternal: String? = null,
    @SerializedName("apellido_m") val lastNameMaternal: String? = null,
    @SerializedName("tipo_usuario") val userType: Int? = null,
    @SerializedName("correo") val email: String? = null,
    @SerializedName("token_correo") val emailToken: String? = null,
    @SerializedName("token_contrasena") val passwordToken: String? = null,
    @SerializedName("empresa") val company: String? = null,
    @SerializedName("status_ingreso") val incomeStatus: Boolean? = null,
    @SerializedName("ncamaras_actual") val currentCamerasCount: Int? = null,
    @SerializedName("ncamaras_nuevo") val newCamerasCount: Int? = null,
    @SerializedName("virtual") val virtual: String? = null,
    @SerializedName("correoalmacenamiento") val storageEmail: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("instancia") val instanceUrl: String? = null,
    @SerializedName("api_token") val apiToken: String? = null,
    @SerializedName("cv_estado") val stateCv: String? = null,
    @SerializedName("cuenta") val account: String? = null,
    @SerializedName("codigo") val code: String? = null
)
