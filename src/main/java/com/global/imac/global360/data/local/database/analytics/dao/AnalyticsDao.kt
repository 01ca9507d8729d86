/*
 * Declares the local storage contract for branch analytics: three inserts that overwrite
 * conflicting rows and three reads returned as Flows that emit again whenever their table changes.
 */
package com.global.imac.global360.data.local.database.analytics.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchDetailEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AnalyticsDao {

    /**
     * A row that conflicts on a key is replaced, so inserting the same branch again acts as an
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnalyticBranch(analyticsData: AnalyticsBranchEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnalyticBranchDetail(analyticBranchDetail: AnalyticsBranchDetailEntity)

    // Método para guardar datos de una sucursal específica en la base de datos.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertAforoBranch(alertAforoBranchEntity: AlertAforoBranchEntity)

    /**
     * Emits an empty list when the table has no rows.
     */
    @Query("SELECT * FROM analytics_branches")
    fun getAllAnalyticBranches(): Flow<List<AnalyticsBranchEntity>>

    /**
     * Emits null when no detail row has this branch id; LIMIT 1 keeps a single row if several
     * match.
     */
    @Query("SELECT * FROM analytics_branch_detail WHERE branch_id = :branchId LIMIT 1")
    fun getAnalyticBranchDetail(branchId: Int): Flow<AnalyticsBranchDetailEntity?>

    @Query("SELECT * FROM alert_aforo_branch WHERE id_branch = :branchId LIMIT 1")
    fun getAlertAforoBranch(branchId: Int): Flow<AlertAforoBranchEntity?>

}
