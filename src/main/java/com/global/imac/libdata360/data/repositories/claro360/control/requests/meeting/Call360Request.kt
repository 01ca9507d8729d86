package com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting

import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.google.gson.annotations.SerializedName

/**
 * Asks for the credentials of a new call from id360 (the caller, shown as myName) to the users
 * in called. Keys follow CreateNewRoomGroupRequest.
 */
data class Call360Request(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("mi_nombre")
    val myName: String,
    @SerializedName("llamados")
    val called: List<Id360Request>
)
