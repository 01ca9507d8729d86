package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Contenedor de elementos de datos correspondientes a los indicadores
 * de una sucursal del módulo Apolo.
 */
data class PriceChangeBranchMetricApoloResponse(

    @SerializedName("branchId")
    val branchId: String? = null,

    @SerializedName("branch")
    val branch: String? = null,

    @SerializedName("values")
    val values: PriceChangeMetricValuesApoloResponse? = null
)
