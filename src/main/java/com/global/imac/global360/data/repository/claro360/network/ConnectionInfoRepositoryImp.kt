/*
 * Works out the transport type of the device's active network on the IO dispatcher and maps it to
 * a NetworkConnectionInfo. For WiFi it also tries to read the network name. From Android S onward
 * it first registers a temporary WiFi callback that asks for location info and waits briefly for
 * its first capabilities update. Below S, or when that step gives nothing, it falls back to
 * WifiManager. Both paths pass the SSID through sanitizeSsid. Failures are logged and turned into
 * default or null results, while coroutine cancellation is always rethrown.
 */
package com.global.imac.global360.data.repository.claro360.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

import com.global.imac.global360.domain.models.network.NetworkConnectionInfo
import com.global.imac.global360.domain.models.network.NetworkConnectionType

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class ConnectionInfoRepositoryImp @Inject constructor(
    @ApplicationContext private val context: Context
) : ConnectionInfoRepository {

    override suspend fun getConnectionInfo(): NetworkConnectionInfo = withContext(Dispatchers.IO) {
        try {
            // A missing ConnectivityManager yields default-constructed info, whereas a missing
            // active network or missing capabilities below yield an explicit NONE.
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
                ?: return@withContext NetworkConnectionInfo()
            val network = connectivityManager.activeNetwork
                ?: return@withContext NetworkConnectionInfo(NetworkConnectionType.NONE)
            val capabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return@withContext NetworkConnectionInfo(NetworkConnectionType.NONE)

            // Branches are tried in order and the first matching transport wins, so a network
            // reporting both WiFi and VPN transports is classified as WIFI.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkConnectionInfo(
                    type = NetworkConnectionType.WIFI,
                    wifiName = readWifiName(connectivityManager)
                )

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    NetworkConnectionInfo(type = NetworkConnectionType.CELLULAR)

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                    NetworkConnectionInfo(type = NetworkConnectionType.ETHERNET)

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                    NetworkConnectionInfo(type = NetworkConnectionType.VPN)

                else -> NetworkConnectionInfo(type = NetworkConnectionType.OTHER)
            }
        } catch (exception: CancellationException) {
            // Rethrown ahead of the generic catch so the caller's cancellation still propagates
            // instead of becoming a default result.
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Prueba de red: no fue posible leer la conexión activa")
            NetworkConnectionInfo()
        }
    }

    /**
     * Below S only WifiManager is used. From S on, the callback route is tried first, and any null
     * from it, including a timeout, falls back to WifiManager.
     */
    private suspend fun readWifiName(
        connectivityManager: ConnectivityManager
    ): String? = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> wifiNameFromWifiManager()

        else -> wifiNameFromCapabilities(connectivityManager) ?: wifiNameFromWifiManager()
    }

    @Suppress("DEPRECATION")
    private suspend fun wifiNameFromCapabilities(
        connectivityManager: ConnectivityManager
    ): String? {
        // The guard is repeated here because the NetworkCallback constructor taking flags exists
        // only from S.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null

        // Completed by the first capabilities update; complete ignores later calls, so further
        // updates before unregistering change nothing.
        val ssidDeferred = CompletableDeferred<String?>()
        val callback = object : ConnectivityManager.NetworkCallback(
            ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
        ) {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // A missing or non-WifiInfo transportInfo completes the deferred with null, which
                // sends readWifiName to the WifiManager fallback.
                val wifiInfo = networkCapabilities.transportInfo as? WifiInfo
                ssidDeferred.complete(wifiInfo?.ssid.sanitizeSsid())
            }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        return try {
            connectivityManager.registerNetworkCallback(request, callback)
            // Waits at most WIFI_NAME_TIMEOUT_MS (1500 ms); on timeout null is returned, exactly
            // like an unreadable SSID.
            withTimeoutOrNull(WIFI_NAME_TIMEOUT_MS) { ssidDeferred.await() }
        } catch (exception: CancellationException) {
            // No se debe capturar la cancelación propia de la corrutina, porque eso impediría
            // que la suspensión se cancele correctamente.
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Prueba de red: no fue posible leer el nombre de la red WiFi")
            null
        } finally {
            // Runs on every exit, including timeout and cancellation, so the callback does not
            // stay registered. runCatching keeps an unregister failure from replacing the result
            // or the pending exception.
            runCatching { connectivityManager.unregisterNetworkCallback(callback) }
        }
    }

    @Suppress("DEPRECATION")
    private fun wifiNameFromWifiManager(): String? = try {
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // The SSID from WifiManager's connectionInfo is passed through the same sanitizing as the
        // callback result, which is why the deprecation warning is suppressed above.
        wifiManager?.connectionInfo?.ssid.sanitizeSsid()
    } catch (exception: Exception) {
        Timber.w(exception, "Prueba de red: no fue posible leer el nombre de la red WiFi")
        null
    }

    /**
     * Trims before removing one pair of surrounding quotes, so a quoted Casa becomes Casa and
     * spaces inside the quotes survive. Null, blank or the unknown-SSID placeholder in any letter
     * case become null.
     */
    private fun String?.sanitizeSsid(): String? {
        val withoutQuotes = this
            ?.trim()
            ?.removeSurrounding("\"")
            .orEmpty()

        return withoutQuotes.takeIf { name ->
            name.isNotBlank() && !name.equals(UNKNOWN_SSID, ignoreCase = true)
        }
    }

    private companion object {
        const val UNKNOWN_SSID = "<unknown ssid>"
        const val WIFI_NAME_TIMEOUT_MS = 1_500L
    }
}
