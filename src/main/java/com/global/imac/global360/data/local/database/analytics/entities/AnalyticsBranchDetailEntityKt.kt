/*
 * Converts AnalyticsBranchDetailEntity into DetailBranchModel, passing every field.
 */
package com.global.imac.global360.data.local.database.analytics.entities

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

fun AnalyticsBranchDetailEntity.toDetailBranchModel(): DetailBranchModel {
    // All thirteen values go positionally and nine are Int, so reordering either side swaps counts
    // without any compile error.
    return DetailBranchModel(
        branchId,
        branchName,
        sucursal,
        facialAlertCount,
        areaCapacityAlertCount,
        distanceAlertCount,
        maskAlertCount,
        movementAlertCount,
        platesAlertCount,
        totalEntries,
        totalExits,
        detailBranchVideo,
        branDTSName
    )
}
