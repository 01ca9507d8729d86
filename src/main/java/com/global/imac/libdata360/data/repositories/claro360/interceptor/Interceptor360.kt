/*
 * Adds a bearer token from Datastore360 to every outgoing request and, on a 401 or 403, gets a new
 * token and retries the request once with it. The new token comes from a lazily built Retrofit
 * Auth360Service and is saved back to Datastore360 before the retry. That service runs on its own
 * client, which has only a logging interceptor, so token calls never pass through this
 * interceptor. runBlocking lets the suspend datastore and service calls run on OkHttp's
 * synchronous interceptor thread.
 */
package com.global.imac.libdata360.data.repositories.claro360.interceptor

import com.global.imac.libdata360.BuildConfig
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Auth360Service
import com.global.imac.libdata360.data.repositories.claro360.control.requests.TokenAuth360Request
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class Interceptor360(
    private val urlBase: String
) : Interceptor {

    /**
     * Built on the first refresh only, so no Retrofit instance is created until a 401 or 403 is
     * seen.
     */
    private val auth360Service: Auth360Service by lazy {
        createAuth360Service()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = runBlocking {
            chain.request().newBuilder()
                .header("Authorization", "Bearer ${Datastore360.getAuthToken()}").build()
        }

        val response = chain.proceed(request)

        // On an auth failure, fetch a fresh token and retry the request once
        if (response.code == 401 || response.code == 403) {

            // OkHttp requires the failed response to be closed before chain.proceed runs again.
            response.close()

            val newToken = runBlocking {
                getNewToken()
            }
            val newRequest = request.newBuilder().header("Authorization", "Bearer $newToken")
                .build()
            // The retry's response is returned as is, so a second 401 or 403 leads to no further
            // attempt.
            return chain.proceed(newRequest)
        }

        return response
    }

    private suspend fun getNewToken(): String {

        val moduleId = Datastore360.getDataUser().moduleDeviceId
        val id360 = Datastore360.getDataUser().id360
        val sessionId = Datastore360.getDataUser().sessionId
        val tokenAuthRequest = TokenAuth360Request(id360, moduleId, sessionId)
        val response = auth360Service.getAuthToken(tokenAuthRequest)


        // An HTTP failure, a missing body, or a null or empty token all throw IOException, which
        // ends the original call.
        if (!response.isSuccessful || response.body() == null || response.body()?.token.isNullOrEmpty()) {
            Exception(response.errorBody().toString()).printStackTrace()
            throw IOException("Auth Error")
        } else {
            val newToken = response.body()!!.token
            Datastore360.saveAuthToken(newToken)
            return newToken
        }
    }

    private fun createAuth360Service(): Auth360Service {

        return Retrofit.Builder()
            .baseUrl(urlBase)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(httpClient)
            .build().create(Auth360Service::class.java)
    }

    companion object {
        private val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
            // Keeps the token value out of the logs even when body-level logging is on in debug
            // builds.
            redactHeader("Authorization")
        }

        /**
         * Held in the companion object, so every Interceptor360 instance shares this one client.
         */
        private val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
