/*
 * Contract for a network test that measures download speed while reporting progress through a
 * callback, and that measures a single test server into a ServerTestResult.
 */
package com.global.imac.global360.data.repository.claro360.network

import com.global.imac.global360.domain.models.network.DownloadSpeedResult
import com.global.imac.global360.domain.models.network.NetworkTestServer
import com.global.imac.global360.domain.models.network.ServerTestResult

interface NetworkTestRepository {
    suspend fun measureDownloadSpeed(
        onProgress: (Float?) -> Unit
    ): DownloadSpeedResult

    suspend fun measureServer(server: NetworkTestServer): ServerTestResult
}
