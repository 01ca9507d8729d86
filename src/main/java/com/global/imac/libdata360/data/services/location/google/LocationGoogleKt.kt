@file:JvmName("LocationGoogleKt")

package com.global.imac.libdata360.data.services.location.google

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the task succeeds, fails or is cancelled; later callbacks are ignored.
suspend fun <T : Any> Task<T>.await(): T =
    suspendCancellableCoroutine { cont ->
        addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
        // The isCompleted guards stop a second resume if more than one listener fires.
        addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
        // A cancelled Task cancels the awaiting coroutine instead of returning a value.
        addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
    }

// Runs the block with a timeout and returns null instead of throwing when it expires.
suspend fun <T : Any?> withTimeoutOrNullCompat(
    timeoutMillis: Long,
    block: suspend () -> T
): T? = try {
    // Only a timeout is caught. Other exceptions and ordinary cancellation propagate unchanged.
    withTimeout(timeoutMillis) { block() }
} catch (_: TimeoutCancellationException) {
    // Callers cannot tell a timeout from a block that itself returned null.
    null
}
