/*
 * Gson model of a group's description, icon URL and name; each is null when its key is missing.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class GroupDataResponse(
    @SerializedName("descripcion")
    val description:String?,
    @SerializedName("icono")
    val iconUrl:String?,
    @SerializedName("nombre")
    val name:String?
)
