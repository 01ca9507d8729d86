/*
 * A sealed set of progress events: server list updates, download start, download fraction updates
 * and the final result. A when over it can be exhaustive without an else branch.
 */
package com.global.imac.global360.domain.models.network

sealed interface NetworkTestProgress {
    data class ServersUpdated(
        val servers: List<ServerTestResult>
    ) : NetworkTestProgress

    data object DownloadStarted : NetworkTestProgress

    data class DownloadProgress(
        val fraction: Float?
    ) : NetworkTestProgress

    data class Completed(
        val result: NetworkTestResult
    ) : NetworkTestProgress
}
