package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common

import com.google.gson.annotations.SerializedName

/**
 * Extiende [CollaboratorApoloResponse] con el campo adicional `positionId`.
 */
data class SubstituteCollaboratorApoloResponse(

    @SerializedName("positionId")
    val positionId: Long? = null

) : CollaboratorApoloResponse()
