/*
 * Holds named numeric limits: unit conversion factors, band edges for latency, download and
 * response time, availability values, score bounds, weights and overall grade cutoffs.
 */
package com.global.imac.global360.domain.models.network

object NetworkTestThresholds {
    const val MILLIS_IN_SECOND = 1_000.0
    const val BITS_PER_BYTE = 8
    /**
     * This is a decimal megabit. With BITS_PER_BYTE, 3,145,728 bytes are 25,165,824 bits, about
     * 25.2 megabits.
     */
    const val BITS_IN_MEGABIT = 1_000_000.0

    const val LATENCY_EXCELLENT_MAX_MS = 450.0
    const val LATENCY_GOOD_MAX_MS = 650.0
    const val LATENCY_STABLE_MAX_MS = 900.0
    const val LATENCY_ZERO_SCORE_MS = 1_800.0

    const val DOWNLOAD_EXCELLENT_MIN_MBPS = 50.0
    const val DOWNLOAD_GOOD_MIN_MBPS = 20.0
    const val DOWNLOAD_STABLE_MIN_MBPS = 8.0
    const val DOWNLOAD_FULL_SCORE_MBPS = 100.0

    const val RESPONSE_EXCELLENT_MAX_MS = 900.0
    const val RESPONSE_GOOD_MAX_MS = 1_300.0
    const val RESPONSE_STABLE_MAX_MS = 2_000.0
    const val RESPONSE_ZERO_SCORE_MS = 4_000.0

    const val AVAILABILITY_GOOD_SCORE = 75.0
    const val AVAILABILITY_GOOD_RATIO = 2.0 / 3.0
    const val AVAILABILITY_STABLE_RATIO = 1.0 / 3.0

    const val SCORE_MIN = 0.0
    const val SCORE_MAX = 100.0

    /**
     * 0.35 + 0.30 + 0.20 + 0.15 sums to 1.0, so a weighted sum of scores between 0 and 100 also
     * stays between 0 and 100.
     */
    const val WEIGHT_LATENCY = 0.35
    const val WEIGHT_DOWNLOAD = 0.30
    const val WEIGHT_RESPONSE = 0.20
    const val WEIGHT_AVAILABILITY = 0.15

    const val SCORE_EXCELLENT_MIN = 85.0
    const val SCORE_GOOD_MIN = 70.0
    const val SCORE_STABLE_MIN = 50.0
}
