package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.AssignableCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Contenedor de elementos de datos correspondientes al modelo
 * de respuesta de la petición de obtener colaboradores disponibles para asignación del módulo Apolo.
 */
data class GetCollaboratorsForAssignmentResponse(

    @SerializedName("data")
    val data: List<AssignableCollaboratorApoloResponse>? = null

) : Base360Response()
