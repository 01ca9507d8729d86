/*
 * Declares a Room database with three tables (branch summaries, branch details and capacity
 * alerts) and exposes one DAO through which all reads and writes pass.
 */
package com.global.imac.global360.data.local.database.analytics

import androidx.room.Database
import androidx.room.RoomDatabase
import com.global.imac.global360.data.local.database.analytics.dao.AnalyticsDao
import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchDetailEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity

/**
 * Changing any listed entity's columns needs a version bump, because Room compares the stored
 * schema hash when the database opens.
 */
@Database(entities = [AnalyticsBranchEntity::class,AnalyticsBranchDetailEntity::class, AlertAforoBranchEntity::class], version = 2 , exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    /**
     * The generated implementation creates this DAO lazily, once per database instance.
     */
    abstract fun getAnalyticsDao(): AnalyticsDao
}
