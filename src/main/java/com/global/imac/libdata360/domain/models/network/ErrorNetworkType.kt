package com.global.imac.libdata360.domain.models.network

/**
 * Why a server call failed: no network (no route, unknown host, connection refused), a timeout,
 * a successful answer without a body, or anything else (including an error answer).
 */
enum class ErrorNetworkType {
    NOT_NETWORK,
    TIMEOUT,
    NO_DATA_SERVER,
    OTHER
}
