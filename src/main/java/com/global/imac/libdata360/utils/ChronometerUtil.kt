package com.global.imac.libdata360.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Calls onTick every intervalMillis, from a background thread, between start() and stop(). The
 * callback gets the tick number (1 for the first) and the millis elapsed since start(). A failing
 * callback is printed and the ticking goes on.
 */
class ChronometerUtil(
    private val intervalMillis: Long,
    private val onTick: (tick: Long, elapsedMillis: Long) -> Unit
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var job: Job? = null

    /**
     * Starts ticking; a chronometer already running is restarted from zero.
     */
    fun start() {
        job?.cancel()
        val startedAt = System.currentTimeMillis()
        job = scope.launch {
            var tick = 0L
            while (isActive) {
                delay(intervalMillis)
                tick++
                runCatching { onTick(tick, System.currentTimeMillis() - startedAt) }
                    .onFailure { it.printStackTrace() }
            }
        }
    }

    /**
     * Stops ticking; no tick runs after this returns unless start() is called again.
     */
    fun stop() {
        job?.cancel()
        job = null
    }
}
