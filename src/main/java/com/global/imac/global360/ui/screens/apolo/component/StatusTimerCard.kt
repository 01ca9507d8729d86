/*
 * Shows a card with a colored status dot, a status label and an elapsed-time counter for an
 * activity, rebuilding the elapsed time from a list of timestamped status events.
 * summarizeTraceability folds the sorted events into closed working time plus an optional open
 * interval start, and traceTotalMillis adds the live part of that open interval.
 * ApoloStatusTimerCard normally shows that trace-derived total. When the incoming status flips
 * before the event list reflects it, the card switches to a local ledger keyed by the trace
 * version, and hands control back once the trace agrees with the status. A ticking effect
 * refreshes the clock while running, and timerColorForStatus picks the accent color.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.core.extensions.formatSecondsToHoursMinutesAndSeconds
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.apolo.ActivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Expects events in ascending createdAtMillis order, and each Started or Resumed replaces any
 * earlier open start. Example: Started at 1000, Paused at 4000 and Resumed at 10000 give
 * closedMillis 3000 and openStartMillis 10000.
 */
private fun summarizeTraceability(
    sortedTraceability: List<ActivityTraceabilityApoloModel>
): TraceSummary {
    var closed = 0L
    var openStart: Long? = null
    for (item in sortedTraceability) {
        val status = item.status
        val at = item.createdAtMillis
        // Statuses outside the two listed groups, such as Approved or Pending, leave the open
        // start untouched.
        when (status) {
            ActivityStatusApoloCatalog.Started, ActivityStatusApoloCatalog.Resumed -> openStart = at
            ActivityStatusApoloCatalog.Paused,
            ActivityStatusApoloCatalog.Completed,
            ActivityStatusApoloCatalog.Rejected -> {
                val start = openStart
                if (start != null) {
                    val delta = at - start
                    // A zero or negative gap from equal or out-of-order timestamps adds nothing
                    // instead of subtracting time.
                    if (delta > 0) closed += delta
                }
                // A close with no open start before it adds no time but still clears the state.
                openStart = null
            }
            else -> Unit
        }
    }
    // An open start of zero or below is reported as no open interval.
    return TraceSummary(closed, openStart?.takeIf { it > 0L })
}

/**
 * Counts the open interval only when the caller says the activity is running, and nowMillis must
 * be on the same clock as the trace timestamps. Example: closed 3000 and open start 10000 at now
 * 12500 give 5500, while a now earlier than the open start adds 0.
 */
private fun traceTotalMillis(summary: TraceSummary, isRunning: Boolean, nowMillis: Long): Long =
    summary.closedMillis + if (isRunning && summary.openStartMillis != null) {
        (nowMillis - summary.openStartMillis).coerceAtLeast(0L)
    } else 0L

/**
 * Timer card based on traceability activity
 */
