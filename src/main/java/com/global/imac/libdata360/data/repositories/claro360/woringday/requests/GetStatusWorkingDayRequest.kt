package com.global.imac.libdata360.data.repositories.claro360.woringday.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for the current working day of the user with this id360.
 */
data class GetStatusWorkingDayRequest(
    @SerializedName("id_usuario")
    val usuarioId: String
)
