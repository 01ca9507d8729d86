package com.global.imac.libdata360.di.modules

import android.content.Context
import com.global.imac.libdata360.data.services.location.google.LocationGoogle
import com.global.imac.libdata360.data.services.location.huawei.LocationHuawei
import com.global.imac.libdata360.domain.managers.location.LocationManager
import org.koin.dsl.module

/**
 * Device module — implementations of device-level services (location, etc.).
 *
 * [LocationManager], [LocationGoogle], and [LocationHuawei] are registered as singletons.
 */
val deviceModule = module {
    // Koin resolves definitions lazily, so LocationManager can be declared before the providers it
    // gets; each of the three is created once.
    single { LocationManager(get<Context>(), get<LocationGoogle>(), get<LocationHuawei>()) }
    single { LocationGoogle(get<Context>()) }
    single { LocationHuawei(get<Context>()) }
}
