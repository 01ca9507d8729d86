/*
 * Renders a preview card for an activity: an assignment-source chip and a status chip, the
 * activity type, its formatted date, an optional elapsed-time panel and an optional comments
 * block. The timer panel finds worked time in the traceability events sorted by time. Each Started
 * or Resumed event that is later closed by Paused, Completed or Rejected adds to a base, and the
 * last unclosed start anchors a segment that keeps ticking. Two launched effects share remembered
 * state: one opens a segment or freezes the value on a pause, and the other ticks the display each
 * second. Every write to the displayed seconds takes a max that includes its previous value, so
 * the shown time never moves backwards.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesomeMotion
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.extensions.formatChatFullDate
import com.global.imac.global360.core.extensions.formatSecondsToHoursMinutesAndSeconds
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * With a null activity the card still renders, using Pending status, a "-" source chip and empty
 * title and date texts, and it shows no timer and no comments.
 */
@Composable
fun ActivityCardPreviewView(modifier: Modifier = Modifier, activity: ActivityApoloModel? = null) {

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Falls back to Pending when the activity or its status is null, and this value drives the
        // timer label and colors below.
        val status = activity?.status ?: ActivityStatusApoloCatalog.Pending
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // "-" keeps the chip from rendering empty when there is no activity or no source.
                val assignmentSource = activity?.assignmentSource ?: "-"

                // Uses the same fallback as the outer status and is read only for the colors of
                // the status chip in this row.
                val status = activity?.status ?: ActivityStatusApoloCatalog.Pending
                TagChip(
                    text = assignmentSource,
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    leftIcon = Icons.Default.AutoAwesomeMotion
                )
                // The chip shows the catalog entry's own status text, with the status color at
                // half alpha as background and at full strength for the text.
                TagChip(
                    text = (activity?.status?.status ?: ActivityStatusApoloCatalog.Pending.status),
                    containerColor = getColorByStatus(status).copy(alpha = .5f),
                    contentColor = getColorByStatus(status),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = activity?.activityType ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = activity?.let { it.dateMillis.formatChatFullDate() } ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // The timer appears only for activities that require startup, and AnimatedVisibility
            // animates it in and out as that condition changes.
            AnimatedVisibility(visible = activity != null && activity.requiresStartup) {
                // Because the when is used as an expression, it must cover every catalog value, so
                // a new status needs its own label here. Completed and Approved share one label,
                // and so do Resumed and Started.
                val statusText = when (status) {
                    ActivityStatusApoloCatalog.Completed,
                    ActivityStatusApoloCatalog.Approved -> "Tiempo total"

                    ActivityStatusApoloCatalog.Paused -> "En Pausa"
                    ActivityStatusApoloCatalog.Rejected -> "Rechazada"
                    ActivityStatusApoloCatalog.Resumed,
                    ActivityStatusApoloCatalog.Started -> "En progreso"

                    ActivityStatusApoloCatalog.Pending -> "Sin Iniciar"
                    ActivityStatusApoloCatalog.Unknown -> "Desconocido"
                }
                ApoloStatusTimerPreviewCard(
                    modifier = Modifier.padding(top = 12.dp),
                    statusText = statusText,
                    activityStatusEnum = status,
                    traceabilityList = activity?.traceability ?: emptyList()
                )
            }

            val comments = activity?.comments
            // Null, empty and whitespace-only comments are all skipped, and the check smart-casts
            // comments to a non-null String for the call below.
            if (!comments.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
                CommentsPreviewSection(
                    commentText = comments
                )
            }
        }
    }
}

/**
 * Shows a status dot, a label and an H:M:S counter. The counter is built from the closed
 * traceability segments plus any open segment, and it advances live only while the status is
 * Started or Resumed.
 */
