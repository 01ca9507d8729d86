/*
 * Converts the branch analytics model into its local database entity; the JvmName sets the
 * Java-visible class name.
 */
@file:JvmName("DetailBranchModelKt")

package com.global.imac.global360.domain.models.analytics

import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchDetailEntity

/**
 * Arguments are positional, so reordering either class can silently swap same-typed values such as
 * the Int alert counts.
 */
fun DetailBranchModel.toAnalyticsBranchDetailEntity(): AnalyticsBranchDetailEntity =
    AnalyticsBranchDetailEntity(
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
        videos,
        dtsNames
    )
