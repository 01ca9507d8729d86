/*
 * Draws one activity as a card: chips for the assignment source and the status, the type and date,
 * a timer block when the activity needs startup, any comments, and action buttons picked from the
 * status and the activity's capability flags. Buttons report through onActivityControl with Start,
 * Resume, Pause or Complete commands, or through onActivityRequestSupport with the activity id.
 * StatusTimerCard works out elapsed time from the traceability event log:
 * calculateAccumulatedSeconds sums the closed run segments, openSegmentStartMillis finds where the
 * still-open segment began, and two effects share remembered state to keep a ticking total that
 * never goes down. A null activity falls back to placeholders and the PENDING status.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.AutoAwesomeMotion
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.extensions.formatChatFullDate
import com.global.imac.global360.core.extensions.formatSecondsToHoursMinutesAndSeconds
import com.global.imac.global360.core.viewmodels.apolo.mockActivities
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Approved as APPROVED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Completed as COMPLETED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Paused as PAUSED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Pending as PENDING
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Rejected as REJECTED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Resumed as RESUMED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Started as STARTED
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog.Unknown as UNKNOWN
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

/**
 * With a null activity the card still draws, showing "-" as the source, PENDING as the status and
 * empty texts. The timer and the actions stay hidden because every check below needs a non-null
 * activity.
 */
@Composable
fun ActivityCardView(
    modifier: Modifier = Modifier,
    activity: ActivityApoloModel? = null,
    onActivityRequestSupport: (Long) -> Unit = {},
    onActivityControl: (ActivityApoloControl) -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null activity or a null assignmentSource shows "-", so the chip never renders
                // empty.
                TagChip(
                    text = activity?.assignmentSource ?: "-",
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    leftIcon = Icons.Default.AutoAwesomeMotion
                )

                // A missing status is both colored and labeled as PENDING, so the chip and the
                // timer block agree on one fallback.
                val colorActivityStatus = getColorByStatus(activity?.status ?: PENDING)
                // The chip uses one status color twice: at half alpha for the background and at
                // full strength for the text.
                TagChip(
                    text = activity?.status?.status ?: PENDING.status,
                    containerColor = colorActivityStatus.copy(alpha = 0.5f),
                    contentColor = colorActivityStatus
                )
            }
            Spacer(Modifier.height(12.dp))

            Text(
                text = activity?.activityType ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(2.dp))
            // A null dateMillis gives an empty Text, which still takes up a line.
            Text(
                text = activity?.dateMillis?.formatChatFullDate() ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // The timer is shown only for activities flagged requiresStartup, and a null activity
            // hides it.
            val showTimer = activity?.requiresStartup == true
            AnimatedVisibility(visible = showTimer) {
                // The when below is an expression without an else, so it has to cover every
                // catalog entry. Any new status therefore needs its own label here, or the code
                // will not compile.
                val currentActivityStatus = activity?.status ?: PENDING
                ApoloStatusTimerCard(
                    Modifier.padding(top = 12.dp),
                    when (currentActivityStatus) {
                        PENDING -> "Sin Iniciar"
                        STARTED, RESUMED -> "En progreso"
                        PAUSED -> "En Pausa"
                        COMPLETED, APPROVED -> "Tiempo total"
                        REJECTED -> "Rechazada"
                        UNKNOWN -> "Desconocido"
                    },
                    currentActivityStatus,
                    activity?.traceability ?: emptyList()
                )
            }
            // A null or blank comment skips both the spacer and the section, so no empty gap is
            // left.
            activity?.comments?.takeIf { it.isNotBlank() }?.let { comments ->
                Spacer(Modifier.height(12.dp))
                CommentsSection(comments)
            }

            Spacer(Modifier.height(12.dp))

            // Each flag is remembered keyed on activity and recomputed when an unequal activity
            // arrives. For example, a PENDING activity with requiresStartup = true sets this flag
            // to true, which matches the Start button's rule in ActionsSection.
            val canInitiateActivity = remember(activity) {
                mutableStateOf(activity?.status == PENDING && activity.requiresStartup)
            }
            // PAUSED counts here as well as STARTED and RESUMED. This keeps the actions visible
            // for a paused activity, where ActionsSection shows its Resume button.
            val canPauseActivity = remember(activity) {
                mutableStateOf(
                    (activity?.status == STARTED || activity?.status == PAUSED || activity?.status == RESUMED)
                            && activity?.canBePaused == true
                )
            }
            // This matches the Aprobar button: the activity must be in progress and flagged
            // requiresCompletion.
            val canApproveActivity = remember(activity) {
                mutableStateOf((activity?.status == STARTED || activity?.status == RESUMED) && activity?.requiresCompletion == true)
            }
            // This matches the Lider button: the activity must be in progress and flagged
            // canRequestHelp.
            val needHelpActivity = remember(activity) {
                mutableStateOf((activity?.status == STARTED || activity?.status == RESUMED) && activity?.canRequestHelp == true)
            }

            // The four flags mirror the button rules inside ActionsSection, so a change to one
            // side needs the same change on the other. When none holds, for example for a
            // COMPLETED activity, the divider and the whole section are hidden.
            AnimatedVisibility(visible = canInitiateActivity.value || canPauseActivity.value || canApproveActivity.value || needHelpActivity.value) {
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                Spacer(Modifier.height(12.dp))
                // This is reached only with a non-null activity, so the 0L fallback is not used.
                // With no subactivities, all gives true and none gives true, so
                // allSubActivitiesCompleted is true and the pending-subactivities badge stays
                // hidden.
                ActionsSection(
                    activityId = activity?.id ?: 0L,
                    activityStatusEnum = activity?.status ?: PENDING,
                    allSubActivitiesCompleted = activity?.subactivities?.all { it.status == SubactivityStatusApoloCatalog.Completed } ?: false,
                    isAllActivitiesIsNotReadOnly = activity?.subactivities?.none { it.readonly } ?: false,
                    requiresStartup = activity?.requiresStartup ?: false,
                    requiresCompletion = activity?.requiresCompletion ?: false,
                    canBePaused = activity?.canBePaused ?: false,
                    canRequestHelp = activity?.canRequestHelp ?: false,
                    onActivityRequestSupport = onActivityRequestSupport,
                    onActivityControl = onActivityControl
                )
            }
        }
    }
}

