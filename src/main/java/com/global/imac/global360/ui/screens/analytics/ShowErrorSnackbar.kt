/*
 * Shows an error event's message in a snackbar with a localized accept action, suspending until
 * the snackbar is dismissed or its action is used.
 */
package com.global.imac.global360.ui.screens.analytics

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.analytics.AnalyticsEvent

internal suspend fun showErrorSnackbar(snackbarHostState: SnackbarHostState, eventContent: AnalyticsEvent, context: Context) {
    // Any event other than AnalyticsEvent.Error makes this cast throw ClassCastException.
    snackbarHostState.showSnackbar(
        message = (eventContent as AnalyticsEvent.Error).message,
        actionLabel = context.getString(R.string.accept)
    )
}
