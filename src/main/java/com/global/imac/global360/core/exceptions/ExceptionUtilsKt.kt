package com.global.imac.global360.core.exceptions

import timber.log.Timber

/**
 * Logs at ERROR through Timber, so a planted CrashlyticsTree records it.
 */
fun reportException(throwable: Throwable) {
    Timber.e(throwable)
}

/**
 * Same as reportException(throwable), for call sites written as e.reportException().
 */
@JvmName("reportThrowable")
fun Throwable.reportException() {
    reportException(this)
}
