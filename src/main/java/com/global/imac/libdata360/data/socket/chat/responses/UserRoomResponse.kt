package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * A participant of a room: the user's data plus the membership (room, role and whether it is
 * still active). Flags and ids arrive as strings.
 */
data class UserRoomResponse(
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("alias_general")
    val alias: String? = null,
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val lastMotherName: String? = null,
    @SerializedName("correo")
    val email: String? = null,
    @SerializedName("telefono")
    val phone: String? = null,
    @SerializedName("img")
    val urlImage: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("id_sala")
    val roomId: String? = null,
    @SerializedName("id_rol")
    val rolId: String? = null,
    @SerializedName("activo_participante")
    val participantActive: String? = null
)
