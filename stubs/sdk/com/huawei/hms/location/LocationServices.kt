/*
 * Stand-in for Huawei's location kit (com.huawei.hms:location), which no registry here serves.
 * Only what the app calls. The fused client is served here by the platform's LocationManager
 * (GPS, network and passive providers), so it reports the positions the device (or its host)
 * reports.
 */
package com.huawei.hms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext ?: context)
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val manager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The newest last-known position of any enabled provider. */
    val lastLocation: Task<Location>
        get() = try {
            val m = manager ?: return Task.failure(ApiException(10803, "Location service unavailable"))
            val best = m.getProviders(true).mapNotNull { m.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (best != null) Task.success(best) else Task.failure(ApiException(10100, "No last location"))
        } catch (e: SecurityException) {
            Task.failure(ApiException(10803, "Location permission denied"))
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        val m = manager ?: return Task.failure(ApiException(10803, "Location service unavailable"))
        return try {
            // One platform provider serves each request: GPS for PRIORITY_HIGH_ACCURACY when it is
            // enabled, otherwise the first enabled provider, whereas the real fused client
            // combines sources.
            val provider = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY && m.isProviderEnabled(LocationManager.GPS_PROVIDER))
                LocationManager.GPS_PROVIDER else m.getProviders(true).firstOrNull() ?: LocationManager.PASSIVE_PROVIDER
            var remaining = if (request.numUpdates > 0) request.numUpdates else Int.MAX_VALUE
            val deadline = if (request.expirationTime > 0) System.currentTimeMillis() + request.expirationTime else Long.MAX_VALUE
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    if (System.currentTimeMillis() > deadline || remaining <= 0) {
                        removeLocationUpdates(callback)
                        return
                    }
                    remaining--
                    callback.onLocationResult(LocationResult(listOf(location)))
                    if (remaining <= 0) removeLocationUpdates(callback)
                }

                override fun onProviderDisabled(provider: String) {
                    callback.onLocationAvailability(LocationAvailability(false))
                }

                override fun onProviderEnabled(provider: String) {
                    callback.onLocationAvailability(LocationAvailability(true))
                }
            }
            synchronized(listeners) { listeners.put(callback, listener) }?.let { m.removeUpdates(it) }
            // The platform minimum time here is the request's fastestInterval, not its interval,
            // so updates may come as often as fastestInterval allows; the real client aims at
            // interval and uses fastestInterval only as a cap on the rate.
            m.requestLocationUpdates(provider, request.fastestInterval.coerceAtLeast(0L), request.smallestDisplacement, listener, looper)
            callback.onLocationAvailability(LocationAvailability(m.isProviderEnabled(provider)))
            Task.success(null)
        } catch (e: SecurityException) {
            Task.failure(ApiException(10803, "Location permission denied"))
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        val listener = synchronized(listeners) { listeners.remove(callback) }
        if (listener != null) manager?.removeUpdates(listener)
        return Task.success(null)
    }
}
