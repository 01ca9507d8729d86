package com.global.imac.libdata360.data.services.location.huawei

import com.huawei.hmf.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridges an HMS Task to a suspend call. Each listener checks isCompleted because resuming a
 * continuation twice throws.
 */
internal suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { if (!cont.isCompleted) cont.resume(it) }
    addOnFailureListener { if (!cont.isCompleted) cont.resumeWithException(it) }
    // A cancelled task cancels the calling coroutine instead of resuming it with a value.
    addOnCanceledListener { if (!cont.isCompleted) cont.cancel(CancellationException("Task cancelled")) }
}

// Returns null instead of throwing when the timeout expires.
internal suspend fun <T> withTimeoutOrNullCompat(timeoutMillis: Long, block: suspend () -> T): T? =
    try { kotlinx.coroutines.withTimeout(timeoutMillis) { block() } }
    catch (_: TimeoutCancellationException) { null }
