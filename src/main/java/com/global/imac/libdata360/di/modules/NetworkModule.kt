/*
 * Sets up every network dependency of the library: one Gson, a factory of pre-configured OkHttp
 * builders, one Retrofit instance per backend host, and a service proxy plus repository for each
 * remote API. Resolution runs bottom-up on first use. A repository pulls its service, and the
 * service pulls the Retrofit named by a QualifierNetworkModule key. That Retrofit then pulls the
 * shared Gson and a fresh OkHttp builder, to which it adds its own Interceptor360. Gson is the
 * only object shared by all hosts, while each Retrofit entry builds its own OkHttp client.
 */
package com.global.imac.libdata360.di.modules

import com.example.libdata360_annotations.QualifierNetworkModule
import com.global.imac.libdata360.BuildConfig
import com.global.imac.libdata360.core.extensions.GsonNullableDoubleAdapter
import com.global.imac.libdata360.core.extensions.GsonNullableIntAdapter
import com.global.imac.libdata360.core.extensions.GsonNullableLongAdapter
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesHelpApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesHelpApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.CashRegisterApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.CashRegisterApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.IaApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.IaApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PriceChangesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PriceChangesApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PromotionsApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PromotionsApoloService
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.UsersManagerApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.UsersManagerApoloService
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Auth360Service
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteService
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlService
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Empresas360Repository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Empresas360Service
import com.global.imac.libdata360.data.repositories.claro360.factories.SocketFlatteningAdapterFactory
import com.global.imac.libdata360.data.repositories.claro360.interceptor.Interceptor360
import com.global.imac.libdata360.data.repositories.claro360.manager.claro360.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.manager.claro360.Claro360Service
import com.global.imac.libdata360.data.repositories.claro360.manager.empresa.Empresa360Repository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcService
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocService
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.MeetingService
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosService
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Service
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin module wiring the shared Gson, the HTTP client setup, one Retrofit per backend host (each
 * under a QualifierNetworkModule name), and the services and repositories built on them. Apart
 * from the HTTP client builder, which is a factory, every entry is a lazy single, so it is created
 * on first get and reused afterwards.
 */
