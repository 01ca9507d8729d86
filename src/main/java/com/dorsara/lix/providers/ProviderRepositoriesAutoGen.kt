/*
 * Gives callers plain getters for seven repository types. Each getter resolves its return type
 * from Koin's global context through the type argument that get() infers, with no qualifier or
 * parameters. Whether repeated calls share one instance or get a new one follows from how each
 * type is defined in the module.
 */
package com.dorsara.lix.providers

import com.dorsara.lix.repositories.Account360Repository
import com.dorsara.lix.repositories.Analytics360Repository
import com.dorsara.lix.repositories.AuthorizationRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeCatalogRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeSupportDayRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeWorkBreakRepository
import org.koin.java.KoinJavaComponent

// Generado automáticamente. No editar manualmente.
/**
 * Da acceso a los repositorios que registra getModuleRepositoryAutoGen(). Cada función los pide
 * al Koin global, así que ese módulo debe estar cargado (LibData360Manager.init) antes de usarlas.
 */
object ProviderRepositoriesAutoGen {

    /**
     * If no definition for the type is loaded, Koin throws here rather than returning null; the
     * same holds for every getter below.
     */
    fun provideAuthorizationRepository(): AuthorizationRepository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideChedrauiOvertimeWorkBreakRepository(): ChedrauiOvertimeWorkBreakRepository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideChedrauiOvertimeCatalogRepository(): ChedrauiOvertimeCatalogRepository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideChedrauiOvertimeSupportDayRepository(): ChedrauiOvertimeSupportDayRepository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideChedrauiOvertimeRepository(): ChedrauiOvertimeRepository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideAccount360Repository(): Account360Repository {
        return KoinJavaComponent.getKoin().get()
    }

    fun provideAnalytics360Repository(): Analytics360Repository {
        return KoinJavaComponent.getKoin().get()
    }
}