/**
 * Shows a status dot with its label and a running h:m:s total. The backend total comes from the
 * traceability log, and the live value extends it from the device clock while the status is
 * STARTED or RESUMED.
 */
@Composable
private fun StatusTimerCard(
    modifier: Modifier = Modifier,
    statusText: String,
    activityStatusEnum: ActivityStatusApoloCatalog,
    traceabilityList: List<ActivityTraceabilityApoloModel> = emptyList()
) {
    // The list is sorted by createdAtMillis. Both helpers sort again themselves, so they return
    // the same result for an unsorted list.
    val traceability = traceabilityList.sortedBy { it.createdAtMillis }
    // Example: STARTED at 10_000, PAUSED at 70_000 and RESUMED at 100_000 give 60 accumulated
    // seconds and an open segment starting at 100_000.
    val backendAccumulatedSeconds = calculateAccumulatedSeconds(traceability)
    val openSegmentStartMillis = openSegmentStartMillis(traceability)
    // Only STARTED and RESUMED count as running. PENDING, PAUSED, COMPLETED, REJECTED and UNKNOWN
    // all hold the timer still.
    val isRunning =
        activityStatusEnum == STARTED ||
            activityStatusEnum == RESUMED
    // These states are remembered without keys, so they survive new traceability lists and reset
    // only when the composable leaves composition. A null start means no running segment is being
    // tracked.
    val activeStartEpochMillis = remember { mutableStateOf<Long?>(null) }
    // The seconds already counted before the tracked running segment began; the live value adds
    // the elapsed time on top of this.
    val segmentBaseSeconds = remember { mutableLongStateOf(backendAccumulatedSeconds) }
    // The last total held when the timer stopped, used as a lower bound so a later total cannot
    // come out smaller.
    val frozenTimerSeconds = remember { mutableLongStateOf(backendAccumulatedSeconds) }
    // The value on screen, written by both effects.
    val liveTimerSeconds = remember { mutableLongStateOf(backendAccumulatedSeconds) }

    // This effect restarts whenever the running flag, the open segment start or the backend total
    // changes. It anchors a new run or freezes a stopped one.
    LaunchedEffect(isRunning, openSegmentStartMillis, backendAccumulatedSeconds) {
        if (isRunning) {
            // A new run starts here. The base takes the largest known total so the display never
            // steps back. When the log has no open segment yet, the run is anchored at the current
            // time.
            if (activeStartEpochMillis.value == null) {
                segmentBaseSeconds.longValue = maxOf(
                    backendAccumulatedSeconds,
                    frozenTimerSeconds.longValue,
                    liveTimerSeconds.longValue
                )
                activeStartEpochMillis.value = openSegmentStartMillis ?: System.currentTimeMillis()
                // Debug logging only; it does not change any timer state.
                Timber.d(
                    """
                    START
                    status=$activityStatusEnum
                    base=$backendAccumulatedSeconds
                    activeBase=${segmentBaseSeconds.longValue}
                    activeStart=${activeStartEpochMillis.value}
                    openStart=$openSegmentStartMillis
                    frozen=${frozenTimerSeconds.longValue}
                    """.trimIndent()
                )
            } else if (openSegmentStartMillis != null && openSegmentStartMillis != activeStartEpochMillis.value) {
                // When the log later reports a different open segment start, the run is
                // re-anchored to it while the base is kept.
                activeStartEpochMillis.value = openSegmentStartMillis
                Timber.d("SYNC START: activeStart=${activeStartEpochMillis.value}")
            }
        } else {
            // Freeze branch: this settles the total for a status that is not running.
            val segmentStart = activeStartEpochMillis.value
            // The tracked segment's elapsed seconds plus its base, or 0 when nothing was tracked.
            // Example: a base of 60 with a start 30 s ago gives 90.
            val activeSegmentSeconds = segmentStart?.let { secondsSince(it) }?.plus(segmentBaseSeconds.longValue) ?: 0L
            // Taking the maximum of every candidate keeps the frozen total from ever falling below
            // a value already shown.
            val frozenValue = maxOf(
                backendAccumulatedSeconds,
                frozenTimerSeconds.longValue,
                liveTimerSeconds.longValue,
                activeSegmentSeconds
            )
            Timber.d(
                """
                FREEZE
                status=$activityStatusEnum
                traceCount=${traceability.size}
                base=$backendAccumulatedSeconds
                activeBase=${segmentBaseSeconds.longValue}
                activeStart=$segmentStart
                openStart=$openSegmentStartMillis
                segmentSeconds=$activeSegmentSeconds
                previousTotal=${liveTimerSeconds.longValue}
                frozen=${frozenTimerSeconds.longValue}
                final=$frozenValue
                """.trimIndent()
            )
            // Live and frozen are set to the same total so the display holds steady while paused.
            frozenTimerSeconds.longValue = frozenValue
            liveTimerSeconds.longValue = frozenValue
            // Clearing the start makes the next run go through the START branch again.
            activeStartEpochMillis.value = null
            // The next run then continues counting from the frozen total instead of the backend
            // total alone.
            segmentBaseSeconds.longValue = maxOf(backendAccumulatedSeconds, frozenValue)
        }
    }

    // The ticker restarts when any of its anchors change, which cancels the previous loop. Because
    // activeStartEpochMillis is a key, the value set by the first effect starts the ticking.
    LaunchedEffect(
        isRunning,
        activeStartEpochMillis.value,
        segmentBaseSeconds.longValue,
        backendAccumulatedSeconds,
        frozenTimerSeconds.longValue
    ) {
        // When not running there is no loop. The live and frozen values are settled to their
        // shared maximum and the effect exits.
        if (!isRunning) {
            val stableSeconds = maxOf(
                liveTimerSeconds.longValue,
                frozenTimerSeconds.longValue,
                backendAccumulatedSeconds
            )
            liveTimerSeconds.longValue = stableSeconds
            frozenTimerSeconds.longValue = stableSeconds
            return@LaunchedEffect
        }

        // No anchor has been set yet, so nothing ticks until the first effect provides a start and
        // this effect restarts.
        val startEpochMillis = activeStartEpochMillis.value ?: return@LaunchedEffect
        while (true) {
            // The total is recomputed from the wall clock on every tick instead of adding one, so
            // late wake-ups from delay do not build up drift. Example: a base of 60 with a start
            // 15 s ago gives 75.
            val nextSeconds = segmentBaseSeconds.longValue + secondsSince(startEpochMillis)
            // The maximum keeps the shown value from going backwards if the clock or the anchors
            // move.
            liveTimerSeconds.longValue = maxOf(
                nextSeconds,
                backendAccumulatedSeconds,
                frozenTimerSeconds.longValue,
                liveTimerSeconds.longValue
            )
            // The loop ends only through cancellation, either on a key change or when the
            // composable leaves composition.
            delay(1000.milliseconds)
        }
    }

    // The block is tinted with the status color at 10% alpha; the dot and the timer text use the
    // same color at full strength.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = getColorByStatus(activityStatusEnum).copy(alpha = 0.10f),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // An 8 dp square with RoundedCornerShape(50), which is 50 percent corners,
                    // draws as a circle.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(getColorByStatus(activityStatusEnum), RoundedCornerShape(50))
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = statusText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Row(verticalAlignment = Alignment.Bottom) {
                // The live seconds are formatted on every recomposition, so each tick of
                // liveTimerSeconds updates the text.
                Text(
                    text = liveTimerSeconds.longValue.formatSecondsToHoursMinutesAndSeconds(),
                    color = getColorByStatus(activityStatusEnum),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace // Fuente para que el tiempo no baile
                    )
                )
            }
        }
    }
}

