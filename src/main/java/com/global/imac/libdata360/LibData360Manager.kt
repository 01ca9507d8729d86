package com.global.imac.libdata360

import android.app.Application
import com.global.imac.libdata360.di.modules.chatUseCasesModule
import com.global.imac.libdata360.di.modules.deviceModule
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.managerModule
import com.global.imac.libdata360.di.modules.networkModule
import com.global.imac.libdata360.di.modules.roomModule
import com.global.imac.libdata360.di.modules.useCaseModule
import com.global.imac.libdata360.di.modules.workerModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Entry point of the library: starts the global Koin with the library's modules plus the one the
 * app passes in, so LibData360Provider and the other providers can resolve. Call it once, from
 * Application.onCreate, before anything asks the providers.
 */
object LibData360Manager {

    fun init(application: Application, module: Module) {
        startKoin {
            // Registers the Application as both Context and Application.
            androidContext(application)
            modules(
                networkModule,
                roomModule,
                localRepositoryModule,
                useCaseModule,
                chatUseCasesModule,
                managerModule,
                deviceModule,
                workerModule,
                module
            )
        }
    }
}
