/*
 * Combines the per-server results and a download result into summary figures. Every derived
 * property is a getter with no backing field, so each read recomputes it through
 * NetworkQualityCalculator from the current servers and download. Nothing is cached on the
 * instance. score builds four sub-scores and passes the same values to the calculator's overall
 * function. debugSummary renders all of these as text.
 */
package com.global.imac.global360.domain.models.network

data class NetworkTestResult(
    val servers: List<ServerTestResult> = emptyList(),
    val download: DownloadSpeedResult = DownloadSpeedResult(),
) {
    /**
     * Counts only AVAILABLE entries and skips PENDING, TESTING and UNAVAILABLE ones. The total
     * passed alongside it is still servers.size, so 2 available out of 3 gives the counts 2 and 3.
     */
    val availableServers: Int
        get() = servers.count { it.status == ServerStatus.AVAILABLE }

    val generalLatencyMs: Double?
        get() = NetworkQualityCalculator.generalLatencyMs(servers)

    val generalResponseTimeMs: Double?
        get() = NetworkQualityCalculator.generalResponseTimeMs(servers)

    val score: NetworkScore
        get() {
            // Each sub-score is computed once here. The same values fill the NetworkScore fields
            // and feed overallScore, so the stored parts and the overall figure always agree.
            val latencyScore = NetworkQualityCalculator.latencyScore(generalLatencyMs)
            val downloadScore = NetworkQualityCalculator.downloadScore(download.speedMbps)
            val responseScore = NetworkQualityCalculator.responseScore(generalResponseTimeMs)
            val availabilityScore = NetworkQualityCalculator.availabilityScore(
                availableServers = availableServers,
                totalServers = servers.size,
            )

            return NetworkScore(
                latency = latencyScore,
                download = downloadScore,
                response = responseScore,
                availability = availabilityScore,
                overall = NetworkQualityCalculator.overallScore(
                    latencyScore = latencyScore,
                    downloadScore = downloadScore,
                    responseScore = responseScore,
                    availabilityScore = availabilityScore,
                ),
            )
        }

    val availabilityQuality: NetworkQuality
        get() = NetworkQualityCalculator.fromAvailability(
            availableServers = availableServers,
            totalServers = servers.size,
        )

    val latencyQuality: NetworkQuality
        get() = NetworkQualityCalculator.fromLatency(generalLatencyMs)

    val responseQuality: NetworkQuality
        get() = NetworkQualityCalculator.fromResponseTime(generalResponseTimeMs)

    val downloadQuality: NetworkQuality
        get() = NetworkQualityCalculator.fromDownloadSpeed(download.speedMbps)

    /**
     * Each read builds a whole new NetworkScore through the score getter.
     */
    val overallQuality: NetworkQuality
        get() = score.quality

    fun debugSummary(): String {
        // This local shadows the property, so the score getter runs once for the summary instead
        // of once per line.
        val score = score
        return buildString {
            appendLine("Network Test Results")
            appendLine("Download: ${download.speedMbps.format(1)} Mbps | Score: ${score.download.format(0)}")
            appendLine("Latency: ${generalLatencyMs.format(0)} ms | Score: ${score.latency.format(0)}")
            appendLine("Response: ${generalResponseTimeMs.format(0)} ms | Score: ${score.response.format(0)}")
            appendLine(
                "Availability: $availableServers/${servers.size} | Score: ${score.availability.format(0)}",
            )

            servers.forEach { result ->
                appendLine(
                    "  - ${result.server.name}: ping=${result.averageLatencyMs.format(0)} ms, " +
                        "response=${result.responseTimeMs.format(0)} ms, " +
                        "status=${result.status}, quality=${result.quality}",
                )
            }

            appendLine("Overall: ${score.overall.format(1)}")
            append("Quality: $overallQuality")
        }
    }
}
