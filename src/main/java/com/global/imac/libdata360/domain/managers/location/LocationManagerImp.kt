package com.global.imac.libdata360.domain.managers.location

import android.location.Address
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import java.util.Locale
import kotlinx.coroutines.flow.Flow

interface LocationManagerImp {
    /**
     * The 5000 ms default gives a one-shot request about 5 seconds to answer.
     */
    suspend fun getLocationOnce(
        highAccuracy: Boolean = true,
        timeoutMillis: Long = 5000L
    ): StatusLocation

    /**
     * 60 * 1000 = 60000 ms between updates. Zero duration and zero max updates are passed to the
     * provider unchanged.
     */
    fun locationUpdates(
        intervalMillis: Long = 60 * 1000,  // ⏱️ ~60 segundos por defecto
        minUpdateDistanceMeters: Float? = 1f, // 📏 1 m por defecto
        durationMillis: Long = 0,
        maxUpdates: Int = 0,
        priority: LocationPriority = LocationPriority.PRIORITY_BALANCED_POWER_ACCURACY
    ): Flow<StatusLocation>

    /**
     * Obtiene la dirección (Address) a partir de lat/lon.
     */
    suspend fun getAddress(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): Address?

    /**
     * Obtiene la dirección formateada como texto a partir de lat/lon.
     */
    suspend fun getAddressFormat(
        lat: Double,
        lon: Double,
        locale: Locale = Locale.getDefault()
    ): String?
}
