/*
 * Read-only snapshot of a network test: status, per-server results, download progress and speed,
 * latency, quality ratings, connection details, work center and an optional message. The servers
 * list starts with one blank ServerTestResult for each NetworkTestConfig.SERVERS entry, so rows
 * exist before any test runs. New states come from copy().
 */
package com.global.imac.global360.core.viewmodels.network

import com.global.imac.global360.domain.models.network.NetworkConnectionInfo
import com.global.imac.global360.domain.models.network.NetworkQuality
import com.global.imac.global360.domain.models.network.NetworkTestConfig
import com.global.imac.global360.domain.models.network.ServerTestResult

data class NetworkTestUiState(
    val status: NetworkTestStatus = NetworkTestStatus.IDLE,
    val servers: List<ServerTestResult> = NetworkTestConfig.SERVERS.map { ServerTestResult(it) },
    val isDownloading: Boolean = false,
    val downloadFraction: Float? = null,
    val downloadSpeedMbps: Double? = null,
    val latencyMs: Double? = null,
    val latencyQuality: NetworkQuality? = null,
    val overallQuality: NetworkQuality? = null,
    val connection: NetworkConnectionInfo = NetworkConnectionInfo(),
    val workCenter: String = "",
    val messageRes: Int? = null,
) {
    // Computed from status on each read, so it cannot disagree with it.
    val isRunning: Boolean
        get() = status == NetworkTestStatus.RUNNING
}
