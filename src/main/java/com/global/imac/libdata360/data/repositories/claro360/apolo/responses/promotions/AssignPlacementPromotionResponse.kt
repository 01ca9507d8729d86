package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.promotions

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.AssignedActivityApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Respuesta del servicio de asignar una actividad al momento
 * de realizar una impulsacion o una promoción.
 *
 * @param data: Información de la actividad.
 */
data class AssignPlacementPromotionResponse(
    @SerializedName("data")
    val data: AssignedActivityApoloResponse? = null
): Base360Response()