/**
 * Sums the closed run segments: a STARTED or RESUMED event opens a segment, and a PAUSED,
 * COMPLETED or REJECTED event closes it. A second opening event replaces the first without
 * counting it, and a closing event with nothing open is ignored. A segment still open at the end
 * is not counted.
 */
private fun calculateAccumulatedSeconds(
    traceabilityList: List<ActivityTraceabilityApoloModel>
): Long {
    // An empty log gives 0, which is also the starting value of every timer state.
    if (traceabilityList.isEmpty()) return 0L
    var totalSeconds = 0L
    var segmentStartMillis: Long? = null

    // The helper sorts its own copy, so it works on an unsorted input.
    traceabilityList.sortedBy { it.createdAtMillis }.forEach { traceability ->
        val (_, _, status, _, _, eventTime) = traceability
        when (status) {
            STARTED, RESUMED -> {
                segmentStartMillis = eventTime
            }

            // All three closing statuses end a segment in the same way; other statuses leave it
            // untouched.
            PAUSED,
            COMPLETED, REJECTED -> {
                segmentStartMillis?.let { start ->
                    val diffMillis = eventTime - start
                    // Segments of zero or negative length add nothing. Integer division truncates
                    // each segment, so two 1_500 ms segments add 2 seconds, not 3.
                    if (diffMillis > 0) totalSeconds += diffMillis / 1000
                    segmentStartMillis = null
                }
            }

            else -> {}
        }
    }

    return totalSeconds
}

