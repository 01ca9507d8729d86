/*
 * Gson maps one chat member's JSON object, keyed by the Spanish field names, onto these four
 * non-null strings.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("apellido_paterno")
    val lastName: String,
    @SerializedName("apellido_materno")
    val lastMotherName: String,
    @SerializedName("nombre")
    val name: String
)
