package com.global.imac.global360.domain.models.network

import com.global.imac.global360.domain.models.network.NetworkTestThresholds.AVAILABILITY_GOOD_RATIO
import com.global.imac.global360.domain.models.network.NetworkTestThresholds.AVAILABILITY_GOOD_SCORE
import com.global.imac.global360.domain.models.network.NetworkTestThresholds.AVAILABILITY_STABLE_RATIO
import com.global.imac.global360.domain.models.network.NetworkTestThresholds.SCORE_MAX
import com.global.imac.global360.domain.models.network.NetworkTestThresholds.SCORE_MIN

/**
 * Turns raw measurements into scores (0..100) and quality bands, using NetworkTestThresholds.
 * A null measurement gives a null score and the UNAVAILABLE quality.
 */
object NetworkQualityCalculator {

    /**
     * Mean of the samples in milliseconds, or null when there is none.
     */
    fun averageSamplesMs(samples: List<Double>): Double? =
        samples.takeIf { it.isNotEmpty() }?.average()

    /**
     * Bytes over milliseconds as megabits per second; null when nothing was timed.
     */
    fun toMbps(bytes: Long, durationMs: Double): Double? {
        if (bytes <= 0L || durationMs <= 0.0) return null
        val megabits = bytes.toDouble() * NetworkTestThresholds.BITS_PER_BYTE /
            NetworkTestThresholds.BITS_IN_MEGABIT
        return megabits / (durationMs / NetworkTestThresholds.MILLIS_IN_SECOND)
    }

    /**
     * Mean latency of the servers that answered.
     */
    fun generalLatencyMs(servers: List<ServerTestResult>): Double? =
        averageSamplesMs(
            servers.filter { it.status == ServerStatus.AVAILABLE }.mapNotNull { it.averageLatencyMs }
        )

    /**
     * Mean response time of the servers that answered.
     */
    fun generalResponseTimeMs(servers: List<ServerTestResult>): Double? =
        averageSamplesMs(
            servers.filter { it.status == ServerStatus.AVAILABLE }.mapNotNull { it.responseTimeMs }
        )

    /**
     * 100 up to the excellent limit, falling in a straight line to 0 at the zero-score time.
     */
    fun latencyScore(latencyMs: Double?): Double? =
        latencyMs?.let {
            descendingScore(
                it,
                NetworkTestThresholds.LATENCY_EXCELLENT_MAX_MS,
                NetworkTestThresholds.LATENCY_ZERO_SCORE_MS
            )
        }

    /**
     * Proportional to the speed, full score at DOWNLOAD_FULL_SCORE_MBPS.
     */
    fun downloadScore(downloadMbps: Double?): Double? =
        downloadMbps?.let {
            (it / NetworkTestThresholds.DOWNLOAD_FULL_SCORE_MBPS * SCORE_MAX).coerceIn(SCORE_MIN, SCORE_MAX)
        }

    fun responseScore(responseTimeMs: Double?): Double? =
        responseTimeMs?.let {
            descendingScore(
                it,
                NetworkTestThresholds.RESPONSE_EXCELLENT_MAX_MS,
                NetworkTestThresholds.RESPONSE_ZERO_SCORE_MS
            )
        }

    /**
     * All servers give the full score, at least two thirds the good score, fewer their share.
     */
    fun availabilityScore(availableServers: Int, totalServers: Int): Double {
        if (totalServers <= 0 || availableServers <= 0) return SCORE_MIN
        val ratio = availableServers.toDouble() / totalServers.toDouble()
        return when {
            ratio >= 1.0 -> SCORE_MAX
            ratio >= AVAILABILITY_GOOD_RATIO -> AVAILABILITY_GOOD_SCORE
            else -> (ratio * SCORE_MAX).coerceIn(SCORE_MIN, SCORE_MAX)
        }
    }

