/*
 * Renders a status history card that has the same layout and open/close behaviour as
 * StatusHistoryCard, but uses its own private rows and builds its evidence strip directly in this
 * file. StatusHistoryPreviewCard takes the first active traceability entry as current and gives it
 * to StatusHistoryItemMainPreview. It lists the other entries through StatusHistoryItemRowPreview.
 * A single remembered MutableState, collapsed, controls the header toggle, the info line, the past
 * list and the bottom button together. Tapping an evidence tile builds a FileDetail from that
 * evidence's fileUri and passes it to onPreviewEvidenceClick.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.global.imac.global360.core.extensions.convertToDateFormat
import com.global.imac.global360.core.extensions.convertToTimeFormatDayMonthHourMinute
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.libdata360.core.extensions.isNoEmptyOrNull
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.utils.FileDetail

/**
 * collapsed starts true, which hides the past entries. The header toggle flips it, and the bottom
 * button can only set it to false.
 */
@Composable
fun StatusHistoryPreviewCard(
    modifier: Modifier = Modifier,
    activityApoloModel: ActivityApoloModel,
    onPreviewEvidenceClick: (FileDetail) -> Unit = {},
) {
    // Read and written through .value because it is not delegated. The remember has no key, so the
    // state outlives a change of activityApoloModel.
    val collapsed = remember { mutableStateOf(true) }
    // Only the first active entry is used. If there is none, the name and date below become empty
    // strings.
    val lastTraceability = activityApoloModel.traceability.firstOrNull { it.isActive }
    // True only with at least two entries. For example, 2 gives true and 1 gives false.
    val hasMultiple =
        activityApoloModel.traceability.isNotEmpty() && activityApoloModel.traceability.size > 1
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StatusHistoryPreviewTitle(
                    modifier = Modifier.weight(1f)
                )
                AnimatedVisibility(visible = hasMultiple) {
                    TextButton(
                        onClick = {
                            collapsed.value = !collapsed.value
                        },
                        modifier = Modifier.weight(0.4f)
                    ) {
                        Text(
                            text = if (collapsed.value) "Ver todo" else "Colapsar",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Icon(
                            imageVector = if (!collapsed.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = "arrow",
                            modifier = Modifier
                                .size(28.dp)
                                .padding(start = 4.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
            // The info line shows only while open, and it counts every entry. For example, 3
            // entries read "Mostrando estado actual de 3 registros".
            AnimatedVisibility(visible = activityApoloModel.traceability.isNotEmpty() && !collapsed.value) {
                SimpleTextWithStartIcon(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Mostrando estado actual de ${activityApoloModel.traceability.size} registros",
                    icon = Icons.Outlined.Info,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    colorIcon = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    iconSize = 20
                )
            }
            // The status label and colour come from the activity's status. The name and date come
            // from the active entry, and orEmpty gives "" when there is no entry or no formatted
            // date.
            StatusHistoryItemMainPreview(
                modifier = Modifier.padding(top = 12.dp),
                activityStatus = activityApoloModel.status,
                lastTraceability = lastTraceability,
                name = lastTraceability?.fullName.orEmpty(),
                date = lastTraceability?.createdAtMillis?.convertToTimeFormatDayMonthHourMinute()
                    .orEmpty(),
                onPreviewEvidenceClick = onPreviewEvidenceClick
            )
            // Past entries are shown whenever the card is expanded, whatever the activity status.
            AnimatedVisibility(
                visible = !collapsed.value && activityApoloModel.traceability.isNotEmpty()
            ) {
                Column {
                    // Keeps the non-active entries in the reverse of the traceability order. For
                    // example, [A(active), B, C] lists C and then B.
                    val traceabilities = activityApoloModel.traceability
                        .filter { !it.isActive }
                        .reversed()
                    traceabilities.forEach { traceability ->
                        StatusHistoryItemRowPreview(
                            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                            traceability = traceability,
                        )
                    }
                }
            }
            // Collapsed
            AnimatedVisibility(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                visible = hasMultiple && collapsed.value
            ) {
                // Setting collapsed to false opens the list and also hides this button, because
                // the button requires collapsed to be true.
                Button(
                    onClick = { collapsed.value = false }
                ) {
                    // The count is size − 1 for two or more entries and size otherwise. For
                    // example, 5 entries read "Ver 4 registros anteriores".
                    Text(
                        "Ver ${
                            if (activityApoloModel.traceability.size >= 2) {
                                activityApoloModel.traceability.size - 1
                            } else {
                                activityApoloModel.traceability.size
                            }
                        } registros anteriores"
                    )
                }
            }
        }
    }
}

// Titulo de la tarjeta de historial de actividad
@Composable
private fun StatusHistoryPreviewTitle(modifier: Modifier = Modifier) {
    // Draws the history icon and the bold "Historial de estados" title in the primary colour. It
    // fills whatever width the caller's modifier gives it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.History,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .padding(
                    end = 4.dp
                ),
            tint = MaterialTheme.colorScheme.primary
        )

        Text(
            text = "Historial de estados",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Draws the current entry: the activity status with an "Actual" pill, then the name, the Pending
 * label and the date. Beneath them comes a strip of tappable evidence tiles taken from
 * lastTraceability, which is used only for its evidences.
 */
@Composable
private fun StatusHistoryItemMainPreview(
    modifier: Modifier = Modifier,
    activityStatus: ActivityStatusApoloCatalog,
    lastTraceability: ActivityTraceabilityApoloModel? = null,
    name: String,
    date: String,
    onPreviewEvidenceClick: (FileDetail) -> Unit = {},
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // Both indicator colours come from the same status; the current entry draws only its dot,
        // with no connecting line.
        TimelineIndicator(
            modifier = Modifier.padding(top = 8.dp, end = 8.dp),
            dotColor = getColorByStatus(activityStatus),
            lineColor = getColorByStatus(activityStatus),
            isShowTimeLineIndicator = false
        )
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bold label is the activity's status, not the active entry's own status.
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = activityStatus.status,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The pill's background is the status colour at half alpha, and its text uses the
                // full colour.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = getColorByStatus(activityStatus).copy(alpha = 0.5f)
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        text = "Actual",
                        color = getColorByStatus(activityStatus),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column() {
                    // A blank name, including the empty string produced when there is no active
                    // entry, drops the line entirely.
                    if (name.isNotBlank()) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = name,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // PendingBadge is an AnimatedVisibilityScope extension, so it must be called
                    // here. It shows only when the activity status is Pending.
                    AnimatedVisibility(visible = activityStatus == ActivityStatusApoloCatalog.Pending) {
                        PendingBadge()
                    }
                    Text(
                        text = date,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // The == true comparison makes a null entry or null evidences count as hidden.
            AnimatedVisibility(visible = lastTraceability?.evidences?.isNotEmpty() == true) {
                lastTraceability?.evidences?.let { evidences ->
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each evidence is keyed by its localId, and lazy-list keys must be
                        // unique.
                        items(
                            evidences,
                            key = { evidence ->
                                evidence.localId
                            }
                        ) { evidence ->
                            if (!evidence.fileUri.isNullOrBlank()) {
                                // This branch runs only for an evidence with a non-blank fileUri;
                                // the others keep their key but draw nothing. The FileDetail has
                                // size 0 and an empty extension. displayName is the text after the
                                // last '/', for example "files/photo.jpg" becomes "photo.jpg", and
                                // a path without '/' is used whole.
                                ItemEvidenceSmall(
                                    modifier = Modifier.clickable {
                                        // The local file goes on as the preview uri, named after
                                        // its last path segment.
                                        onPreviewEvidenceClick(
                                            FileDetail(
                                                uri = (evidence.fileUri ?: "").toUri(),
                                                size = 0L,
                                                extension = "",
                                                displayName = (evidence.fileUri ?: "").substringAfterLast('/'),
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one past entry with its own status as plain text. The entry's status also sets the dot and
 * line colours.
 */
@Composable
private fun StatusHistoryItemRowPreview(
    modifier: Modifier = Modifier,
    traceability: ActivityTraceabilityApoloModel,
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // A past entry draws its dot with the connecting line, as against the dot alone used for
        // the current entry.
        TimelineIndicator(
            modifier = Modifier.padding(top = 8.dp, end = 8.dp),
            dotColor = getColorByStatus(traceability.status),
            lineColor = getColorByStatus(traceability.status),
            isShowTimeLineIndicator = true
        )

        Column() {
            Text(
                text = traceability.status.status,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column() {
                    // A null fullName skips the name line. A non-null one still has to pass
                    // isNoEmptyOrNull.
                    traceability.fullName?.let { fullName ->
                        if (fullName.isNoEmptyOrNull()) {
                            Text(
                                modifier = Modifier.padding(top = 2.dp),
                                text = fullName,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // PendingBadgeRow needs this scope and appears only when this entry's own
                    // status is Pending.
                    AnimatedVisibility(visible = traceability.status == ActivityStatusApoloCatalog.Pending) {
                        PendingBadgeRow()
                    }
                    // The date uses convertToDateFormat, not the day-month-hour-minute format used
                    // for the current entry.
                    Text(
                        text = traceability.createdAtMillis.convertToDateFormat(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
