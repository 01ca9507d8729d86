/*
 * Stand-in for Huawei's location request (com.huawei.hms:location), which no registry here
 * serves: how often, how precisely and how many times to report.
 */
package com.huawei.hms.location

class LocationRequest {
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    var smallestDisplacement: Float = 0f
    var numUpdates: Int = Int.MAX_VALUE
    var expirationTime: Long = Long.MAX_VALUE

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
