/*
 * Converts AnalyticsBranchEntity into BranchModel, passing id, name and timestamp positionally in
 * that order.
 */
package com.global.imac.global360.data.local.database.analytics.entities

import com.global.imac.global360.domain.models.analytics.BranchModel

fun AnalyticsBranchEntity.toBranchModel(): BranchModel {
    return BranchModel(
        this.branchId,
        this.branchName,
        this.timestamp
    )
}
