/*
 * Hands out working-day use cases from the global Koin container to code that cannot receive them
 * through a constructor. Each getter asks Koin for the instance that matches its declared return
 * type. Koin must therefore be started with a definition for that type before the first call, or
 * the lookup throws. Whether two calls return the same object or a new one depends on the scope
 * the type was registered with, not on anything here.
 */
package com.global.imac.libdata360.domain.managers.workingday

import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase
import org.koin.java.KoinJavaComponent

object Provider {

    fun getStatusWorkingDayStatusUseCase(): GetStatusWorkingDayStatusUseCase {
        // The requested type is inferred from the function's return type, and every getter below
        // uses this same lookup.
        return KoinJavaComponent.getKoin().get()
    }

    fun changeStatusWorkingDayUseCase(): ChangeStatusWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

    fun getActivitiesWorkingDayUseCase(): GetActivitiesWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

    fun registerActivitiesWorkingDayUseCase(): RegisterActivitiesWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

    fun removeActivityWorkingDayUseCase(): RemoveActivityWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

    fun sendMonitoringWorkingDayUseCase(): SendMonitoringWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

    fun addOrRejectedDelaysWorkingDayUseCase(): AddOrRejectedDelaysWorkingDayUseCase {
        return KoinJavaComponent.getKoin().get()
    }

}
