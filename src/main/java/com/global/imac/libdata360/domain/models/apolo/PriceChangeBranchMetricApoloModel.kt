/*
 * Attaches a PriceChangeMetricApoloModel's values to one branch's id and name.
 */
package com.global.imac.libdata360.domain.models.apolo

data class PriceChangeBranchMetricApoloModel(
    val branchId: String,
    val branch: String,
    val values: PriceChangeMetricApoloModel
)
