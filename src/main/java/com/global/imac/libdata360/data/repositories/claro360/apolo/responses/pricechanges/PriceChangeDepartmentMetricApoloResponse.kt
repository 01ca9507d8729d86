/*
 * Holds one department-within-branch row of price-change metrics read by Gson, identified by
 * branch and department ids and names.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * The branch id is a String but the department id is a Long, and either may be null.
 */
data class PriceChangeDepartmentMetricApoloResponse(
    @SerializedName("branchId")
    val branchId: String? = null,
    
    @SerializedName("branch")
    val branch: String? = null,
    
    @SerializedName("departmentId")
    val departmentId: Long? = null,
    
    @SerializedName("department")
    val department: String? = null,
    
    @SerializedName("values")
    val values: PriceChangeMetricValuesApoloResponse? = null
)
