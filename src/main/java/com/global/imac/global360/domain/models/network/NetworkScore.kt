package com.global.imac.global360.domain.models.network

/**
 * Partial scores (0..100) of one test run; a null partial score was not measured. overall is the
 * weighted sum that quality is read from.
 */
data class NetworkScore(
    val latency: Double?,
    val download: Double?,
    val response: Double?,
    val availability: Double?,
    val overall: Double,
) {
    val quality: NetworkQuality
        get() = when {
            overall >= NetworkTestThresholds.SCORE_EXCELLENT_MIN -> NetworkQuality.EXCELLENT
            overall >= NetworkTestThresholds.SCORE_GOOD_MIN -> NetworkQuality.GOOD
            overall >= NetworkTestThresholds.SCORE_STABLE_MIN -> NetworkQuality.STABLE
            else -> NetworkQuality.POOR
        }
}
