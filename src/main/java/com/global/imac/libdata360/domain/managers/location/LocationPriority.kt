package com.global.imac.libdata360.domain.managers.location

/**
 * Prioridad de las solicitudes de ubicación, con su código para GMS y para HMS.
 */
enum class LocationPriority(val codeGMS: Int, val codeHMS: Int) {

    PRIORITY_HIGH_ACCURACY(100, 100),

    PRIORITY_BALANCED_POWER_ACCURACY(102, 102),

    PRIORITY_LOW_POWER(104, 104),

    PRIORITY_NO_POWER(105,105),
}
