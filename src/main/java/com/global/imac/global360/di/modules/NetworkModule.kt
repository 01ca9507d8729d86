/*
 * Builds three Retrofit clients for partner and records endpoints, turns each into a service
 * interface, and wires those services into singleton repositories. Named qualifiers keep the three
 * Retrofit instances and the two network-test OkHttp clients apart, since each group shares one
 * type. A separate pair of short-timeout OkHttp clients backs the network-test repository, and the
 * connection-info repository receives only the application context. Every binding here is a
 * singleton, so each client and its connection pool is created once per process.
 */
package com.global.imac.global360.di.modules

import com.global.imac.global360.data.repository.claro360.caducidades.CaducidadesServices
import com.global.imac.global360.data.repository.claro360.caducidades.ChedrauiCaducidadesRepository
import com.global.imac.global360.data.repository.claro360.caducidades.ChedrauiCaducidadesRepositoryImp
import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiPrinterService
import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiRepository
import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiRepositoryImp
import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiService
import com.global.imac.global360.data.repository.claro360.network.ConnectionInfoRepository
import com.global.imac.global360.data.repository.claro360.network.ConnectionInfoRepositoryImp
import com.global.imac.global360.data.repository.claro360.network.NetworkTestRepository
import com.global.imac.global360.data.repository.claro360.network.NetworkTestRepositoryImp
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * All three Retrofit providers share this one interceptor instance, so a level set in any
     * provider applies to every client using it. Each provider sets NONE, so no HTTP traffic is
     * logged.
     */
    private val loggingInterceptor = HttpLoggingInterceptor()

    @Provides
    @Named("chedraui")
    @Singleton
    fun provideChedrauiRetrofit(): Retrofit {
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // Connect and read may each wait up to 120 seconds before the call fails with a timeout;
        // the other two Retrofit clients use the same limits.
        val oKHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()

        // This client has only the SimpleXML converter, so ChedrauiService request and response
        // bodies are handled as XML.
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://portal.example/api/partner/external/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(oKHttpClient)
                .build()

        return retrofit
    }

    @Provides
    @Named("chedrauiPrinter")
    @Singleton
    fun provideChedrauiPrinterRetrofit(): Retrofit {
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val oKHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()

        // Uses the same base URL as the chedraui client, but adds Gson first. Retrofit asks
        // converter factories in the order they were added, so Gson is offered each body type
        // before SimpleXML.
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://portal.example/api/partner/external/")
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(oKHttpClient)
                .build()

        return retrofit
    }

    @Provides
    @Named("chedrauiCaducidades")
    @Singleton
    fun provideChedrauiCaducidadesRetrofit(): Retrofit {
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val oKHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()

        // Points at a different host and port and converts bodies with Gson only.
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://records.example:83/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(oKHttpClient)
                .build()
        return retrofit
    }

    /**
     * The qualifier selects the XML-only Retrofit; without it Hilt could not choose among the
     * three Retrofit bindings.
     */
    @Provides
    @Singleton
    fun provideChedrauiService(@Named("chedraui") retrofit: Retrofit): ChedrauiService {
        return retrofit.create(ChedrauiService::class.java)
    }

    @Provides
    @Singleton
    fun provideChedrauiPrinterService(
        @Named("chedrauiPrinter") retrofit: Retrofit,
    ): ChedrauiPrinterService {
        return retrofit.create(ChedrauiPrinterService::class.java)
    }

    @Provides
    @Singleton
    fun provideChedrauiCaducidadesService(
        @Named("chedrauiCaducidades") retrofit: Retrofit,
    ): CaducidadesServices {
        return retrofit.create(CaducidadesServices::class.java)
    }

    /**
     * The repository gets both services, so it can call the XML-only client and the Gson-first
     * printer client together.
     */
    @Provides
    @Singleton
    fun provideChedrauiRepository(
        chedrauiService: ChedrauiService,
        chedrauiPrinterService: ChedrauiPrinterService,
    ): ChedrauiRepository {
        return ChedrauiRepositoryImp(chedrauiService, chedrauiPrinterService)
    }

    @Provides
    @Singleton
    fun provideChedrauiCaducidadesRepository(
        caducidadesServices: CaducidadesServices
    ): ChedrauiCaducidadesRepository {
        return ChedrauiCaducidadesRepositoryImp(caducidadesServices)
    }

    @Provides
    @Named("networkTestProbe")
    @Singleton
    fun provideNetworkTestProbeClient(): OkHttpClient {
        // Probe limits: 5 s to connect, 10 s per read or write, and 12 s for the whole call
        // including redirects. Failed connections are not retried, so a single failure surfaces at
        // once.
        return OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .callTimeout(12, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(false)
            .build()
    }

    @Provides
    @Named("networkTestDownload")
    @Singleton
    fun provideNetworkTestDownloadClient(
        @Named("networkTestProbe") probeClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder shares the probe client's connection pool and dispatcher and keeps its other
        // settings. Connect therefore stays at 5 s and write at 10 s, and only read (15 s) and
        // whole-call (30 s) limits grow.
        return probeClient.newBuilder()
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideNetworkTestRepository(
        @Named("networkTestProbe") probeClient: OkHttpClient,
        @Named("networkTestDownload") downloadClient: OkHttpClient,
    ): NetworkTestRepository {
        // Swapping the two qualified clients here would give each network test the other's
        // timeouts.
        return NetworkTestRepositoryImp(probeClient, downloadClient)
    }

    @Provides
    @Singleton
    fun provideConnectionInfoRepository(
        @ApplicationContext context: Context
    ): ConnectionInfoRepository {
        return ConnectionInfoRepositoryImp(context)
    }
}