/**
 * Returns the time of the last STARTED or RESUMED event that no PAUSED, COMPLETED or REJECTED
 * event follows. Example: STARTED 1_000, PAUSED 5_000 and RESUMED 9_000 give 9_000.
 */
private fun openSegmentStartMillis(
    traceabilityList: List<ActivityTraceabilityApoloModel>
): Long? {
    var segmentStartMillis: Long? = null

    traceabilityList.sortedBy { it.createdAtMillis }.forEach { traceability ->
        val (_, _, status, _, _, eventTime) = traceability
        when (status) {
            STARTED, RESUMED -> segmentStartMillis = eventTime
            PAUSED, COMPLETED, REJECTED -> segmentStartMillis = null
            else -> {}
        }
    }

    // A time of zero or below gives null, so the timer falls back to anchoring at the current
    // time.
    return segmentStartMillis?.takeIf { it > 0L }
}

/**
 * Returns whole seconds elapsed on the device clock. The result is clamped to 0 when the start
 * lies later than the device time, so a segment never adds negative time.
 */
private fun secondsSince(startEpochMillis: Long): Long {
    return ((System.currentTimeMillis() - startEpochMillis) / 1000L).coerceAtLeast(0L)
}

/**
 * A heading row and the comment text inside a tinted rounded box; it is only called with non-blank
 * text.
 */
@Composable
fun CommentsSection(
    commentText: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arguments are passed by position in the order of SimpleTextWithStartIcon's
            // parameters: label "Comentarios", a quote icon, the icon and text colors, the style,
            // the weight and 14.
            SimpleTextWithStartIcon(
                Modifier,
                "Comentarios",
                Icons.Default.FormatQuote,
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.onSurfaceVariant,
                MaterialTheme.typography.labelSmall,
                FontWeight.Bold,
                14
            )
        }
        Spacer(Modifier.height(8.dp))

        // The background is primaryContainer at 40% alpha, and the text uses onPrimaryContainer.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
        ) {
            Text(
                text = commentText,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(12.dp)
            )
        }
    }
}

/**
 * Sección inteligente que muestra botones contextuales según el estado de la actividad.
 */