@Composable
fun ApoloStatusTimerPreviewCard(
    modifier: Modifier = Modifier,
    statusText: String,
    activityStatusEnum: ActivityStatusApoloCatalog,
    traceabilityList: List<ActivityTraceabilityApoloModel>
) {
    // Sorting by creation time lets the helpers pair each start with the stop that follows it.
    // Both helpers also sort their own input.
    val sortedTraceability = traceabilityList.sortedBy { it.createdAtMillis }
    // Example: Started at 0 s, Paused at 90 s and Resumed at 200 s gives 90 accumulated seconds
    // and an open segment start of 200000 ms.
    val accumulatedSeconds = calculateAccumulatedSecondsPreview(sortedTraceability)
    val openSegmentStart = openSegmentStartMillisPreview(sortedTraceability)
    val isRunning = activityStatusEnum == ActivityStatusApoloCatalog.Started ||
            activityStatusEnum == ActivityStatusApoloCatalog.Resumed

    // These remember calls take no keys, so the initial values come from the first composition's
    // accumulatedSeconds. Later changes reach the timer through the effect keys and through the
    // max calls. A null start means no segment is ticking.
    val activeSegmentStartMillis = remember { mutableStateOf<Long?>(null) }
    // Holds the seconds already counted before the current segment. Ticks add time since the
    // segment start on top of this value.
    val activeSegmentBaseSeconds = remember { mutableLongStateOf(accumulatedSeconds) }
    val frozenSeconds = remember { mutableLongStateOf(accumulatedSeconds) }
    val currentSeconds = remember { mutableLongStateOf(accumulatedSeconds) }
    // Makes the non-running branch of the effect freeze the value at most once per pause, until a
    // running segment clears the flag.
    val frozenForCurrentPause = remember { mutableStateOf(false) }

    // Opens a running segment or freezes the elapsed time once per pause.
    LaunchedEffect(isRunning, openSegmentStart) {
        // When a segment opens, its base is the largest known total, so a resumed segment
        // continues from the displayed value. The segment is anchored on the server start if there
        // is one, and otherwise on the current time. In the example above, at 230 s the base is
        // 90, the start is 200000 and the display reads 90 + 30 = 120.
        if (isRunning) {
            if (activeSegmentStartMillis.value == null) {
                activeSegmentBaseSeconds.longValue = maxOfLongPreview(
                    accumulatedSeconds,
                    frozenSeconds.longValue,
                    currentSeconds.longValue
                )
                activeSegmentStartMillis.value = openSegmentStart ?: System.currentTimeMillis()
                frozenForCurrentPause.value = false
            } else if (
                openSegmentStart != null &&
                openSegmentStart != activeSegmentStartMillis.value
            ) {
                activeSegmentStartMillis.value = openSegmentStart
            }
        } else if (!frozenForCurrentPause.value) {
            val activeStart = activeSegmentStartMillis.value
            val elapsedSinceStart = activeStart?.let {
                activeSegmentBaseSeconds.longValue + secondsSincePreview(it)
            } ?: 0L
            val frozenValue = maxOfLongPreview(
                accumulatedSeconds,
                frozenSeconds.longValue,
                currentSeconds.longValue,
                elapsedSinceStart
            )
            frozenSeconds.longValue = frozenValue
            currentSeconds.longValue = frozenValue
            // Clearing the start is a key change for the ticking effect, so that effect is
            // cancelled and relaunched in its non-running branch.
            activeSegmentStartMillis.value = null
            frozenForCurrentPause.value = true
            activeSegmentBaseSeconds.longValue = maxOfLongPreview(accumulatedSeconds, frozenValue)
        }
    }

    // Ticks the displayed time every second while the activity is running.
    LaunchedEffect(isRunning, activeSegmentStartMillis.value, accumulatedSeconds) {
        // When not running, this only settles the displayed and frozen values to the same max and
        // then returns without looping.
        if (!isRunning) {
            val finalValue = maxOfLongPreview(
                currentSeconds.longValue,
                frozenSeconds.longValue,
                accumulatedSeconds
            )
            currentSeconds.longValue = finalValue
            frozenSeconds.longValue = finalValue
            return@LaunchedEffect
        }

        // Until the other effect has set a start there is nothing to tick. Setting the start
        // relaunches this effect.
        val segmentStart = activeSegmentStartMillis.value ?: return@LaunchedEffect
        // The loop ends only through cancellation, when a key changes or the card leaves
        // composition, and delay is the point where that cancellation takes effect.
        while (true) {
            // Elapsed time is computed again from the wall clock on every pass, so the delay
            // interval does not add drift over time.
            val sinceSegment = secondsSincePreview(segmentStart)
            val elapsedSeconds = activeSegmentBaseSeconds.longValue + sinceSegment
            currentSeconds.longValue = maxOfLongPreview(
                elapsedSeconds,
                accumulatedSeconds,
                frozenSeconds.longValue,
                currentSeconds.longValue
            )
            delay(1000L.toDuration(DurationUnit.MILLISECONDS))
        }
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = getColorByStatus(activityStatusEnum).copy(alpha = .1f)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                color = getColorByStatus(activityStatusEnum),
                                shape = androidx.compose.foundation.shape.RoundedCornerShape(50)
                            )
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = statusText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            Row(verticalAlignment = Alignment.Bottom) {
                // Reading the state here makes this text recompose on each tick.
                Text(
                    text = currentSeconds.longValue.formatSecondsToHoursMinutesAndSeconds(),
                    color = getColorByStatus(activityStatusEnum),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace
                    )
                )
            }
        }
    }
}

