/*
 * Deduplicates and caches a sync call per date, tying each cached result to a count of
 * subscription confirmations so that results from before a newer confirmation get refreshed.
 * subscriptionConfirmed raises the count, and load first waits briefly for the count to leave
 * zero. Under the mutex, load then joins an unfinished request for the date, reuses a success
 * stored at the current count, or starts a new request. Each request stores its success and
 * removes its own flights entry when it ends.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ApoloSummaryCoordinator(
    private val scope: CoroutineScope,
    private val sync: suspend (String) -> Result<Int>,
    private val socketWaitMillis: Long = 5_000,
) {
    /**
     * Holds a request, or an already completed wrapper around a cached result, together with the
     * confirmation count it was started or stored at.
     */
    private data class Flight(
        val generation: Long,
        val result: Deferred<Result<Int>>,
    )

    private data class Loaded(
        val generation: Long,
        val result: Result<Int>,
    )

    private val mutex = Mutex()
    /**
     * Zero means no confirmation has arrived yet.
     */
    private val confirmedGeneration = MutableStateFlow(0L)
    private val flights = mutableMapOf<String, Flight>()
    private val loaded = mutableMapOf<String, Loaded>()

    fun subscriptionConfirmed() {
        confirmedGeneration.update { it + 1 }
    }

    suspend fun load(
        date: String,
        force: Boolean = false,
    ): Result<Int> {
        // Give the first subscription confirmation a short time to arrive before loading.
        if (confirmedGeneration.value == 0L) {
            // On timeout the load still goes ahead, using count zero.
            withTimeoutOrNull(socketWaitMillis) {
                confirmedGeneration.first { it > 0L }
            }
        }

        var shouldForce = force
        while (true) {
            val flight =
                mutex.withLock {
                    val current = flights[date]
                    // A completed request whose cleanup has not yet run is not joined, so a new
                    // request takes its place.
                    if (current != null && !current.result.isCompleted) {
                        return@withLock current
                    }

                    val generation = confirmedGeneration.value
                    val previous = loaded[date]
                    // A result stored at count 2 is reused while the count is 2, but is loaded
                    // again once the count reaches 3.
                    if (!shouldForce && previous != null && previous.generation >= generation) {
                        return@withLock Flight(previous.generation, CompletableDeferred(previous.result))
                    }

                    val request =
                        scope.async(start = CoroutineStart.LAZY) {
                            try {
                                val result = sync(date)
                                if (result is Result.Success) {
                                    mutex.withLock {
                                        // Only successes are stored, so a failure leaves any
                                        // earlier result in place.
                                        loaded[date] = Loaded(generation, result)
                                    }
                                }
                                result
                            } finally {
                                // Without NonCancellable, taking the lock in a cancelled request
                                // would throw and leave the entry in flights.
                                withContext(NonCancellable) {
                                    mutex.withLock {
                                        flights.remove(date)
                                    }
                                }
                            }
                        }
                    Flight(generation, request).also {
                        flights[date] = it
                        request.start()
                    }
                }

            val result = flight.result.await()
            // A newer confirmation arrived while loading; load again so the data reflects it.
            if (result !is Result.Success || confirmedGeneration.value <= flight.generation) {
                return result
            }
            // Later passes are not forced, so a result that another caller stored at the newer
            // count can be reused.
            shouldForce = false
        }
    }
}
