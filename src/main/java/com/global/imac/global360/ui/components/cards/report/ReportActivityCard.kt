/*
 * Renders one collaborator activity as a card and reports user actions upward. ActivityCard reads
 * the activity status to decide whether evidence can be taken and which single state-change button
 * to show, then stacks ActivityHeader, one SubActivityRow per sub-activity and that button. The
 * rows use SubActivityTitle and EvidenceThumbnails, and the two color functions map statuses to
 * chip colors. Nothing is changed here: every tap becomes a callback carrying the activity id, a
 * sub-activity id or an evidence url, and the caller must supply the updated activity for the card
 * to change.
 */
package com.global.imac.global360.ui.components.cards.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.global.imac.global360.core.extensions.calculateCurrentMinutesOfAttention
import com.global.imac.global360.core.extensions.calculateProgress
import com.global.imac.global360.core.extensions.formatToHour
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorIntent
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.SubActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * Card of one activity of the collaborator: type, status, progress, its sub-activities with their
 * evidence, and the one action the current status allows (start, pause or resume). A sub-activity
 * takes evidence only while its activity is running, and can be sent to evaluation once it has at
 * least one evidence.
 */
@Composable
fun ActivityCard(
    modifier: Modifier = Modifier,
    activity: CollaboratorActivityModel,
    onActivityStateChange: (PgcCollaboratorIntent.UpdateActivity) -> Unit,
    onSubActivityEvidence: (subActivityId: Long) -> Unit,
    onSubActivityEvaluate: (subActivityId: Long) -> Unit,
    onEvidencePreview: (url: String) -> Unit,
) {
    // Only Started and Resumed count as running. A Paused activity keeps its sub-activity rows but
    // hides their evidence and evaluate buttons until it is resumed.
    val isRunning = activity.activityStatus == ActivityStatusCatalog.Started ||
            activity.activityStatus == ActivityStatusCatalog.Resumed
    // Each status maps to at most one action: Pending starts, a running activity pauses and Paused
    // resumes. Any other status, such as Completed, Approved or Declined, gives null, and the card
    // then shows no button.
    val action = when (activity.activityStatus) {
        ActivityStatusCatalog.Pending -> ActionActivity.START
        ActivityStatusCatalog.Started, ActivityStatusCatalog.Resumed -> ActionActivity.PAUSE
        ActivityStatusCatalog.Paused -> ActionActivity.RESUME
        else -> null
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            ActivityHeader(activity)
            Spacer(Modifier.height(12.dp))

            // A divider is drawn above every sub-activity, including the first, which separates
            // the list from the header.
            activity.subActivities.forEach { subActivity ->
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                // The card's isRunning value is passed to every row, so the rows never read the
                // activity status themselves.
                SubActivityRow(
                    subActivity = subActivity,
                    canTakeEvidence = isRunning,
                    onSubActivityEvidence = onSubActivityEvidence,
                    onSubActivityEvaluate = onSubActivityEvaluate,
                    onEvidencePreview = onEvidencePreview
                )
            }

            // The button and its spacer are only composed when an action exists. A click sends
            // UpdateActivity with the status that the action leads to, so a Paused activity sends
            // Resumed, not Started.
            action?.let {
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = {
                        onActivityStateChange(
                            PgcCollaboratorIntent.UpdateActivity(
                                activityId = activity.id,
                                toStatusCatalog = when (it) {
                                    ActionActivity.START -> ActivityStatusCatalog.Started
                                    ActionActivity.PAUSE -> ActivityStatusCatalog.Paused
                                    ActionActivity.RESUME -> ActivityStatusCatalog.Resumed
                                }
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = when (it) {
                        // This when and the one that picks the target status both cover every
                        // ActionActivity value. A new action therefore needs both a label and a
                        // target status here.
                        ActionActivity.START -> `ComposableSingletons$ActivityCardKt`.startButtonContent
                        ActionActivity.PAUSE -> `ComposableSingletons$ActivityCardKt`.pauseButtonContent
                        ActionActivity.RESUME -> `ComposableSingletons$ActivityCardKt`.resumeButtonContent
                    }
                )
            }
        }
    }
}

/**
 * Type, status chip, start hour and the progress of the activity, shared by the collaborator and
 * evaluator cards.
 */
@Composable
internal fun ActivityHeader(activity: CollaboratorActivityModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = activity.activityType,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // The chip uses the status color at 20% alpha for its background and at full strength for
        // its text, so the two always match.
        val statusColor = activityStatusColor(activity.activityStatus)
        TagChip(
            text = activity.activityStatus.status,
            containerColor = statusColor.copy(alpha = 0.2f),
            contentColor = statusColor
        )
    }
    Spacer(Modifier.height(4.dp))
    Text(
        text = activity.assignmentOrigin,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A start time of 0 or less means the activity has not started. It is shown as --:--
        // instead of being formatted as an hour.
        SimpleTextWithStartIcon(
            text = if (activity.dateStartActivityMillis > 0L) activity.dateStartActivityMillis.formatToHour() else "--:--",
            icon = Icons.Default.AccessTime,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            colorIcon = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Shows the value of calculateCurrentMinutesOfAttention against the planned minutes; a
        // value of 12 with minutes 30 reads "12 / 30 min".
        Text(
            text = "${activity.calculateCurrentMinutesOfAttention()} / ${activity.minutes} min",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
    Spacer(Modifier.height(8.dp))
    // The progress is passed as a lambda, so calculateProgress is read when the indicator draws.
    LinearProgressIndicator(
        progress = { activity.calculateProgress() },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * One sub-activity with its status, its evidence thumbnails and the buttons to add evidence or to
 * send it to evaluation. Only pending sub-activities show buttons.
 */
@Composable
private fun SubActivityRow(
    subActivity: SubActivityModel,
    canTakeEvidence: Boolean,
    onSubActivityEvidence: (Long) -> Unit,
    onSubActivityEvaluate: (Long) -> Unit,
    onEvidencePreview: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        SubActivityTitle(subActivity)
        EvidenceThumbnails(subActivity.evidences, onEvidencePreview)
        // The buttons need both conditions: the sub-activity must still be Pending and its
        // activity must be running. A Completed, Approved or Rejected sub-activity shows only its
        // title and thumbnails.
        if (subActivity.status == SubActivityStatus.Pending && canTakeEvidence) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                // The add-evidence button appears even when no evidence exists yet. It reports
                // only the sub-activity id and leaves capture and upload to the caller.
                OutlinedButton(onClick = { onSubActivityEvidence(subActivity.id) }) {
                    SimpleTextWithStartIcon(text = "Evidencia", icon = Icons.Default.AddAPhoto)
                }
                // This check runs on every composition, so the evaluate button appears as soon as
                // the caller's updated list holds one evidence.
                if (subActivity.evidences.isNotEmpty()) {
                    FilledTonalButton(
                        onClick = { onSubActivityEvaluate(subActivity.id) },
                        content = `ComposableSingletons$ActivityCardKt`.evaluateButtonContent
                    )
                }
            }
        }
    }
}

/**
 * Name and status chip of a sub-activity.
 */
@Composable
internal fun SubActivityTitle(subActivity: SubActivityModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = subActivity.subActivityName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
        val color = subActivityStatusColor(subActivity.status)
        TagChip(
            text = subActivity.status.status,
            containerColor = color.copy(alpha = 0.2f),
            contentColor = color
        )
    }
}

/**
 * Row of evidence pictures; a tap on a picture with a remote url opens its preview. Evidences not
 * yet uploaded show their local file.
 */
@Composable
internal fun EvidenceThumbnails(
    evidences: List<ActivityEvidenceLocalModel>,
    onEvidencePreview: (String) -> Unit
) {
    // An empty list composes nothing, not even the top padding, so a row without evidence keeps
    // its compact height.
    if (evidences.isEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The remote url takes precedence over the local file when both exist. Only pictures with
        // a url are clickable, and the ?.let repeats the null check so that the callback always
        // receives a non-null string.
        evidences.forEach { evidence ->
            AsyncImage(
                model = evidence.url ?: evidence.fileUri,
                contentDescription = evidence.comment,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(enabled = evidence.url != null) {
                        evidence.url?.let(onEvidencePreview)
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Started, Resumed and Paused share one color, so the chip text is what tells them apart. Any
 * status not listed falls back to onSurfaceVariant.
 */
@Composable
internal fun activityStatusColor(status: ActivityStatusCatalog): Color = when (status) {
    ActivityStatusCatalog.Started,
    ActivityStatusCatalog.Resumed,
    ActivityStatusCatalog.Paused -> LocalCustomColors.current.videoItemChatColor
    ActivityStatusCatalog.Completed -> LocalCustomColors.current.successGreen
    ActivityStatusCatalog.Approved -> MaterialTheme.colorScheme.primary
    ActivityStatusCatalog.Declined -> MaterialTheme.colorScheme.error
    else -> MaterialTheme.colorScheme.onSurfaceVariant
}

/**
 * This when has no else branch, so it must cover every SubActivityStatus. The four values listed
 * are the full set, and any new status needs its own color here.
 */
@Composable
internal fun subActivityStatusColor(status: SubActivityStatus): Color = when (status) {
    SubActivityStatus.Pending -> LocalCustomColors.current.videoItemChatColor
    SubActivityStatus.Completed -> LocalCustomColors.current.successGreen
    SubActivityStatus.Approved -> MaterialTheme.colorScheme.primary
    SubActivityStatus.Rejected -> MaterialTheme.colorScheme.error
}
