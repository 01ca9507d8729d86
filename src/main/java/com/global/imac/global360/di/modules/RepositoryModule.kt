/*
 * Binds ConfigurationRepository to ConfigurationRepositoryImp, created once with the application
 * context. Because that context is not an Activity's, this singleton lives as long as the app
 * without keeping any screen alive.
 */
package com.global.imac.global360.di.modules

import android.content.Context
import com.global.imac.global360.data.repository.claro360.configuration.ConfigurationRepository
import com.global.imac.global360.data.repository.claro360.configuration.ConfigurationRepositoryImp
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun providesConfigurationRepository(
        @ApplicationContext context: Context
    ): ConfigurationRepository =
        ConfigurationRepositoryImp(context)
}
