package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Contenedor de elementos de datos correspondientes a una actividad asignada
 * dentro de la respuesta de asignación del módulo Apolo.
 */
data class AssignedActivityApoloResponse(

    @SerializedName("activityId")
    val activityId: Long? = null,

    @SerializedName("activityTypeId")
    val activityTypeId: Long? = null
)
