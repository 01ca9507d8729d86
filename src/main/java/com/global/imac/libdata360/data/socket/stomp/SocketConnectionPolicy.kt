/*
 * Fixes the socket's timing rules: a shared OkHttp client with no read timeout and 20 s pings,
 * jittered and capped retry delays, which HTTP and close codes are retried, and heartbeat
 * negotiation.
 */
package com.global.imac.libdata360.data.socket.stomp

import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.OkHttpClient

object SocketConnectionPolicy {
    const val PING_SECONDS = 20L
    const val OPEN_TIMEOUT_MS = 20_000L
    const val STOMP_TIMEOUT_MS = 10_000L
    const val MAX_RETRY_MS = 60_000L
    const val HEARTBEAT_MS = 20_000L
    const val STABLE_CONNECTION_MS = 30_000L

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .callTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(PING_SECONDS, TimeUnit.SECONDS)
        .build()

    fun retryDelayMillis(attempt: Int, random: Random = Random.Default): Long {
        // Doubles from 5 s per attempt, at most four times, capped at 60 s: attempt 2 gives 20 s.
        val delay = (5_000L shl attempt.coerceIn(0, 4)).coerceAtMost(MAX_RETRY_MS)
        // Adds ±20% jitter with both bounds inclusive, still capped at 60 s: 20 s gives 16–24 s.
        return random.nextLong(delay * 80 / 100, (delay * 120 / 100).coerceAtMost(MAX_RETRY_MS) + 1)
    }

    fun retryHttp(code: Int?) = code == null || code == 408 || code == 429 || code in 500..599
    fun retryClose(code: Int) = code !in setOf(1002, 1003, 1007, 1008, 1009, 1010)

    fun negotiateHeartbeats(header: String?): Heartbeats {
        if (header == null) return Heartbeats()
        val values = header.split(',').map { it.trim().toLongOrNull() }
        // Anything but two non-negative numbers turns both heartbeats off.
        if (values.size != 2 || values.any { it == null || it < 0 || it > Long.MAX_VALUE / 4 }) return Heartbeats()
        // The first value sets incoming and the second outgoing; zero turns one off, and other
        // values are raised to at least 20 s.
        val (server, client) = values
        return Heartbeats(
            outgoingMs = if (client == 0L) 0 else maxOf(HEARTBEAT_MS, client!!),
            incomingMs = if (server == 0L) 0 else maxOf(HEARTBEAT_MS, server!!),
        )
    }

    data class Heartbeats(val outgoingMs: Long = 0, val incomingMs: Long = 0) {
        /**
         * Twice the interval plus 5 s of grace: 20 s gives 45 s.
         */
        val incomingTimeoutMs: Long get() = incomingMs * 2 + 5_000
    }
}
