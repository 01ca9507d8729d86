/*
 * Carries one branch's detail figures: alert counts per alert type, entry and exit totals, a list
 * of video entries and a DetailBranchModel.BranchDTSNameModel, reusing the domain model's nested
 * types directly.
 */
package com.global.imac.global360.data.local.database.analytics.entities

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

data class AnalyticsBranchDetailEntity(
    val branchId: Int,
    
    val branchName: String,
    
    val sucursal: String,
    
    val facialAlertCount: Int,

    val areaCapacityAlertCount: Int,
    
    val distanceAlertCount: Int,
    
    val maskAlertCount: Int,
    
    val movementAlertCount: Int,
    
    val platesAlertCount: Int,
    
    val totalEntries: Int,
    
    val totalExits: Int,
    
    val detailBranchVideo: List<DetailBranchModel.DetailBranchVideoModel>,
    
    val branDTSName: DetailBranchModel.BranchDTSNameModel
)
