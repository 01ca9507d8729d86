/*
 * Sends Timber logs to Firebase Crashlytics. Only warnings and above pass isLoggable. Calls
 * without a throwable become breadcrumb log lines. Calls with a throwable are recorded as
 * exceptions instead.
 */
package com.global.imac.global360.core.exceptions

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t == null) {
            // The tag is prefixed only when not blank, so tag "Auth" with message "timeout" logs
            // "Auth: timeout".
            val logMessage = if (tag.isNullOrBlank()) message else "$tag: $message"
            crashlytics.log(logMessage)
            return
        }

        // With a throwable, the message text is not sent; only the tag, stored as a custom key,
        // and the exception reach Crashlytics.
        if (tag != null) {
            crashlytics.setCustomKey(KEY_LAST_ERROR_TAG, tag)
        }

        crashlytics.recordException(t)
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    private companion object {
        const val KEY_LAST_ERROR_TAG = "last_error_tag"
    }
}
