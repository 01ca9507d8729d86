/*
 * Builds a Koin module that registers seven Retrofit service interfaces and one repository for
 * each, all as single definitions, so each is created once on first request and then reused. Each
 * service definition looks up a Retrofit instance registered elsewhere under a named qualifier and
 * lets Retrofit build an implementation of the interface. Each repository definition then resolves
 * its service by type alone and passes it to the repository constructor. As a result, a repository
 * can only be created if a Retrofit instance exists for its service's qualifier in some loaded
 * module.
 */
package com.dorsara.lix.di

import com.dorsara.lix.repositories.Account360Repository
import com.dorsara.lix.repositories.Analytics360Repository
import com.dorsara.lix.repositories.AuthorizationRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeCatalogRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeSupportDayRepository
import com.dorsara.lix.repositories.ChedrauiOvertimeWorkBreakRepository
import com.example.libdata360_annotations.QualifierNetworkModule
import com.global.imac.global360.data.repository.claro360.analytics.Analytics360Service
import com.global.imac.global360.data.repository.claro360.chedraui.authorization.AuthorizationService
import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeCatalogService
import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeService
import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeSupportDayService
import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeWorkBreakService
import com.global.imac.global360.data.repository.claro360.manager.Account360Service
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// Generado automáticamente. No editar manualmente.
fun getModuleRepositoryAutoGen() = module {
    // Registro de servicio AuthorizationService
    single<AuthorizationService> {
        // AuthorizationService is the only service bound to the SPRING360 qualifier. Changing it
        // moves every AuthorizationRepository call onto whichever Retrofit instance carries the
        // new name.
        val qualifier = named(QualifierNetworkModule.SPRING360)
        // The explicit Retrofit type is what lets Koin's reified get pick the definition. If no
        // Retrofit is registered under this name in any loaded module, Koin fails here at first
        // resolution, not when the module is declared.
        val retrofit: Retrofit = get(qualifier)
        // Retrofit returns a generated implementation of the interface. Because the definition is
        // single, that implementation is built once and shared by every consumer.
        retrofit.create(AuthorizationService::class.java)
    }
    // Registro del Repositorio AuthorizationRepository
    single<AuthorizationRepository> {
        // Lookup is by type with no qualifier, so it matches the unqualified
        // single<AuthorizationService> above. Adding a qualifier to that definition would break
        // this lookup.
        val service: com.global.imac.global360.data.repository.claro360.chedraui.authorization.AuthorizationService = get()
        // The repository receives the already shared service instance, so every
        // AuthorizationRepository consumer works through the same client.
        AuthorizationRepository(service)
    }
    
    // Registro de servicio ChedrauiOvertimeWorkBreakService
    single<ChedrauiOvertimeWorkBreakService> {
        // Five services in this module share the EMPRESAS360 qualifier: the four overtime services
        // and Account360Service. They therefore share one Retrofit instance and its configuration.
        val qualifier = named(QualifierNetworkModule.EMPRESAS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(ChedrauiOvertimeWorkBreakService::class.java)
    }
    // Registro del Repositorio ChedrauiOvertimeWorkBreakRepository
    single<ChedrauiOvertimeWorkBreakRepository> {
        val service: com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeWorkBreakService = get()
        ChedrauiOvertimeWorkBreakRepository(service)
    }
    
    // Registro de servicio ChedrauiOvertimeCatalogService
    single<ChedrauiOvertimeCatalogService> {
        val qualifier = named(QualifierNetworkModule.EMPRESAS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(ChedrauiOvertimeCatalogService::class.java)
    }
    // Registro del Repositorio ChedrauiOvertimeCatalogRepository
    single<ChedrauiOvertimeCatalogRepository> {
        val service: com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeCatalogService = get()
        ChedrauiOvertimeCatalogRepository(service)
    }
    
    // Registro de servicio ChedrauiOvertimeSupportDayService
    single<ChedrauiOvertimeSupportDayService> {
        val qualifier = named(QualifierNetworkModule.EMPRESAS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(ChedrauiOvertimeSupportDayService::class.java)
    }
    // Registro del Repositorio ChedrauiOvertimeSupportDayRepository
    single<ChedrauiOvertimeSupportDayRepository> {
        val service: com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeSupportDayService = get()
        ChedrauiOvertimeSupportDayRepository(service)
    }
    
    // Registro de servicio ChedrauiOvertimeService
    single<ChedrauiOvertimeService> {
        val qualifier = named(QualifierNetworkModule.EMPRESAS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(ChedrauiOvertimeService::class.java)
    }
    // Registro del Repositorio ChedrauiOvertimeRepository
    single<ChedrauiOvertimeRepository> {
        val service: com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeService = get()
        ChedrauiOvertimeRepository(service)
    }
    
    // Registro de servicio Account360Service
    single<Account360Service> {
        // Account360Service uses the same EMPRESAS360 Retrofit as the overtime services, even
        // though it sits in a different package.
        val qualifier = named(QualifierNetworkModule.EMPRESAS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(Account360Service::class.java)
    }
    // Registro del Repositorio Account360Repository
    single<Account360Repository> {
        val service: com.global.imac.global360.data.repository.claro360.manager.Account360Service = get()
        Account360Repository(service)
    }
    
    // Registro de servicio Analytics360Service
    single<Analytics360Service> {
        // Analytics360Service is the only service tied to the ANALYTICS360 qualifier. A missing
        // Retrofit under that name breaks only Analytics360Service and Analytics360Repository.
        val qualifier = named(QualifierNetworkModule.ANALYTICS360)
        val retrofit: Retrofit = get(qualifier)
        retrofit.create(Analytics360Service::class.java)
    }
    // Registro del Repositorio Analytics360Repository
    single<Analytics360Repository> {
        // Koin resolves definitions at get time, not in declaration order, so this lookup works
        // wherever the service definition appears in the module.
        val service: com.global.imac.global360.data.repository.claro360.analytics.Analytics360Service = get()
        Analytics360Repository(service)
    }
    
}
