package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Contenedor de elementos de datos correspondientes al modelo
 * de respuesta de la petición de asignar actividad de Precio (Placement).
 */
data class AssignPlacementPricingResponse(

    @SerializedName("data")
    val data: AssignedActivityApoloResponse? = null

) : Base360Response()