val networkModule = module {

    // This single Gson feeds the converter of every Retrofit below, so changing or reordering an
    // adapter here changes JSON parsing and writing for all hosts at once.
    single<Gson> {
        // Each adapter is registered under both the boxed and the primitive class because Gson
        // matches registered types exactly. A Kotlin Double? field is java.lang.Double, while a
        // non-null Double field compiles to primitive double. Without the second registration,
        // such fields would fall back to Gson's built-in handling.
        GsonBuilder()
            .registerTypeAdapterFactory(SocketFlatteningAdapterFactory())
            .registerTypeAdapter(Double::class.javaObjectType, GsonNullableDoubleAdapter()) // Wrapper Double
            .registerTypeAdapter(Double::class.javaPrimitiveType, GsonNullableDoubleAdapter()) // Primitivo double
            .registerTypeAdapter(Long::class.javaObjectType, GsonNullableLongAdapter()) // Wrapper Long
            .registerTypeAdapter(Long::class.javaPrimitiveType, GsonNullableLongAdapter()) // Primitivo long
            .registerTypeAdapter(Int::class.javaObjectType, GsonNullableIntAdapter()) // Wrapper Integer
            .registerTypeAdapter(Int::class.javaPrimitiveType, GsonNullableIntAdapter()) // Primitivo int
            .create()
    }

    // Registered as a factory, so every get<OkHttpClient.Builder>() below receives a fresh
    // builder object. It stays an unbuilt builder because each consumer adds its own interceptor
    // and then calls build().
    factory<OkHttpClient.Builder> {
        // OkHttp runs application interceptors in the order they are added. Each call therefore
        // passes this one first, then the logger, then the Interceptor360 that a Retrofit entry
        // appends. Because this lambda runs on every get, each builder receives its own
        // interceptor instances. A shared builder would instead collect one Interceptor360 per
        // host.
        val builder = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request2: Request =
                    chain.request().newBuilder()
                        .build()
                chain.proceed(request2)
            })

        // Debug builds log the request and response lines, headers and full bodies of every call
        // made through clients built from this builder; release builds log nothing.
        val logging = HttpLoggingInterceptor()
        // BuildConfig.DEBUG is fixed at compile time, so the level cannot change while the app
        // runs.
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // A redacted header still appears by name in the log, but its value is masked, so
        // credentials sent as Authorization are not printed even at BODY level.
        logging.redactHeader("Authorization")

        // The logger is added before any Interceptor360, so it records the request as it stands
        // before Interceptor360 runs. The response it records is whatever Interceptor360 hands
        // back.
        builder.addInterceptor(logging)

        // The builder is returned unbuilt; see the note on the factory above.
        builder
    }

    // Spring360 retrofit
    single<Retrofit>(named(QualifierNetworkModule.SPRING360)) {
        // Retrofit requires the base URL to end with a slash, and relative paths in the service
        // interfaces are resolved against it. get() resolves the Gson single.
        // get<OkHttpClient.Builder>() yields a fresh builder, so the Interceptor360 added here
        // stays on this host's client only.
        Retrofit.Builder()
            .baseUrl("https://spring.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://spring.backend.example/"))
                    .build()
            ).build()
    }

    // Conmutador retrofit
    single<Retrofit>(named(QualifierNetworkModule.COMMUTE)) {
        // CommuteService is the only proxy created from this instance in this module.
        Retrofit.Builder()
            .baseUrl("https://switchboard.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://switchboard.backend.example/"))
                    .build()
            ).build()
    }

    //Control retrofit
    single<Retrofit>(named(QualifierNetworkModule.CONTROL360)) {
        // ControlService is the only proxy created from this instance in this module.
        Retrofit.Builder()
            .baseUrl("https://control.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(
                get<OkHttpClient.Builder>()
                    .addInterceptor(Interceptor360("https://control.backend.example/"))
                    .build()
            )
            .build()
    }

    //Emprersas360 retrofit
    single<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)) {
        // This instance backs six proxies below: meeting, SOS, working day, Empresas360, POC and
        // Auth360. They all share one OkHttp client and its connection pool.
        Retrofit.Builder()
            .baseUrl("https://company.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //Claro360 retrofit
    single<Retrofit>(named(QualifierNetworkModule.CLARO360)) {
        // Claro360Service is the only proxy created from this instance in this module.
        Retrofit.Builder()
            .baseUrl("https://portal.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //GIS360 retrofit
    single<Retrofit>(named(QualifierNetworkModule.GIS360)) {
        Retrofit.Builder()
            .baseUrl("https://gis.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //VIDEO retrofit
    single<Retrofit>(named(QualifierNetworkModule.VIDEO_CLARO360)) {
        // VideoClaro360Service is the only proxy created from this instance in this module.
        Retrofit.Builder()
            .baseUrl("https://video.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //Medical retrofit
    single<Retrofit>(named(QualifierNetworkModule.MEDICAL_CLARO360)) {
        Retrofit.Builder()
            .baseUrl("https://medical.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //Reportes retrofit
    single<Retrofit>(named(QualifierNetworkModule.REPORTS360)) {
        Retrofit.Builder()
            .baseUrl("https://reports.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://company.backend.example/"))
                .build()
            )
            .build()
    }

    //Analytics retrofit
    single<Retrofit>(named(QualifierNetworkModule.ANALYTICS360)) {
        Retrofit.Builder()
            .baseUrl("https://analytics.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://analytics.backend.example/"))
                .build()
            )
            .build()
    }

    //IA retrofit
    single<Retrofit>(named(QualifierNetworkModule.IAPC_CLARO360)) {
        // IAPgcService is the only proxy created from this instance in this module.
        Retrofit.Builder()
            .baseUrl("https://iapgc.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://iapgc.backend.example/"))
                .build()
            )
            .build()
    }

    //APOLO retrofit
    single<Retrofit>(named(QualifierNetworkModule.APOLO)) {
        // This instance backs all seven Apolo proxies at the end of the module, so they share one
        // client, one Interceptor360 and one connection pool.
        Retrofit.Builder()
            .baseUrl("https://pos.backend.example/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient.Builder>()
                .addInterceptor(Interceptor360("https://pos.backend.example/"))
                .build()
            )
            .build()
    }

    // This client is a separate object from the ones built inside the Retrofit entries. Its
    // 60-second connect, read and write timeouts apply only to code that injects OkHttpClient
    // directly. The Retrofit clients keep OkHttp's default timeouts.
    single<OkHttpClient> {
        // A fresh builder from the factory gives this client the pass-through and logging
        // interceptors but no Interceptor360.
        get<OkHttpClient.Builder>()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    }

    //MeetingService
    single<MeetingService> {
        // Retrofit.create builds a dynamic proxy for the interface. Holding it as a single gives
        // every consumer the same proxy. The proxy is created from the EMPRESAS360 instance.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(MeetingService::class.java)
    }
    // Repositories take their service through the constructor. Resolving one builds the whole
    // chain, down to Gson and the OkHttp client, the first time it is requested.
    single<Meeting360Repository> {
        Meeting360Repository(get<MeetingService>())
    }

    //Controladores
    single<ControlService> {
        // A misspelled or missing qualifier is not detected when the module loads. Koin fails only
        // when this entry is first resolved.
        get<Retrofit>(named(QualifierNetworkModule.CONTROL360)).create(ControlService::class.java)
    }
    single<ControlRepository> {
        ControlRepository(get<ControlService>())
    }

    //Sos
    single<SosService> {
        // This proxy shares the EMPRESAS360 client with the meeting entries above, so its requests
        // pass through the same Interceptor360.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(SosService::class.java)
    }
    single<SosRepository> {
        SosRepository(get<SosService>())
    }

    //WorkingDay
    single<WorkingDayService> {
        // This proxy is also created from EMPRESAS360, so any change to that Retrofit's base URL
        // moves working-day calls too.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(WorkingDayService::class.java)
    }
    single<WorkingDayRepository> {
        WorkingDayRepository(get<WorkingDayService>())
    }

    //Empresas360
    single<Empresas360Service> {
        // The proxy is resolved under the plural name Empresas360Service, which is a different
        // type from Empresa360Repository further down.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(Empresas360Service::class.java)
    }
    single<Empresas360Repository> {
        Empresas360Repository(get<Empresas360Service>())
    }

    //Commute
    single<CommuteService> {
        // This proxy uses the COMMUTE Retrofit, the only entry in this module that reads that
        // qualifier.
        get<Retrofit>(named(QualifierNetworkModule.COMMUTE)).create(CommuteService::class.java)
    }
    single<CommuteRepository> {
        CommuteRepository(get<CommuteService>())
    }

    //Video
    single<VideoClaro360Service> {
        // Video calls go through the VIDEO_CLARO360 Retrofit and its client.
        get<Retrofit>(named(QualifierNetworkModule.VIDEO_CLARO360)).create(VideoClaro360Service::class.java)
    }
    single<VideoClaro360Repository> {
        VideoClaro360Repository(get<VideoClaro360Service>())
    }

    //POC
    single<PocService> {
        // This proxy is created from EMPRESAS360, not from a retail-specific host.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(PocService::class.java)
    }
    single<PocRepository> {
        PocRepository(get<PocService>())
    }

    //IA
    single<IAPgcService> {
        // This proxy uses the IAPC_CLARO360 Retrofit. IaApoloService near the end is a separate
        // interface that uses the APOLO host.
        get<Retrofit>(named(QualifierNetworkModule.IAPC_CLARO360)).create(IAPgcService::class.java)
    }
    single<IAPgcRepository> {
        IAPgcRepository(get<IAPgcService>())
    }

    //Claro360
    single<Claro360Service> {
        // Claro360Service uses the CLARO360 Retrofit.
        get<Retrofit>(named(QualifierNetworkModule.CLARO360)).create(Claro360Service::class.java)
    }
    single<Claro360Repository> {
        Claro360Repository(get<Claro360Service>())
    }

    //Empresa
    single<Auth360Service> {
        // This proxy comes from EMPRESAS360. Its only consumer in this module is
        // Empresa360Repository below.
        get<Retrofit>(named(QualifierNetworkModule.EMPRESAS360)).create(Auth360Service::class.java)
    }
    single<Empresa360Repository> {
        // The repository is typed by the concrete class, so callers must request
        // Empresa360Repository, not Auth360Service, to get this wrapper.
        Empresa360Repository(get<Auth360Service>())
    }.onOptions()

    //APOLO service
    single<UsersManagerApoloService> {
        // Each Apolo pair follows the same shape: a proxy from the APOLO Retrofit and a repository
        // wrapping it. Adding an API means adding both entries, since a repository's
        // get<Service>() has no fallback.
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(UsersManagerApoloService::class.java)
    }
    single<UsersManagerApoloRepository> {
        UsersManagerApoloRepository(get<UsersManagerApoloService>())
    }


    // Cash register calls share the APOLO client with the user manager entries above.
    single<CashRegisterApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(CashRegisterApoloService::class.java)
    }
    single<CashRegisterApoloRepository> {
        CashRegisterApoloRepository(get<CashRegisterApoloService>())
    }

    // Activities and the help variant below are separate interfaces, each with its own proxy on
    // the same APOLO Retrofit.
    single<ActivitiesApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(ActivitiesApoloService::class.java)
    }
    single<ActivitiesApoloRepository> {
        ActivitiesApoloRepository(get<ActivitiesApoloService>())
    }

    single<ActivitiesHelpApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(ActivitiesHelpApoloService::class.java)
    }
    single<ActivitiesHelpApoloRepository> {
        ActivitiesHelpApoloRepository(get<ActivitiesHelpApoloService>())
    }

    // Price change and promotion proxies also come from APOLO, so they see the same
    // Interceptor360.
    single<PriceChangesApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(PriceChangesApoloService::class.java)
    }
    single<PriceChangesApoloRepository> {
        PriceChangesApoloRepository(get<PriceChangesApoloService>())
    }
    single<PromotionsApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(PromotionsApoloService::class.java)
    }
    single<PromotionsApoloRepository> {
        PromotionsApoloRepository(get<PromotionsApoloService>())
    }

    // This is the last Apolo pair. Like every single here, it is built only when first injected,
    // so a pair that is never requested is never created.
    single<IaApoloService> {
        get<Retrofit>(named(QualifierNetworkModule.APOLO)).create(IaApoloService::class.java)
    }
    single<IaApoloRepository> {
        // The repository receives the proxy already bound to the APOLO host and the shared Gson
        // converter.
        IaApoloRepository(get<IaApoloService>())
    }
}
