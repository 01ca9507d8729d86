package com.global.imac.libdata360.data.repositories.claro360.control.responses.directory

import com.google.gson.annotations.SerializedName

/**
 * One contact of the user's directory. Flags ("favorito", "activo") are the strings "1"/"0"; the
 * update date and time stay raw strings.
 */
data class UserDirectoryResponse(
    @SerializedName("id360")
    val id360: String?,
    @SerializedName("nombre")
    val name: String?,
    @SerializedName("apellido_paterno")
    val lastName: String?,
    @SerializedName("apellido_materno")
    val motherLastName: String?,
    @SerializedName("correo")
    val email: String?,
    @SerializedName("telefono")
    val phone: String?,
    @SerializedName("img")
    val image: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("favorito")
    val favorite: String?,
    @SerializedName("activo")
    val active: String?,
    @SerializedName("puesto")
    val position: String?,
    @SerializedName("date_updated")
    val dateUpdated: String?,
    @SerializedName("time_updated")
    val timeUpdated: String?
)
