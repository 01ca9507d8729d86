package com.global.imac.libdata360.data.services.location.huawei

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import com.huawei.hmf.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Servicio de ubicación con Huawei Mobile Services (HMS) Location Kit.
 *
 * Ofrece:
 *  - Última ubicación cacheada / actual (one-shot)
 *  - Escucha continua con prioridad y filtros
 *  - Obtención de direcciones por reverse-geocoding (Geocoder de Android)
 */
class LocationHuawei @Inject constructor(
    private val context: Context
) {

    /**
     * The client is created on first use, not when the class is injected.
     */
    private val fused by lazy { LocationServices.getFusedLocationProviderClient(context) }

    // ╭─────────────────────────────────────────────────────────────────────────────╮
    // │                       1. Obtención de UBICACIÓN                             │
    // ╰─────────────────────────────────────────────────────────────────────────────╯

    /**
     * Obtiene la mejor ubicación disponible **una** sola vez.
     *
     * @param highAccuracy si se usará Priority.PRIORITY_HIGH_ACCURACY.
     * @param timeoutMillis tiempo máximo a esperar por la ubicación.
     * @return
     *  - [StatusLocation.Success] con la ubicación obtenida.
     *  - [StatusLocation.NoSignal] si expira el timeout.
     */
    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5_000
    ): StatusLocation {

        val priority = if (highAccuracy)
            LocationRequest.PRIORITY_HIGH_ACCURACY
        else
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        // Worst case waits about twice timeoutMillis: up to timeoutMillis for the cached location,
        // then up to timeoutMillis more for a fresh fix. A null cached location makes the first
        // block yield null, which falls through to the fresh request.
        return try {
            // 1) Intento rápido: última ubicación en caché
            withTimeoutOrNullCompat(timeoutMillis) {
                val last: Location? = fused.lastLocation.await()
                last?.let { StatusLocation.Success(it) }
            } ?: /* 2) Si no hay previa, solicita una nueva */
            withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        } catch (t: Exception) {
            // fallback final sin capturar de nuevo excepciones
            withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        }
    }

    /**
     * Flujo que emite actualizaciones continuas de ubicación (Cold Flow).
     *
     * @param intervalMillis intervalo entre lecturas.
     * @param minUpdateDistanceMeters distancia mínima para recibir nueva ubicación (0 = todas).
     * @param durationMillis duración de la escucha (0 = hasta cancelar).
     * @param maxUpdates límite de actualizaciones (0 = ilimitado).
     * @param priority uno de los LocationRequest.PRIORITY_*.
     */
    fun locationUpdates(
        intervalMillis: Long = 60_000L,                 // 1 min
        minUpdateDistanceMeters: Float? = 1f,
        durationMillis: Long = 0L,
        maxUpdates: Int = 0,
        priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    ): Flow<StatusLocation> = callbackFlow {

        val request = LocationRequest().apply {
            interval = intervalMillis
            // Setting fastestInterval equal to interval keeps updates from arriving faster than
            // intervalMillis.
            fastestInterval = intervalMillis
            this.priority = priority
            // Null or a value of zero or less leaves smallestDisplacement at its default, so no
            // distance filter is applied.
            minUpdateDistanceMeters?.let { if (it > 0f) smallestDisplacement = it }
            // Zero or negative values leave numUpdates and expirationTime unset, so updates
            // continue until cancelled.
            if (maxUpdates > 0) numUpdates = maxUpdates
            if (durationMillis > 0) expirationTime = SystemClock.elapsedRealtime() + durationMillis
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(res: LocationResult?) {
                res?.lastLocation?.let {
                    // trySend never suspends the main-looper callback. With conflate, a slow
                    // collector sees only the latest status.
                    trySend(StatusLocation.Success(it))
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability?) {
                // Only an explicit false emits NoSignal. A null availability is ignored.
                if (availability?.isLocationAvailable == false) {
                    trySend(StatusLocation.NoSignal())
                }
            }
        }

        fused.requestLocationUpdates(
            request, callback, Looper.getMainLooper()
        )

        // Runs when the collector cancels or the channel closes. Without it the callback stays
        // registered and updates keep arriving.
        awaitClose { fused.removeLocationUpdates(callback) }
    }.conflate()

    // ╭─────────────────────────────────────────────────────────────────────────────╮
    // │                       2.  Reverse-Geocoding                                 │
    // ╰─────────────────────────────────────────────────────────────────────────────╯

    /**
     * Obtiene una cadena "bonita" con la dirección (línea 0).
     * Retorna `null` si el Geocoder no está disponible o no hay resultados.
     */
    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): String? = formatAddress(getAddress(lat, lon, locale))


    /**
     * Obtiene el objeto [Address] de la primera coincidencia.
     * Utiliza API síncrona en < 33 y API asíncrona en ≥ 33.
     */
    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): Address? {
        if (!Geocoder.isPresent()) return null

        // The listener variant avoids blocking a thread on API 33 and above. Below 33 the blocking
        // call is moved to Dispatchers.IO.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // --- Android 13+ ------------------------------------------------------
            suspendCancellableCoroutine { cont ->
                try {
                    val geocoder = Geocoder(context, locale)
                    geocoder.getFromLocation(lat, lon, /* maxResults = */ 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(a: MutableList<Address>) = cont.resume(a.firstOrNull())
                        override fun onError(error: String?) = cont.resume(null)
                    })
                } catch (t: Throwable) {
                    // Resuming with null on any throw keeps the caller from staying suspended
                    // forever.
                    cont.resume(null)
                }
            }
        } else {
            // --- Android 12-- -----------------------------------------------------
            withContext(Dispatchers.IO) {
                try {
                    val result = Geocoder(context, locale)
                        .getFromLocation(lat, lon, 1)
                    // Older APIs may return null instead of an empty list.
                    result?.firstOrNull()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Helpers internos
    // ------------------------------------------------------------------------------------------

    @SuppressLint("MissingPermission")
    private suspend fun requestSingleUpdate(priority: Int): StatusLocation =
        suspendCancellableCoroutine { cont ->
            val request = LocationRequest().apply {
                interval = 1000
                fastestInterval = 0
                numUpdates = 1
                this.priority = priority
            }

            val callback = object : LocationCallback() {
                override fun onLocationResult(res: LocationResult?) {
                    // Removing the callback on the first result and checking isCompleted keeps a
                    // second delivery from resuming the continuation twice, which would throw.
                    fused.removeLocationUpdates(this)
                    if (!cont.isCompleted) {
                        // Success can hold a null location when the result or its lastLocation is
                        // null.
                        cont.resume(StatusLocation.Success(res?.lastLocation))
                    }
                }
                override fun onLocationAvailability(availability: LocationAvailability?) {}
            }

            fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // A timeout in getLocationOnce cancels this coroutine, and this removes the pending
            // request.
            cont.invokeOnCancellation { fused.removeLocationUpdates(callback) }
        }

    private fun formatAddress(address: Address?): String? {
        if (address == null) return null
        // Parts are joined in the listed order, skipping nulls. For example, thoroughfare "Av.
        // Sol", subThoroughfare "12" and locality "Lima" give "Av. Sol, 12, Lima". If every part
        // is null the result is null.
        return address.getAddressLine(0) ?: run {
            // Arma una dirección estándar si addressLine es nulo
            listOfNotNull(
                address.thoroughfare,
                address.subThoroughfare,
                address.subLocality,
                address.locality,
                address.adminArea,
                address.postalCode,
                address.countryName
            ).joinToString(", ").takeIf { it.isNotEmpty() }
        }
    }
}

/**
 * Bridges an HMS Task to a suspend call. Each listener checks isCompleted because resuming a
 * continuation twice throws.
 */
internal suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
    addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
    // A cancelled task cancels the calling coroutine instead of resuming it with a value.
    addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
}

// Returns null instead of throwing when the timeout expires.
internal suspend fun <T> withTimeoutOrNullCompat(timeoutMillis: Long, block: suspend () -> T): T? =
    try { kotlinx.coroutines.withTimeout(timeoutMillis) { block() } }
    catch (_: TimeoutCancellationException) { null }
