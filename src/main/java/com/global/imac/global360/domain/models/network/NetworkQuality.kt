package com.global.imac.global360.domain.models.network

/**
 * Quality bands of a network test, best first. UNAVAILABLE means nothing could be measured.
 */
enum class NetworkQuality {
    EXCELLENT,
    GOOD,
    STABLE,
    POOR,
    UNAVAILABLE,
}
