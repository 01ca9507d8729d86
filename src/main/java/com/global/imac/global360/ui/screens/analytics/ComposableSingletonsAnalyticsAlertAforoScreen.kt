/*
 * Provides fixed pieces of Compose UI as stored lambdas: short labels, a progress bar, three
 * centered status captions, and list rows for loading and for no data. Each lambda is a property
 * of a single object and reads no outside state, so one instance serves every place that receives
 * it. Its receiver type limits where it fits: RowScope for row content, AnimatedVisibilityScope
 * for animated content, and LazyItemScope for lazy list items. All text goes through
 * stringResource during composition, so it follows the current locale.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

// Shared, capture-free composable lambdas used by AnalyticsAlertAforoScreen.
object ComposableSingletonsAnalyticsAlertAforoScreenKt {

    /**
     * Needs a RowScope receiver, so it can only be invoked inside row-scoped content; the text
     * itself does not use the scope.
     */
    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * Shows an indeterminate bar because no progress value is passed; the AnimatedVisibilityScope
     * receiver lets enter and exit animations wrap it.
     */
    internal val loadingBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator()
    }

    /**
     * Fills the width so TextAlign.Center centers the caption within its parent, not just within
     * its own text width; the next two lambdas share this styling and differ only in the string.
     */
    internal val allAlertsCaption: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.lbl_aforo_alert_all),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    internal val pendingReviewCaption: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.lbl_aforo_alert_pending_review),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    internal val reviewedCaption: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.lbl_aforo_alert_reviewed),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    internal val showAllLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.show_all))
    }

    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Comes first in the Column, so the bar sits directly above the message and spans the
            // full item width.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text(
                text = stringResource(R.string.lbl_video_analytics_detail_loading_data_please_wait),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Uses the same 16 dp padding and style as the loading message, so both list states take
     * similar space.
     */
    internal val noDataItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lbl_no_data_available),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
