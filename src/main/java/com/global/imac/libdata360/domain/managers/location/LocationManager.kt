/*
 * Routes location requests to the Google or Huawei location service, picked once from the mobile
 * services the device reports. The one-shot and streaming location calls first check coarse and
 * fine location permission and report NoPermission without touching either service. When neither
 * service is available, they report NoSignal. Address lookups skip the permission check and give
 * null when no service is available.
 */
package com.global.imac.libdata360.domain.managers.location

import android.content.Context
import android.location.Address
import com.global.imac.libdata360.core.extensions.MobileProvider
import com.global.imac.libdata360.core.extensions.hasPermissions
import com.global.imac.libdata360.core.extensions.mobileServiceAvailable
import com.global.imac.libdata360.data.services.location.google.LocationGoogle
import com.global.imac.libdata360.data.services.location.huawei.LocationHuawei
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.utils.PermissionUtils
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationManager(
    private val context: Context,
    private val locationGoogle: LocationGoogle,
    private val locationHuawei: LocationHuawei,
) : LocationManagerImp {

    /**
     * Evaluated once at construction and never refreshed, so every call on this instance follows
     * the same provider branch.
     */
    private val mobileProvider: MobileProvider = context.mobileServiceAvailable()

    override suspend fun getLocationOnce(
        highAccuracy: Boolean,
        timeoutMillis: Long
    ): StatusLocation {

        // Runs before the provider check, so a device with no services but missing permission
        // still gets NoPermission rather than NoSignal.
        if (!context.hasPermissions(PermissionUtils.TypePermission.LocationCoarseAndFineLocation.permissions)) {
            return StatusLocation.NoPermission()
        }

        return when (mobileProvider) {
            MobileProvider.GMS -> {
                locationGoogle.getLocationOnce(
                    highAccuracy = highAccuracy,
                    timeoutMillis = timeoutMillis,
                )
            }
            MobileProvider.HMS -> {
                locationHuawei.getLocationOnce(
                    highAccuracy = highAccuracy,
                    timeoutMillis = timeoutMillis,
                )
            }
            // A missing provider is reported as a status value, not thrown, so callers handle it
            // like any other result.
            MobileProvider.NONE -> {
                StatusLocation.NoSignal()
            }
        }
    }

    override fun locationUpdates(
        intervalMillis: Long,
        minUpdateDistanceMeters: Float?,
        durationMillis: Long,
        maxUpdates: Int,
        priority: LocationPriority
    ): Flow<StatusLocation> {

        if (!context.hasPermissions(PermissionUtils.TypePermission.LocationCoarseAndFineLocation.permissions)) {
            // Emits a single NoPermission and closes, so a collector completes at once instead of
            // waiting for updates that will never come.
            return callbackFlow {
                trySend(StatusLocation.NoPermission())
                close()
            }
        }

        return when (mobileProvider) {
            MobileProvider.GMS -> {
                // Passes the GMS code of the shared priority, for example 102 for
                // PRIORITY_BALANCED_POWER_ACCURACY.
                locationGoogle.locationUpdates(
                    intervalMillis = intervalMillis,
                    minUpdateDistanceMeters = minUpdateDistanceMeters,
                    durationMillis = durationMillis,
                    maxUpdates = maxUpdates,
                    priority = priority.codeGMS,
                )
            }
            MobileProvider.HMS -> {
                locationHuawei.locationUpdates(
                    intervalMillis = intervalMillis,
                    minUpdateDistanceMeters = minUpdateDistanceMeters,
                    durationMillis = durationMillis,
                    maxUpdates = maxUpdates,
                    priority = priority.codeHMS,
                )
            }
            // Same single-value pattern as the permission case, so collectors finish after one
            // NoSignal.
            MobileProvider.NONE -> callbackFlow {
                trySend(StatusLocation.NoSignal())
                close()
            }
        }
    }

    /**
     * Unlike the location calls, this has no permission check, and a null result may mean either
     * no provider or no address from the service.
     */
    override suspend fun getAddress(lat: Double, lon: Double, locale: Locale): Address? {
        return when (mobileProvider) {
            MobileProvider.GMS -> locationGoogle.getAddress(lat, lon, locale)
            MobileProvider.HMS -> locationHuawei.getAddress(lat, lon, locale)
            MobileProvider.NONE -> null
        }
    }

    /**
     * Same routing as getAddress, but the result is the address as text.
     */
    override suspend fun getAddressFormat(lat: Double, lon: Double, locale: Locale): String? {
        return when (mobileProvider) {
            MobileProvider.GMS -> locationGoogle.getAddressFormat(lat, lon, locale)
            MobileProvider.HMS -> locationHuawei.getAddressFormat(lat, lon, locale)
            MobileProvider.NONE -> null
        }
    }
}
