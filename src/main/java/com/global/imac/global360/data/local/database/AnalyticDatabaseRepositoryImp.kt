/*
 * Adapts AnalyticsDao to the AnalyticDatabaseRepository interface. Inserts go straight to the DAO,
 * except branch detail, which arrives as a domain model and is turned into an entity first. Reads
 * return the DAO's Flows: branch lists and branch detail are mapped to domain models on every
 * emission, while alert rows are passed on as entities.
 */
package com.global.imac.global360.data.local.database

import com.global.imac.global360.data.local.database.analytics.AnalyticDatabaseRepository
import com.global.imac.global360.data.local.database.analytics.dao.AnalyticsDao
import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.toBranchModel
import com.global.imac.global360.data.local.database.analytics.entities.toDetailBranchModel
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel
import com.global.imac.global360.domain.models.analytics.toAnalyticsBranchDetailEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnalyticDatabaseRepositoryImp(private val analyticDao: AnalyticsDao) :
    AnalyticDatabaseRepository {

    override suspend fun insertAnalyticsBranch(analyticsBranchEntity: AnalyticsBranchEntity) {

        analyticDao.insertAnalyticBranch(analyticsBranchEntity)
    }

    override suspend fun insetAnalyticsBranchDetail(analyticsBranchDetailModel: DetailBranchModel) {

        // The domain-to-entity conversion runs before the DAO call, so the DAO only ever receives
        // entities.
        analyticDao.insertAnalyticBranchDetail(analyticsBranchDetailModel.toAnalyticsBranchDetailEntity())
    }

    override suspend fun insertAlertAforoBranch(alertAforoBranchEntity: AlertAforoBranchEntity) {

        analyticDao.insertAlertAforoBranch(alertAforoBranchEntity)
    }

    override fun getAllAnalyticsBranches(): Flow<List<BranchModel>> {

        // The outer map transforms each emission of the Flow and the inner one converts every row
        // of that list, so an empty table emits an empty list.
        return analyticDao.getAllAnalyticBranches().map { analyticBranches ->

            analyticBranches.map { analyticEntityBranch ->

                analyticEntityBranch.toBranchModel()
            }

        }
    }

    override fun getAnalyticsBranchDetail(branchId: Int): Flow<DetailBranchModel?> {

        return analyticDao.getAnalyticBranchDetail(branchId).map {

            // When no detail row exists for branchId the Flow emits null, which the safe call
            // passes through instead of converting.
            it?.toDetailBranchModel()
        }

    }

    override fun getAlertAforoBranch(branchId: Int): Flow<AlertAforoBranchEntity?> {

        // This Flow is returned unmapped, so unlike the other reads it exposes the entity type to
        // callers.
        return analyticDao.getAlertAforoBranch(branchId)
    }


}
