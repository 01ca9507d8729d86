/*
 * Runs a Retrofit call on the IO dispatcher and either returns the response body or throws an
 * ApiException tagged with an ErrorNetworkType. A successful HTTP response is still checked for a
 * false success flag when its body is a BaseResponseService or a Base360Response, and any other
 * body type is returned as is. For an HTTP error, the message comes from a JSON "message" field in
 * the error body, and network exceptions are mapped to fixed messages by their type.
 */
package com.global.imac.libdata360.domain.network

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.global.imac.libdata360.domain.models.network.BaseResponseService
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class CallApiImp : CallApi {
    override suspend fun <T> safeApiCall(call: suspend () -> Response<T>): T {
        return withContext(Dispatchers.IO) {
            // Any exception thrown by the call, by reading the error body or by the checks below
            // goes to the catch chain at the end of this block.
            try {
                val response = call()
                if (response.isSuccessful) {
                    val body = response.body()
                    when (body) {
                        // Formato BaseResponseService (success / message)
                        is BaseResponseService<*> -> {
                            if (!body.success) throw ApiException(
                                body.message,
                                ErrorNetworkType.OTHER
                            )
                        }
                        // Formato Base360Response (success / message / messageEnglish)
                        is Base360Response -> {
                            // The message falls back to messageEnglish, and then to a fixed
                            // Spanish text when both are null.
                            if (!body.success) throw ApiException(
                                body.message ?: body.messageEnglish ?: "Ocurrió un error inesperado",
                                ErrorNetworkType.OTHER
                            )
                        }
                        null -> {
                            // El cuerpo siempre debe estar presente tras una respuesta exitosa.
                            throw ApiException(
                                "Respuesta vacía del servidor",
                                ErrorNetworkType.NO_DATA_SERVER
                            )
                        }
                        else -> {
                            // Otros DTOs que no implementan una interfaz base:
                            // confiamos en response.isSuccessful y retornamos el body tal cual.
                        }
                    }
                    // Only reached with a non-null body, because the null branch has already
                    // thrown.
                    body!!
                } else {
                    val errorBodyString = response.errorBody()?.string()
                    val httpCode = response.code()

                    // Example: code 401 with the body {"message":"Invalid token"} gives "Invalid
                    // token". A missing error body is parsed as {} and, like a body without that
                    // key, gives "401: Error desconocido". Text that is not JSON makes JSONObject
                    // throw, which leads to the same fallback.
                    val errorMessage = try {
                        JSONObject(errorBodyString ?: "{}").optString(
                            "message",
                            "$httpCode: Error desconocido"
                        )
                    } catch (e: Exception) {
                        "$httpCode: Error desconocido"
                    }

                    // Every status code maps to OTHER with the parsed message.
                    when (httpCode) {
                        else -> throw ApiException(errorMessage, ErrorNetworkType.OTHER)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown unchanged so that the coroutine stops, instead of being
                // turned into an ApiException by the generic catch below.
                throw e
            } catch (e: ApiException) {
                // ApiExceptions thrown above pass through here, so the Exception catch does not
                // wrap them again as OTHER.
                throw e
            } catch (e: UnknownHostException) {
                // These IOException subclasses must stay ahead of the IOException catch, or that
                // catch would take them first.
                throw ApiException("Sin conexión a Internet", ErrorNetworkType.NOT_NETWORK)
            } catch (e: ConnectException) {
                throw ApiException("No se pudo conectar al servidor", ErrorNetworkType.NOT_NETWORK)
            } catch (e: NoRouteToHostException) {
                throw ApiException("Red inaccesible", ErrorNetworkType.NOT_NETWORK)
            } catch (e: SocketTimeoutException) {
                // SocketTimeoutException is also an IOException, so catching it here gives it
                // TIMEOUT instead of NOT_NETWORK.
                throw ApiException("Tiempo de espera agotado", ErrorNetworkType.TIMEOUT)
            } catch (e: IOException) {
                throw ApiException(e.message ?: "Error de red", ErrorNetworkType.NOT_NETWORK)
            } catch (e: Exception) {
                throw ApiException(e.message ?: "Error desconocido", ErrorNetworkType.OTHER)
            }
        }
    }
}
