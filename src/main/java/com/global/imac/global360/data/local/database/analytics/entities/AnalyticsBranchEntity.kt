/*
 * Pairs a branch id and name with a timestamp that defaults to construction time in epoch
 * milliseconds.
 */
package com.global.imac.global360.data.local.database.analytics.entities

data class AnalyticsBranchEntity(
    val branchId: Int,
    val branchName: String,
    val timestamp: Long = System.currentTimeMillis()
)
