package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Respuesta del servicio de busqueda de metricas de cambios de precio.
 *
 * @param data Metricas de cambios de precios.
 */
data class SearchPriceChangeMetricsResponse (
    @SerializedName("data")
    val data: PriceChangeReportApoloResponse? = null
): Base360Response()
