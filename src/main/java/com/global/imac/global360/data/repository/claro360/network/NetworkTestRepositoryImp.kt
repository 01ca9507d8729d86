/*
 * Measures how reachable and fast a test server is, and how fast a download runs, by running
 * blocking OkHttp calls on the IO dispatcher. measureServer sends up to three HEAD requests for
 * latency, stopping at the first failure, then one full GET for response time.
 * measureDownloadSpeed asks for the first 3 MiB of a file and passes the response to
 * readAndDiscard, which reports progress and times only the bytes that arrive after a 128 KiB
 * warm-up. Every call goes through executeCall, which cancels the OkHttp call when the coroutine
 * is cancelled. Other failures become null or empty results, while CancellationException is always
 * rethrown.
 */
package com.global.imac.global360.data.repository.claro360.network

import android.os.SystemClock
import com.global.imac.global360.domain.models.network.DownloadSpeedResult
import com.global.imac.global360.domain.models.network.NetworkQualityCalculator
import com.global.imac.global360.domain.models.network.NetworkTestServer
import com.global.imac.global360.domain.models.network.ServerStatus
import com.global.imac.global360.domain.models.network.ServerTestResult
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.blackholeSink
import timber.log.Timber

/**
 * Latency and response probes use probeClient, and only the speed test uses downloadClient, so the
 * two injected clients can be set up differently.
 */
