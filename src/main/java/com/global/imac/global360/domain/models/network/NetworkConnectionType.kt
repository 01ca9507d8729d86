package com.global.imac.global360.domain.models.network

/**
 * Transport of the active network. UNKNOWN is used when it could not be read.
 */
enum class NetworkConnectionType {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    OTHER,
    UNKNOWN,
}
