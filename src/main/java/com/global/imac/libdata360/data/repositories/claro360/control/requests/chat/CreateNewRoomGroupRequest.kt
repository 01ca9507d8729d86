package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.google.gson.annotations.SerializedName

/**
 *
 * {
 *  "id360": ID360,
 *  "nombre": STRING,
 *   "descripcion": STRING,
 *   "icon": STRING,
 *   "mi_nombre": STRING,
 *   "participantes": [
 *      {"id360": ID360},
 *       {"id360": ID360}
 *   ]
 *}
 *
 */

data class CreateNewRoomGroupRequest (
        @SerializedName("descripcion") val description: String,
        @SerializedName("nombre") val name: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("id360") val id360: String,
        @SerializedName("mi_nombre") val myName: String,
        @SerializedName("participantes") val participants: List<Id360Request>
)