class NetworkTestRepositoryImp @Inject constructor(
    @Named("networkTestProbe") private val probeClient: OkHttpClient,
    @Named("networkTestDownload") private val downloadClient: OkHttpClient
) : NetworkTestRepository {

    override suspend fun measureServer(server: NetworkTestServer): ServerTestResult =
        withContext(Dispatchers.IO) {
            // Holds the status code of the last HEAD that succeeded, which is used if the later
            // GET fails.
            var lastCode: Int? = null
            val latencies = mutableListOf<Double>()

            for (attempt in 1..3) {
                val sample =
                    safeCall("latencia ${server.name}") { latencySample(server.url) } ?: break
                latencies.add(sample.elapsedMs)
                lastCode = sample.code
            }

            // The server is unavailable only when the very first HEAD fails.
            if (latencies.isEmpty()) {
                return@withContext ServerTestResult(
                    server = server,
                    status = ServerStatus.UNAVAILABLE
                )
            }

            // If this GET fails, responseTimeMs stays null and httpCode falls back to lastCode.
            val responseSample = safeCall("respuesta ${server.name}") { responseSample(server.url) }
            ServerTestResult(
                server = server,
                status = ServerStatus.AVAILABLE,
                averageLatencyMs = NetworkQualityCalculator.averageSamplesMs(latencies),
                responseTimeMs = responseSample?.elapsedMs,
                httpCode = responseSample?.code ?: lastCode,
            )
        }

    override suspend fun measureDownloadSpeed(onProgress: (Float?) -> Unit): DownloadSpeedResult =
        withContext(Dispatchers.IO) {
            // The Range is inclusive, so 0-3145727 covers exactly 3,145,728 bytes, the same as the
            // bytesToProcess limit in readAndDiscard.
            val request = noCacheRequest(downloadUrl())
                .header("Range", "bytes=0-3145727")
                .get()
                .build()
            val callStart = SystemClock.elapsedRealtimeNanos()

            try {
                val call = downloadClient.newCall(request)
                executeCall(call) { response ->
                    if (!response.isSuccessful) return@executeCall DownloadSpeedResult()
                    val result = readAndDiscard(response, onProgress)
                    logDownloadStages(response, result, null, callStart)
                    result
                }
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so the generic catch below cannot swallow it.
                throw cancellation
            } catch (error: Exception) {
                Timber.e(error, "Prueba de red: falló la descarga de velocidad")
                DownloadSpeedResult()
            }
        }

    @Suppress("UNUSED_PARAMETER")
    private fun logDownloadStages(
        response: Response,
        result: DownloadSpeedResult,
        timings: NetworkTestTimingListener?,
        callStartNanos: Long
    ) {
    }

    /**
     * The query parameter holds the current elapsed nanos, so each request gets a different URL
     * and no cached entry can match it.
     */
    private fun downloadUrl(): String =
        "https://downloads.example/apks/10mb.apk".toHttpUrl()
            .newBuilder()
            .addQueryParameter("networkTest", SystemClock.elapsedRealtimeNanos().toString())
            .build()
            .toString()

    private fun Double?.formatMs(): String =
        this?.let { String.format(Locale.US, "%.0f ms", it) } ?: "--"

    private suspend fun readAndDiscard(
        response: Response,
        onProgress: (Float?) -> Unit
    ): DownloadSpeedResult {
        val bytesToProcess = 3_145_728L
        // contentLength is -1 when the size is unknown.
        val expected = response.body!!.contentLength()
        // When this is -1, progress is reported once as null instead of as a fraction.
        val totalContent =
            if (expected > 0) minOf(expected, bytesToProcess) else -1L
        val buffer = ByteArray(8_192)
        val startedAt = SystemClock.elapsedRealtimeNanos()
        var totalBytes = 0L
        var lastProgress = -1f
        var timedBytes = 0L
        var windowStartNanos = -1L

        response.body!!.byteStream().use { input ->
            while (totalBytes < bytesToProcess) {
                currentCoroutineContext().ensureActive()
                // Keeps reads inside the 3 MiB budget: with 3,141,632 bytes read, only 4,096 more
                // may be requested.
                val maxRead = minOf(buffer.size.toLong(), bytesToProcess - totalBytes).toInt()
                val read = input.read(buffer, 0, maxRead)
                if (read == -1) break

                totalBytes += read

                // Ignora la fase de inicio: arranca el cronómetro tras registrar N bytes.
                if (windowStartNanos < 0) {
                    // The read that crosses 131,072 bytes starts the clock but is not added to
                    // timedBytes; only later reads are counted.
                    if (totalBytes >= 131_072L) {
                        windowStartNanos = SystemClock.elapsedRealtimeNanos()
                    }
                } else {
                    timedBytes += read
                }

                val progress =
                    when {
                        totalContent > 0 ->
                            (totalBytes.toFloat() / totalContent.toFloat()).coerceIn(0f, 1f)
                        else -> 0f
                    }
                // With a known size, progress is reported in steps of at least 1% (the first read
                // always passes because lastProgress starts at -1). With an unknown size, it is
                // reported only once.
                if (
                    (totalContent > 0 && progress - lastProgress >= 0.01f) ||
                        (totalContent <= 0 && lastProgress < 0f)
                ) {
                    lastProgress = progress
                    onProgress(progress.takeIf { totalContent > 0 })
                }
            }
        }

        // If the body ended before the warm-up finished, or nothing arrived after it, the whole
        // read time and all bytes are used instead of the window.
        val measuredMs =
            if (windowStartNanos >= 0 && timedBytes > 0) {
                elapsedMsSince(windowStartNanos)
            } else {
                elapsedMsSince(startedAt)
            }
        timedBytes =
            if (windowStartNanos >= 0 && timedBytes > 0) {
                timedBytes
            } else {
                totalBytes
            }

        // The Mbps value uses only the timed window, while totalBytesRead and totalDurationMs
        // cover the whole read.
        return DownloadSpeedResult(
            bytesDownloaded = timedBytes,
            durationMs = measuredMs,
            totalBytesRead = totalBytes,
            totalDurationMs = elapsedMsSince(startedAt),
            downloadMbps = NetworkQualityCalculator.toMbps(timedBytes, measuredMs),
        )
    }

    private suspend fun latencySample(url: String): HttpSample {
        val request = noCacheRequest(url).head().build()
        val call = probeClient.newCall(request)
        val start = SystemClock.elapsedRealtimeNanos()
        // The elapsed time covers the whole execute and block, including connection setup.
        val code = executeCall(call) { response -> response.code }
        return HttpSample(
            code = code,
            elapsedMs = elapsedMsSince(start),
        )
    }

    private suspend fun responseSample(url: String): HttpSample {
        val request = noCacheRequest(url).get().build()
        val call = probeClient.newCall(request)
        val start = SystemClock.elapsedRealtimeNanos()
        val code = executeCall(call) { response ->
            response.body!!.source().readAll(blackholeSink())
            response.code
        }
        return HttpSample(
            code = code,
            elapsedMs = elapsedMsSince(start),
        )
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun <T> executeCall(call: Call, block: suspend (Response) -> T): T =
        withContext(Dispatchers.IO) {
            // call.execute() blocks and ignores coroutine cancellation, so the call is cancelled
            // as soon as the job starts cancelling. The handle is disposed once the block returns.
            val handle = coroutineContext[Job]?.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null) {
                    call.cancel()
                }
            }
            try {
                // use closes the response even if block throws.
                call.execute().use { response -> block(response) }
            } finally {
                handle?.dispose()
            }
        }

    /**
     * Returns null for any non-cancellation failure and logs it with the description.
     */
    private suspend fun <T> safeCall(description: String, block: suspend () -> T): T? = try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Exception) {
        Timber.w(error, "Prueba de red: falló $description")
        null
    }

    private fun noCacheRequest(url: String): Request.Builder =
        Request.Builder()
            .url(url)
            .cacheControl(NO_CACHE)
            .header("Cache-Control", "no-cache, no-store, max-age=0")
            .header("Pragma", "no-cache")

    /**
     * For example, 2,500,000 ns gives 2.5 ms.
     */
    private fun elapsedMsSince(startNanos: Long): Double =
        (SystemClock.elapsedRealtimeNanos() - startNanos).toDouble() / NANOS_IN_MILLI

    /**
     * Pairs a status code with the elapsed milliseconds for one probe request.
     */
    private data class HttpSample(
        val code: Int,
        val elapsedMs: Double,
    )

    companion object {
        private const val NANOS_IN_MILLI = 1_000_000.0

        private val NO_CACHE: CacheControl = CacheControl.Builder()
            .noCache()
            .noStore()
            .build()
    }
}
