package com.global.imac.global360.data.local.database.analytics

import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel
import kotlinx.coroutines.flow.Flow

/**
 * Writes are suspend calls and reads are Flows of domain models. The detail insert takes a
 * DetailBranchModel, not an entity. The nullable Flows are for a branch id with no stored row.
 */
interface AnalyticDatabaseRepository {
    
    /**
     * Insert analytics branch entity
     */
    suspend fun insertAnalyticsBranch(analyticsBranchEntity: AnalyticsBranchEntity)
    
    /**
     * Insert analytics branch detail
     */
    suspend fun insetAnalyticsBranchDetail(analyticsBranchDetailModel: DetailBranchModel)
    
    /**
     * Get all analytics branches
     */
    fun getAllAnalyticsBranches(): Flow<List<BranchModel>>
    
    /**
     * Get analytics branch detail by ID
     */
    fun getAnalyticsBranchDetail(branchId: Int): Flow<DetailBranchModel?>

    /**
     * Get alert aforo branch entity by ID
     */
    fun getAlertAforoBranch(branchId: Int): Flow<AlertAforoBranchEntity?>

    /**
     * Insert alert aforo branch entity
     */
    suspend fun insertAlertAforoBranch(alertAforoBranchEntity: AlertAforoBranchEntity)
}