@Composable
fun ApoloStatusTimerCard(
    modifier: Modifier = Modifier,
    statusText: String,
    activityStatusEnum: ActivityStatusApoloCatalog,
    traceabilityList: List<ActivityTraceabilityApoloModel>,
    serverClockOffsetMillis: Long = 0L
) {
    // Recomputed only when the list changes; sorting here meets summarizeTraceability's ordering
    // requirement.
    val summary = remember(traceabilityList) {
        summarizeTraceability(traceabilityList.sortedBy { it.createdAtMillis })
    }
    // Count + newest createdAt identify the current version of the trace.
    val traceKey =
        remember(traceabilityList) {
            // An empty list yields the key (0, 0).
            traceabilityList.size to (traceabilityList.maxOfOrNull { it.createdAtMillis } ?: 0L)
        }
    val isRunning =
        activityStatusEnum == ActivityStatusApoloCatalog.Started ||
            activityStatusEnum == ActivityStatusApoloCatalog.Resumed
    // Local device time, advanced only by the ticker and by the transition effect.
    var nowMillis by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Local ledger used while the trace lags behind a status transition: it accumulates
    // locally while the timer runs and stays frozen at the last known value once paused.
    val ledgerKey = remember { mutableStateOf<Pair<Int, Long>?>(null) }
    // Milliseconds accumulated before ledgerRunningSince; the ledger is in use only while
    // ledgerKey equals the current traceKey.
    val ledgerBaseMillis = remember { mutableLongStateOf(0L) }
    // Local time at which the ledger's current running stretch began, or null while frozen.
    val ledgerRunningSince = remember { mutableStateOf<Long?>(null) }
    // Starting at the current status means the first composition never opens a ledger; only a
    // later transition does.
    val lastRunning = remember { mutableStateOf(isRunning) }
    LaunchedEffect(isRunning) {
        if (isRunning == lastRunning.value) return@LaunchedEffect
        val now = System.currentTimeMillis()
        // If the ledger already follows this trace version, it continues from its own total.
        // Otherwise it is seeded from the trace using the previous running state, so the interval
        // open until now is included, e.g. pausing with closed 3000 and open since 10000 at
        // shifted now 12500 stores 5500.
        val base = if (traceKey == ledgerKey.value) {
            ledgerBaseMillis.longValue +
                (ledgerRunningSince.value?.let { (now - it).coerceAtLeast(0L) } ?: 0L)
        } else {
            traceTotalMillis(summary, lastRunning.value, now + serverClockOffsetMillis)
        }
        ledgerBaseMillis.longValue = base
        // From here the ledger measures on the local clock alone, without the server offset, since
        // both ends are local.
        ledgerRunningSince.value = if (isRunning) now else null
        ledgerKey.value = traceKey
        // Syncs the displayed clock to the same instant used for the base, so the next frame
        // neither jumps nor double-counts.
        nowMillis = now
        lastRunning.value = isRunning
        Timber.d("TIMER ledger running=$isRunning base=$base key=$traceKey")
    }
    LaunchedEffect(traceKey) {
        val ledger = ledgerKey.value
        // Acts only when a ledger is active and the trace has moved to a new version.
        if (ledger == null || ledger == traceKey) return@LaunchedEffect
        // The trace counts as running exactly when its summary still has an open interval.
        val traceRunning = summary.openStartMillis != null
        if (isRunning == traceRunning) {
            // The trace caught up with the transition: from here the trace is authoritative again.
            ledgerKey.value = null
            ledgerRunningSince.value = null
            Timber.d("TIMER trace consistente, se descarta el libro local")
        } else {
            if (isRunning && summary.openStartMillis == null) {
                // Running locally while the trace has no open interval: rebase the ledger
                // on the trace's closed time.
                ledgerBaseMillis.longValue = summary.closedMillis
            }
            // Re-keying keeps the ledger active for the new trace version; otherwise the display
            // would fall back to a trace total that still disagrees with the status.
            ledgerKey.value = traceKey
        }
    }
    // Tick only while running; stops when paused/terminated.
    LaunchedEffect(isRunning) {
        // isRunning is fixed inside this effect, so a status change ends the loop by restarting
        // the effect with the new key.
        while (isRunning) {
            nowMillis = System.currentTimeMillis()
            delay(250.milliseconds)
        }
    }
    // Uses the same formula as the transition effect, so the value shown right after a transition
    // equals the stored base.
    val elapsedMillis = if (ledgerKey.value == traceKey) {
        ledgerBaseMillis.longValue +
            (ledgerRunningSince.value?.let { (nowMillis - it).coerceAtLeast(0L) } ?: 0L)
    } else {
        // The local clock is shifted by serverClockOffsetMillis so it lines up with the trace
        // timestamps.
        traceTotalMillis(summary, isRunning, nowMillis + serverClockOffsetMillis)
    }
    // Integer division drops partial seconds, e.g. 5999 ms shows as 5 seconds.
    val elapsedSeconds = elapsedMillis / 1000

    val statusColor = timerColorForStatus(
        activityStatusEnum = activityStatusEnum,
    )
    val cardShape = RoundedCornerShape(12.dp)

    // The card background is the status color at 10% opacity.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = cardShape,
        color = statusColor.copy(alpha = 0.1f),
    ) {
        // SpaceBetween pushes the status group to the start and the timer to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Status dot indicator
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                color = statusColor,
                                shape = RoundedCornerShape(50)
                            )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Status label
                    Text(
                        text = statusText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // A monospace font keeps the digits at a steady width as the value ticks.
                Text(
                    text = elapsedSeconds.formatSecondsToHoursMinutesAndSeconds(),
                    color = statusColor,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace
                    ),
                )
            }
        }
    }

}

/**
 * The when has no else, so every status must map to a color. Running states share one accent,
 * Completed and Approved share the success color, and Pending and Unknown use the muted text
 * color.
 */
@Composable
private fun timerColorForStatus(activityStatusEnum: ActivityStatusApoloCatalog): Color {
    val customColors = LocalCustomColors.current

    return when (activityStatusEnum) {
        ActivityStatusApoloCatalog.Resumed, ActivityStatusApoloCatalog.Started -> customColors.videoItemChatColor
        ActivityStatusApoloCatalog.Paused -> MaterialTheme.colorScheme.primary
        ActivityStatusApoloCatalog.Completed, ActivityStatusApoloCatalog.Approved -> customColors.successGreen
        ActivityStatusApoloCatalog.Rejected -> MaterialTheme.colorScheme.error
        ActivityStatusApoloCatalog.Pending, ActivityStatusApoloCatalog.Unknown ->
            MaterialTheme.colorScheme.onSurfaceVariant
    }
}
