/*
 * Prebuilt composable lambdas for the home screen's alerts module, held as object fields so each
 * one is created once and reused. One draws a small sync icon. The other lays out the empty state
 * as a full-width column holding a notification-off icon, a title and a centered explanation.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

internal object `ComposableSingletons$AlertsModuleKt` {
    /**
     * Has no receiver, so it fits any plain composable slot, and its tint is read from the current
     * MaterialTheme each time it composes.
     */
    internal val syncIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Sync, "Close Reports Module", Modifier.size(20.dp), MaterialTheme.colorScheme.onPrimaryContainer)
    }

    // Shown when there are no alerts to list
    internal val noAlertsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after size, so the 16 dp top gap is taken out of the 56 dp box rather
            // than added to it, and the whole element stays 56 dp tall.
            Icon(Icons.Default.NotificationsOff, "Noty Icon", Modifier.size(56.dp).align(Alignment.CenterHorizontally).padding(top = 16.dp), MaterialTheme.colorScheme.primary)
            // This title sets no textAlign, so if it wraps its lines start at the left of its own
            // box, while the Column still centers the box.
            Text(
                text = stringResource(R.string.title_reports_alert_modules_empty),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // Its 4 dp top padding meets the title's 4 dp bottom padding for an 8 dp gap, and the
            // 16 dp bottom closes the block.
            Text(
                text = stringResource(R.string.lbl_reports_alert_modules_not_found_alerts_from_date),
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
