package com.global.imac.global360.core.exceptions

import timber.log.Timber

/**
 * Logs at ERROR through Timber, so a planted CrashlyticsTree records it.
 */
fun reportException(throwable: Throwable) {
    Timber.e(throwable)
}
