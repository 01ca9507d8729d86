/*
 * Wraps the fused location provider and the platform Geocoder to turn device position into
 * StatusLocation values and coordinates into an Address or a display string. A one-shot lookup
 * asks for the current location first, then for a single update, and gives NoSignal when both
 * yield nothing. Continuous tracking is a conflated flow whose provider registration lasts only as
 * long as its collector. Address text goes through getAddress and then formatAddress. Every
 * location call shares one lazily created provider client.
 */
package com.global.imac.libdata360.data.services.location.google

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Looper
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlin.coroutines.resume

class LocationGoogle @Inject constructor(
    private val context: Context
) {
    /**
     * Built on first use and reused, so each location request and each removeLocationUpdates call
     * go through the same client instance.
     */
    private val fused by lazy { LocationServices.getFusedLocationProviderClient(context) }

    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5_000
    ): StatusLocation {
        val priority =
            if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
        // On any failure, fall back to a single location update request
        return try {
            // A null here, either no cached or current fix or the attempt running out of time,
            // moves on to a fresh single-update request with its own timeout, so with the default
            // 5_000 ms the caller may wait about 10 s before NoSignal.
            withTimeoutOrNullCompat(timeoutMillis) {
                val first = fused.getCurrentLocation(priority, null).await()
                first?.let { StatusLocation.Success(it) }
            } ?: withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        } catch (_: Exception) {
            // Reached when either attempt above throws; the single-update request then gets one
            // more full timeoutMillis.
            withTimeoutOrNull(timeoutMillis) {
                requestSingleUpdate(priority)
            } ?: StatusLocation.NoSignal()
        }
    }

    /**
     * Flow de atualizações de localização.
     */
    fun locationUpdates(
        intervalMillis: Long = 60_000,
        minUpdateDistanceMeters: Float? = 1f,
        durationMillis: Long = 0,
        maxUpdates: Int = 0,
        priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    ): Flow<StatusLocation> = callbackFlow {
        // The fastest interval is set equal to the requested interval, so updates arriving from
        // other clients' requests are not delivered faster than intervalMillis.
        val request = LocationRequest.Builder(priority, intervalMillis)
            .apply {
                setMinUpdateIntervalMillis(intervalMillis)
                // Null or non-positive distance, zero maxUpdates and zero durationMillis all leave
                // the builder defaults, which means no distance filter, no update limit and no
                // expiry.
                if (minUpdateDistanceMeters != null && minUpdateDistanceMeters > 0f) {
                    setMinUpdateDistanceMeters(minUpdateDistanceMeters)
                }
                if (maxUpdates > 0) setMaxUpdates(maxUpdates)
                if (durationMillis > 0) setDurationMillis(durationMillis)
            }.build()

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend does not suspend inside the callback; if the channel cannot take the
                // value it is dropped, and the conflate below keeps only the newest fix for a slow
                // collector.
                result.lastLocation?.let { trySend(StatusLocation.Success(it)) }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                if (!availability.isLocationAvailable) {
                    trySend(StatusLocation.NoSignal())
                }
            }
        }

        fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // Keeps the flow open until the collector cancels, then unregisters this callback so the
        // provider stops delivering updates.
        awaitClose { fused.removeLocationUpdates(callback) }
    }.conflate()


    @Suppress("DEPRECATION")
    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault(),
    ): String? {
        val address = getAddress(lat, lon, locale)
        return formatAddress(address)
    }

    @Suppress("DEPRECATION")
    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault(),
    ): Address? {
        // Without a Geocoder backend on the device, no lookup is attempted and the result is null.
        if (!Geocoder.isPresent()) return null

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later deliver results through a listener, so the coroutine suspends until
            // onGeocode or onError resumes it, asking for at most one result.
            suspendCancellableCoroutine { cont ->
                try {
                    val geocoder = Geocoder(context, locale)
                    geocoder.getFromLocation(lat, lon, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            cont.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                } catch (_: Throwable) {
                    cont.resume(null)
                }
            }
        } else {
            // Older API levels use the blocking overload, which is moved to the IO dispatcher; any
            // exception becomes null.
            withContext(Dispatchers.IO) {
                try {
                    val geocoder = Geocoder(context, locale)
                    geocoder.getFromLocation(lat, lon, 1)?.firstOrNull()
                } catch (_: Exception) {
                    null
                }
            }
        }
    }

    private suspend fun requestSingleUpdate(priority: Int): StatusLocation = suspendCancellableCoroutine { cont ->
        val request = LocationRequest.Builder(priority, 1_000)
            .setMinUpdateIntervalMillis(0)
            .setMaxUpdates(1)
            .build()

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // The request is removed on the first result, and the isCompleted check keeps a
                // late second delivery from resuming the continuation twice.
                fused.removeLocationUpdates(this)
                if (!cont.isCompleted) cont.resume(StatusLocation.Success(result.lastLocation))
            }

            override fun onLocationAvailability(av: LocationAvailability) {
                av.isLocationAvailable
            }
        }

        fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
        // When a surrounding timeout cancels the wait, this unregisters the callback so the
        // request does not stay active.
        cont.invokeOnCancellation { fused.removeLocationUpdates(callback) }
    }


    private fun formatAddress(address: Address?): String? {
        if (address == null) return null
        // Prefers the geocoder's first full address line; otherwise the non-null parts are joined,
        // e.g. thoroughfare "Main St" and locality "Springfield" give "Main St, Springfield", and
        // no parts give null instead of an empty string.
        return address.getAddressLine(0) ?: listOfNotNull(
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
