/*
 * Groups the fixed settings for a network test as constants: connect, read and call timeouts, the
 * latency sample count, the gauge ceiling, the download buffer, byte targets, progress step and
 * query parameter, plus the server list.
 */
package com.global.imac.global360.domain.models.network

object NetworkTestConfig {
    const val CONNECT_TIMEOUT_SECONDS: Long = 5
    const val READ_TIMEOUT_SECONDS: Long = 10
    const val CALL_TIMEOUT_SECONDS: Long = 12
    const val LATENCY_SAMPLES: Int = 3
    const val GAUGE_MAX_MBPS: Double = 100.0

    const val DOWNLOAD_READ_TIMEOUT_SECONDS: Long = 15
    const val DOWNLOAD_CALL_TIMEOUT_SECONDS: Long = 30
    const val DOWNLOAD_BUFFER_SIZE: Int = 8 * 1024
    /**
     * 3L * 1024L * 1024L is 3,145,728 bytes. The L suffixes keep the product in Long arithmetic.
     */
    const val DOWNLOAD_TARGET_BYTES: Long = 3L * 1024L * 1024L
    const val DOWNLOAD_WARMUP_BYTES: Long = 128L * 1024L
    const val DOWNLOAD_PROGRESS_STEP: Float = 0.01f
    const val DOWNLOAD_CACHE_BUSTER_PARAM: String = "networkTest"
    const val DOWNLOAD_TEST_URL: String = "https://app.platform.example/apks/10mb.apk"

    /**
     * Holds one entry.
     */
    val SERVERS: List<NetworkTestServer> = listOf(
        NetworkTestServer(
            id = "claro360",
            name = "Main Platform",
            url = "https://platform.example/"
        )
    )
}