@Composable
fun ActionsSection(
    modifier: Modifier = Modifier,
    activityId: Long,
    activityStatusEnum: ActivityStatusApoloCatalog,
    allSubActivitiesCompleted: Boolean,
    isAllActivitiesIsNotReadOnly: Boolean,
    requiresStartup: Boolean,
    requiresCompletion: Boolean,
    canBePaused: Boolean,
    canRequestHelp: Boolean,
    onActivityRequestSupport: (Long) -> Unit,
    onActivityControl: (ActivityApoloControl) -> Unit = {}
) {
    // In progress means STARTED or RESUMED. This flag drives the badge and the Pausar, Aprobar and
    // Lider buttons.
    val isActivityInProgress = activityStatusEnum == STARTED || activityStatusEnum == RESUMED
    val customColors = LocalCustomColors.current

    Column(modifier = modifier.fillMaxWidth()) {

        Text(
            text = "Acciones disponibles",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(top = 8.dp)
        )
        Spacer(Modifier.height(8.dp))

        // The badge appears only when the activity is in progress, at least one subactivity is not
        // Completed and no subactivity is readonly.
        AnimatedVisibility(
            visible = isActivityInProgress &&
                    !allSubActivitiesCompleted && isAllActivitiesIsNotReadOnly,
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            StatusBadge(
                modifier = Modifier.fillMaxWidth(),
                text = "Esta actividad tiene varias sub-actividades sin completar."
            )
        }

        // The buttons sit in one horizontally scrollable row, so a long set of buttons scrolls
        // instead of wrapping.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Shown only for PENDING activities that need startup; a tap sends Start with this id.
            AnimatedVisibility(
                visible = requiresStartup && activityStatusEnum == PENDING,
                modifier = Modifier.weight(1f)
            ) {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    ),
                    onClick = {
                        onActivityControl.invoke(ActivityApoloControl.Start(activityId))
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    SimpleTextWithStartIcon(
                        icon = Icons.Default.PlayArrow,
                        text = "Iniciar"
                    )
                }
            }

            // Shown only when PAUSED and canBePaused. Since Pausar needs STARTED or RESUMED,
            // Reanudar and Pausar never appear together.
            AnimatedVisibility(
                visible = canBePaused && activityStatusEnum == PAUSED,
                modifier = Modifier.weight(1f)
            ) {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    ),
                    onClick = {
                        onActivityControl.invoke(ActivityApoloControl.Resume(activityId))
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    SimpleTextWithStartIcon(
                        icon = Icons.Default.PlayArrow,
                        text = "Reanudar"
                    )
                }
            }

            // A tap sends Pause; this button is shown for STARTED or RESUMED activities that allow
            // pausing.
            AnimatedVisibility(
                visible = canBePaused && isActivityInProgress,
                modifier = Modifier.weight(1f)
            ) {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    onClick = {
                        onActivityControl.invoke(ActivityApoloControl.Pause(activityId))
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    SimpleTextWithStartIcon(
                        icon = Icons.Default.Pause,
                        text = "Pausar"
                    )
                }
            }

            // --- Botón Aprobar ---
            AnimatedVisibility(
                visible = requiresCompletion && isActivityInProgress,
                modifier = Modifier.weight(1f)
            ) {
                // Labeled Aprobar, but a tap sends a Complete command with this id.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = customColors.successGreen.copy(
                            alpha = 0.5f
                        ), // Verde base
                        contentColor = customColors.successGreen
                    ),
                    onClick = {
                        onActivityControl.invoke(ActivityApoloControl.Complete(activityId))
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    SimpleTextWithStartIcon(
                        icon = Icons.Default.Check,
                        text = "Aprobar"
                    )
                }
            }
            // The Lider button calls onActivityRequestSupport with the id instead of sending a
            // control command.
            AnimatedVisibility(
                visible = canRequestHelp && isActivityInProgress,
                modifier = Modifier.weight(1f)
            ) {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = customColors.videoItemChatColor.copy(
                            alpha = 0.5f
                        ),
                        contentColor = customColors.videoItemChatColor
                    ),
                    onClick = {
                        onActivityRequestSupport.invoke(activityId)
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    SimpleTextWithStartIcon(
                        icon = Icons.Default.AccountBox,
                        text = "Lider"
                    )
                }
            }
        }
    }
}

/**
 * The preview uses the first mock activity; an empty mock list gives null, which draws the
 * placeholder card.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTaskCardView() {
    ActivityCardView(
        activity = mockActivities.firstOrNull()
    )
}
