package com.global.imac.libdata360.domain.network

import retrofit2.Response

/**
 * Runs one Retrofit call and gives back its body, or throws [ApiException] telling why it failed.
 */
interface CallApi {
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): T
}
