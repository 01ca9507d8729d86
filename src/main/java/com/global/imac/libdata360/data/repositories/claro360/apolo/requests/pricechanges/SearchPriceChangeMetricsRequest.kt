/*
 * Holds the body Gson serializes to search price change metrics between two date strings for an
 * id360, with optional list filters.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Only dateStart, dateEnd and id360 are required, and every list filter defaults to null, so a
 * default Gson instance omits unset filters from the JSON.
 */
data class SearchPriceChangeMetricsRequest(
    @SerializedName("dateStart")
    val dateStart: String,
    @SerializedName("dateEnd")
    val dateEnd: String,
    @SerializedName("id360")
    val id360: Long,
    @SerializedName("branchIds")
    val branchIds : List<String>? = null,
    @SerializedName("departmentIds")
    val departmentIds : List<Long>? = null,
    @SerializedName("dates")
    val dates : List<String>? = null,
    @SerializedName("id360s")
    val collaboratorsId360 : List<Long>? = null,
    @SerializedName("id360Placements")
    val placementsId360 : List<Long>? = null,
    @SerializedName("id360Validations")
    val validationsId360 : List<Long>? = null
)
