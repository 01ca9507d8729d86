package com.global.imac.global360.domain.models.network

/**
 * The device's active connection. wifiName is only set for WIFI and only when it can be read.
 */
data class NetworkConnectionInfo(
    val type: NetworkConnectionType = NetworkConnectionType.UNKNOWN,
    val wifiName: String? = null,
)
