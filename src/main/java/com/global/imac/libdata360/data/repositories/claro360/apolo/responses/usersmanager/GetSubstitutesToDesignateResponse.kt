package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.SubstituteCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Modelo de respuesta para el servicio de sustitutos a designar.
 * @param data Lista de colaboradores sustitutos disponibles para el usuario logueado
 */
data class GetSubstitutesToDesignateResponse (
    @SerializedName("data")
    val data: List<SubstituteCollaboratorApoloResponse>? = null
): Base360Response()