    /**
     * Weighted sum of the partial scores; a part that was not measured counts as SCORE_MIN.
     */
    fun overallScore(
        latencyScore: Double?,
        downloadScore: Double?,
        responseScore: Double?,
        availabilityScore: Double?,
    ): Double =
        ((latencyScore ?: SCORE_MIN) * NetworkTestThresholds.WEIGHT_LATENCY +
            (downloadScore ?: SCORE_MIN) * NetworkTestThresholds.WEIGHT_DOWNLOAD +
            (responseScore ?: SCORE_MIN) * NetworkTestThresholds.WEIGHT_RESPONSE +
            (availabilityScore ?: SCORE_MIN) * NetworkTestThresholds.WEIGHT_AVAILABILITY)
            .coerceIn(SCORE_MIN, SCORE_MAX)

    fun fromAvailability(availableServers: Int, totalServers: Int): NetworkQuality {
        if (totalServers <= 0 || availableServers <= 0) return NetworkQuality.UNAVAILABLE
        val ratio = availableServers.toDouble() / totalServers.toDouble()
        return when {
            ratio >= 1.0 -> NetworkQuality.EXCELLENT
            ratio >= AVAILABILITY_GOOD_RATIO -> NetworkQuality.GOOD
            ratio >= AVAILABILITY_STABLE_RATIO -> NetworkQuality.STABLE
            else -> NetworkQuality.POOR
        }
    }

    fun fromLatency(latencyMs: Double?): NetworkQuality =
        when {
            latencyMs == null -> NetworkQuality.UNAVAILABLE
            latencyMs <= NetworkTestThresholds.LATENCY_EXCELLENT_MAX_MS -> NetworkQuality.EXCELLENT
            latencyMs <= NetworkTestThresholds.LATENCY_GOOD_MAX_MS -> NetworkQuality.GOOD
            latencyMs <= NetworkTestThresholds.LATENCY_STABLE_MAX_MS -> NetworkQuality.STABLE
            else -> NetworkQuality.POOR
        }

    fun fromResponseTime(responseTimeMs: Double?): NetworkQuality =
        when {
            responseTimeMs == null -> NetworkQuality.UNAVAILABLE
            responseTimeMs <= NetworkTestThresholds.RESPONSE_EXCELLENT_MAX_MS -> NetworkQuality.EXCELLENT
            responseTimeMs <= NetworkTestThresholds.RESPONSE_GOOD_MAX_MS -> NetworkQuality.GOOD
            responseTimeMs <= NetworkTestThresholds.RESPONSE_STABLE_MAX_MS -> NetworkQuality.STABLE
            else -> NetworkQuality.POOR
        }

    fun fromDownloadSpeed(downloadMbps: Double?): NetworkQuality =
        when {
            downloadMbps == null -> NetworkQuality.UNAVAILABLE
            downloadMbps >= NetworkTestThresholds.DOWNLOAD_EXCELLENT_MIN_MBPS -> NetworkQuality.EXCELLENT
            downloadMbps >= NetworkTestThresholds.DOWNLOAD_GOOD_MIN_MBPS -> NetworkQuality.GOOD
            downloadMbps >= NetworkTestThresholds.DOWNLOAD_STABLE_MIN_MBPS -> NetworkQuality.STABLE
            else -> NetworkQuality.POOR
        }

    /**
     * A server is rated by the worse of its latency and its response time; a missing response
     * time leaves the latency alone to decide.
     */
    fun serverQuality(averageLatencyMs: Double?, responseTimeMs: Double?): NetworkQuality {
        val latency = fromLatency(averageLatencyMs)
        if (responseTimeMs == null) return latency
        val response = fromResponseTime(responseTimeMs)
        return if (response.ordinal > latency.ordinal) response else latency
    }

    private fun descendingScore(valueMs: Double, fullScoreMaxMs: Double, zeroScoreMs: Double): Double =
        when {
            valueMs <= fullScoreMaxMs -> SCORE_MAX
            valueMs >= zeroScoreMs -> SCORE_MIN
            else -> SCORE_MAX * (zeroScoreMs - valueMs) / (zeroScoreMs - fullScoreMaxMs)
        }
}
