/*
 * Runs a network test as a stream of progress events. Every server is first reported as TESTING,
 * then each one is measured concurrently and the full list is re-emitted as each result arrives.
 * After all servers finish, a download measurement streams intermediate speeds, and a final
 * Completed event carries both. A mutex guards the shared ordered map, and the flow runs on the IO
 * dispatcher.
 */
package com.global.imac.global360.domain.usecases.network

import android.os.SystemClock
import com.global.imac.global360.data.repository.claro360.network.NetworkTestRepository
import com.global.imac.global360.domain.models.network.NetworkTestConfig
import com.global.imac.global360.domain.models.network.NetworkTestProgress
import com.global.imac.global360.domain.models.network.NetworkTestResult
import com.global.imac.global360.domain.models.network.NetworkTestServer
import com.global.imac.global360.domain.models.network.ServerStatus
import com.global.imac.global360.domain.models.network.ServerTestResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RunNetworkTestUseCase @Inject constructor(
    private val networkTestRepository: NetworkTestRepository
) {
    operator fun invoke(
        servers: List<NetworkTestServer> = NetworkTestConfig.SERVERS
    ): Flow<NetworkTestProgress> = channelFlow {
        val startNanos = SystemClock.elapsedRealtimeNanos()

        // LinkedHashMap keeps servers in their input order even though results finish out of
        // order, and servers with duplicate ids collapse into one entry.
        val results = LinkedHashMap<String, ServerTestResult>()

        servers.forEach { server ->
            results[server.id] = ServerTestResult(server, ServerStatus.TESTING)
        }
        send(
            NetworkTestProgress.ServersUpdated(results.values.toList())
        )

        // Medir latencia con cada servidor en paralelo
        val resultsMutex = Mutex()

        // awaitAll makes the download wait for every server, and any measurement exception ends
        // the flow.
        servers.map { server ->
            async {
                val result = networkTestRepository.measureServer(server)
                // The snapshot and its send happen under one lock, so emitted lists never
                // interleave.
                resultsMutex.withLock {
                    results[server.id] = result
                    send(
                        NetworkTestProgress.ServersUpdated(results.values.toList())
                    )
                }
            }
        }.awaitAll()

        send(NetworkTestProgress.DownloadStarted)

        // Intermediate speeds use trySend, whose ignored result means an update is dropped when
        // the channel buffer is full.
        val download = networkTestRepository.measureDownloadSpeed(
            { currentSpeed ->
                // trySend para no suspender desde el callback (no suspend fun)
                trySend(
                    NetworkTestProgress.DownloadProgress(
                        currentSpeed
                    )
                )
            }
        )
        send(
            NetworkTestProgress.Completed(
                NetworkTestResult(
                    results.values.toList(),
                    download
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * For example, a gap of 2_500_000 ns gives 2.5 ms.
     */
    private fun elapsedMsSince(startNanos: Long): Double =
        (SystemClock.elapsedRealtimeNanos() - startNanos) / NANOS_IN_MILLI

    private companion object {
        const val NANOS_IN_MILLI = 1_000_000.0
    }
}
