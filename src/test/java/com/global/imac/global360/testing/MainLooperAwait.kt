package com.global.imac.global360.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where viewModelScope resumes) until the condition holds, or fails after
 * the timeout. Work on Dispatchers.IO keeps running on its own threads meanwhile.
 */
fun awaitOnMain(timeoutMillis: Long = 10_000L, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("condition not reached in $timeoutMillis ms")
        Thread.sleep(20L)
    }
}
