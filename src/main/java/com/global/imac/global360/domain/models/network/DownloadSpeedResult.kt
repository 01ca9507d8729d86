package com.global.imac.global360.domain.models.network

/**
 * Outcome of the download measurement. The default value stands for a download that failed or
 * was not run, so speedMbps is null.
 */
data class DownloadSpeedResult(
    val bytesDownloaded: Long = 0L,
    val durationMs: Double = 0.0,
    val totalBytesRead: Long = 0L,
    val totalDurationMs: Double = 0.0,
    val downloadMbps: Double? = null,
) {
    val speedMbps: Double?
        get() = downloadMbps
}
