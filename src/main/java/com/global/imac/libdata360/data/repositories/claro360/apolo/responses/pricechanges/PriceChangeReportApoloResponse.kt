/*
 * Holds the top-level price-change report as Gson parses it: a list of register entries plus the
 * metrics grouped by branch, department and collaborator.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

data class PriceChangeReportApoloResponse(
    @SerializedName("registers")
    val registers: List<PriceChangeRegisterApoloResponse>? = null,
    
    @SerializedName("metrics")
    val metrics: PriceChangeMetricsApoloResponse? = null
)