/**
 * Adds up the closed run segments in whole seconds, and each segment is truncated on its own, so
 * 1999 ms counts as 1. A stop with no preceding start is ignored. A second start before a stop
 * replaces the first. Zero or negative gaps add nothing. A trailing open segment is left out.
 */
private fun calculateAccumulatedSecondsPreview(
    traceabilityList: List<ActivityTraceabilityApoloModel>
): Long {
    if (traceabilityList.isEmpty()) return 0L
    val sortedTraceability = traceabilityList.sortedBy { it.createdAtMillis }
    var totalSeconds = 0L
    var activeSegmentStart: Long? = null
    sortedTraceability.forEach { trace ->
        when (trace.status) {
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed -> {
                activeSegmentStart = trace.createdAtMillis
            }

            ActivityStatusApoloCatalog.Paused,
            ActivityStatusApoloCatalog.Completed,
            ActivityStatusApoloCatalog.Rejected -> {
                activeSegmentStart?.let { segmentStart ->
                    val delta = trace.createdAtMillis - segmentStart
                    if (delta > 0) {
                        totalSeconds += delta / 1000
                    }
                    activeSegmentStart = null
                }
            }

            else -> Unit
        }
    }
    return totalSeconds
}

/**
 * Returns the start time of a run segment that no later stop has closed, or null when none is open
 * or when that timestamp is not positive.
 */
private fun openSegmentStartMillisPreview(
    traceabilityList: List<ActivityTraceabilityApoloModel>
): Long? {
    val sortedTraceability = traceabilityList.sortedBy { it.createdAtMillis }
    var activeSegmentStart: Long? = null
    sortedTraceability.forEach { trace ->
        when (trace.status) {
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed -> {
                activeSegmentStart = trace.createdAtMillis
            }

            ActivityStatusApoloCatalog.Paused,
            ActivityStatusApoloCatalog.Completed,
            ActivityStatusApoloCatalog.Rejected -> {
                activeSegmentStart = null
            }

            else -> Unit
        }
    }
    return activeSegmentStart?.takeIf { it > 0L }
}

/**
 * Clamps to zero when the start lies in the future on this device's clock, so an open segment
 * never subtracts time.
 */
private fun secondsSincePreview(startMillis: Long): Long {
    return ((System.currentTimeMillis() - startMillis) / 1000L).coerceAtLeast(0L)
}

/**
 * With no arguments this returns Long.MIN_VALUE, but every caller in this file passes at least two
 * values.
 */
private fun maxOfLongPreview(vararg values: Long): Long {
    var max = Long.MIN_VALUE
    values.forEach { value ->
        if (value > max) max = value
    }
    return max
}

/**
 * Shows a bold "Comentarios" label with a quote icon, then the full comment text on a tinted
 * rounded surface.
 */
@Composable
fun CommentsPreviewSection(
    commentText: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SimpleTextWithStartIcon(
                text = "Comentarios",
                icon = Icons.Default.FormatQuote,
                colorIcon = MaterialTheme.colorScheme.primary,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                iconSize = 14,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
        ) {
            Text(
                text = commentText,
                modifier = Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
