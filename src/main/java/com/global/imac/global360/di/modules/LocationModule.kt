package com.global.imac.global360.di.modules

import dagger.Module

/**
 * This module has no provider methods and adds nothing to the graph.
 */
@Module
object LocationModule {



}
