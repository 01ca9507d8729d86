/*
 * Registers a Hilt module in the singleton component that provides no bindings.
 */
package com.global.imac.global360.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {



}
