/*
 * One server's outcome with nullable timings and HTTP code. quality derives from status on each
 * read.
 */
package com.global.imac.global360.domain.models.network

data class ServerTestResult(
    val server: NetworkTestServer,
    val status: ServerStatus = ServerStatus.PENDING,
    val averageLatencyMs: Double? = null,
    val responseTimeMs: Double? = null,
    val httpCode: Int? = null,
) {
    val quality: NetworkQuality?
        get() = when (status) {
            // Only AVAILABLE servers are graded from their timings, and either timing may still be
            // null.
            ServerStatus.AVAILABLE -> NetworkQualityCalculator.serverQuality(
                averageLatencyMs = averageLatencyMs,
                responseTimeMs = responseTimeMs,
            )
            ServerStatus.UNAVAILABLE -> NetworkQuality.UNAVAILABLE
            // PENDING and TESTING give null, unlike UNAVAILABLE, which has its own grade.
            ServerStatus.PENDING,
            ServerStatus.TESTING -> null
        }
}
