/*
 * Builds the Room analytics database once per process, then passes its DAO to a repository, so
 * callers reach the data through AnalyticDatabaseRepository. Hilt resolves the chain in order
 * (database, then DAO, then repository), and caches each as a singleton.
 */
package com.global.imac.global360.di.modules

import android.content.Context
import androidx.room.Room
import com.global.imac.global360.data.local.database.AnalyticDatabaseRepositoryImp
import com.global.imac.global360.data.local.database.analytics.AnalyticDatabaseRepository
import com.global.imac.global360.data.local.database.analytics.AnalyticsDatabase
import com.global.imac.global360.data.local.database.analytics.dao.AnalyticsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    private const val DATABASE_ANALYTICS_NAME = "global360_analytics_database"

    @Provides
    @Singleton
    fun providesRoomDatabaseAnalytics(@ApplicationContext context: Context): AnalyticsDatabase {
        // When no migration path exists between the stored and current schema versions, Room
        // recreates the database, so saved analytics rows are lost on such a version change.
        return Room.databaseBuilder(
            context,
            AnalyticsDatabase::class.java,
            DATABASE_ANALYTICS_NAME
        ).fallbackToDestructiveMigration(true).build()
    }

    @Provides
    @Singleton
    fun providesAnalyticsDao(db: AnalyticsDatabase): AnalyticsDao = db.getAnalyticsDao()

    @Provides
    @Singleton
    fun providesAnalyticsDatabaseRepository(dao: AnalyticsDao): AnalyticDatabaseRepository {
        return AnalyticDatabaseRepositoryImp(dao)
    }
}
