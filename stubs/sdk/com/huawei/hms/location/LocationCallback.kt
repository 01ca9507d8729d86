/*
 * Stand-in for Huawei's location callback and results (com.huawei.hms:location), which no
 * registry here serves.
 */
package com.huawei.hms.location

import android.location.Location

open class LocationCallback {
    open fun onLocationResult(res: LocationResult?) {}

    open fun onLocationAvailability(availability: LocationAvailability?) {}
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

class LocationAvailability(val isLocationAvailable: Boolean)
