/*
 * Groups a report's metric rows into three lists: by branch, by department within a branch, and by
 * collaborator.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Each list is null, not empty, when its key is missing.
 */
data class PriceChangeMetricsApoloResponse(
    @SerializedName("branches")
    val branches: List<PriceChangeBranchMetricApoloResponse>? = null,
    
    @SerializedName("branchDepartments")
    val branchDepartments: List<PriceChangeDepartmentMetricApoloResponse>? = null,
    
    @SerializedName("collaborators")
    val collaborators: List<PriceChangeCollaboratorMetricApoloResponse>? = null
)
