/*
 * Renders an activity's status history card with three parts: a header that has a toggle, the
 * current status entry, and a timeline of past traceability entries that can be opened and closed.
 * StatusHistoryCard takes the active traceability entry as the current one and hands it to
 * StatusHistoryItemMain. It passes each non-active entry to StatusHistoryItem. Both row builders
 * place a TimelineIndicator beside their text and colour it through getColorByStatus. One
 * remembered boolean controls the header toggle, the info line, the past list and the bottom
 * button together, so all four change at the same moment. Evidence taps in the current entry go up
 * through onPreviewEvidenceClick.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.extensions.convertToDateFormat
import com.global.imac.global360.core.extensions.convertToTimeFormatDayMonthHourMinute
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.core.extensions.isNoEmptyOrNull
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import com.global.imac.libdata360.utils.FileDetail

/**
 * Builds the card from activityApoloModel.status and activityApoloModel.traceability. The header
 * toggle and the bottom button both write the same local state, so the info line, the past list
 * and the button open and close as one unit.
 */
@Composable
fun StatusHistoryCard(
    modifier: Modifier = Modifier,
    activityApoloModel: ActivityApoloModel,
    onPreviewEvidenceClick: (FileDetail) -> Unit = {}
) {
    // Starts as true. While it is true, the past entries and the info line stay hidden and the
    // "registros anteriores" button shows; setting it to false opens the list. The remember has no
    // key, so the value survives recomposition even when a different activityApoloModel is passed
    // in.
    var isAllStatusViewExpanded by remember { mutableStateOf(true) }
    // If several entries are active, only the first one is shown as current. If none is active,
    // this is null: the name and date become empty strings, but the status label still comes from
    // activityApoloModel.status.
    val currentStatus = activityApoloModel.traceability.firstOrNull { it.isActive }
    // True only with two or more entries. For example, 3 entries give true, and 1 or 0 give false.
    // This value gates both the header toggle and the bottom button, so a card with a single entry
    // offers no control to open its list.
    val shouldShowToggleButton =
        activityApoloModel.traceability.isNotEmpty() && activityApoloModel.traceability.size > 1

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        shape = RoundedCornerShape(16.dp)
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
                StatusHistoryTitle(
                    modifier = Modifier.weight(1f)
                )

                // The toggle fades in and out as the entry count crosses two.
                AnimatedVisibility(
                    visible = shouldShowToggleButton
                ) {

                    // Flips the shared state.
                    TextButton(
                        onClick = {
                            isAllStatusViewExpanded = !isAllStatusViewExpanded
                        },
                        modifier = Modifier.weight(0.4f)
                    ) {
                        Text(
                            text = if (isAllStatusViewExpanded) "Ver todo" else "Colapsar",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall,
                        )

                        // The arrow points down while the list is closed and up while it is open.
                        Icon(
                            imageVector = if (!isAllStatusViewExpanded) {
                                Icons.Filled.KeyboardArrowUp
                            } else {
                                Icons.Filled.KeyboardArrowDown
                            },
                            contentDescription = "arrow",
                            modifier = Modifier
                                .size(28.dp)
                                .padding(start = 4.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }

            }
            // The info line shows only while the list is open. Its count is the full traceability
            // size, including the current entry; for example, 4 entries read "Mostrando estado
            // actual de 4 registros".
            AnimatedVisibility(
                visible = activityApoloModel.traceability.isNotEmpty() && !isAllStatusViewExpanded
            ) {
                SimpleTextWithStartIcon(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Mostrando estado actual de ${activityApoloModel.traceability.size.toString()} registros",
                    icon = Icons.Outlined.Info,
                    colorIcon = MaterialTheme.colorScheme.onSurfaceVariant,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    iconSize = 20
                )
            }

            // The current entry takes its status text and colour from the activity's own status,
            // not from the active entry's status. Only the name, the date and the evidences come
            // from currentStatus, and the null-safe chain turns a missing entry into an empty
            // date.
            StatusHistoryItemMain(
                modifier = Modifier.padding(top = 12.dp),
                activityStatus = activityApoloModel.status,
                lastTraceability = currentStatus,
                name = currentStatus?.fullName.orEmpty(),
                date = currentStatus?.createdAtMillis?.convertToTimeFormatDayMonthHourMinute()
                    ?.toString().orEmpty(),
                onPreviewEvidenceClick = onPreviewEvidenceClick
            )

            // The history list shows whenever the user has opened it, whatever the activity status.
            AnimatedVisibility(
                visible = !isAllStatusViewExpanded
                        && activityApoloModel.traceability.isNotEmpty(),
            ) {
                Column {
                    // The past list holds every non-active entry, in the reverse of the
                    // traceability order. For example, [A, B, C(active)] shows B and then A.
                    activityApoloModel.traceability.filter { !it.isActive }.reversed().forEach { traceability ->
                        StatusHistoryItem(
                            modifier = Modifier.padding(
                                top = 12.dp,
                                bottom = 8.dp
                            ),
                            traceability = traceability
                        )
                    }
                }

            }

            // Shows only while the list is closed and there are two or more entries. Pressing it
            // sets the state to false, which opens the list and hides the button, because the
            // button's own visibility needs the state to be true.
            AnimatedVisibility(
                visible = shouldShowToggleButton && isAllStatusViewExpanded,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                Button(
                    onClick = {
                        isAllStatusViewExpanded = false
                    }
                ) {
                    // The count is size − 1 for two or more entries and size otherwise. Since the
                    // button appears only with more than one entry, 4 entries read "Ver 3
                    // registros anteriores" and 2 entries read "Ver 1 registros anteriores".
                    Text(
                        text = "Ver ${if (activityApoloModel.traceability.size >= 2) activityApoloModel.traceability.size - 1 else activityApoloModel.traceability.size} registros anteriores"
                    )
                }
            }

        }
    }
}

/**
 * Draws a history icon followed by the bold title in the primary colour. The caller's weight(1f)
 * modifier gives this title the row space to the left of the toggle.
 */
@Composable
private fun StatusHistoryTitle(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.History,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .padding(end = 4.dp),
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
 * Draws the current-entry row. activityStatus supplies the label, the "Actual" pill and the
 * colours. lastTraceability supplies only the evidences. name and date arrive already formatted,
 * and an empty name is dropped.
 */
@Composable
private fun StatusHistoryItemMain(
    modifier: Modifier = Modifier,
    activityStatus: ActivityStatusApoloCatalog,
    lastTraceability: ActivityTraceabilityApoloModel? = null,
    name: String,
    date: String,
    onPreviewEvidenceClick: (FileDetail) -> Unit = {}
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height. That gives the
    // indicator column a bounded height to fill, one that matches the text column beside it.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // isShowTimeLineIndicator is false, so the current entry draws its dot with no connecting
        // line below it.
        TimelineIndicator(
            modifier = Modifier.padding(
                top = 8.dp,
                end = 8.dp
            ),
            dotColor = getColorByStatus(activityStatus),
            lineColor = getColorByStatus(activityStatus),
            isShowTimeLineIndicator = false
        )

        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = activityStatus.status,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The pill's background is the status colour at half alpha, and its text uses the
                // full colour. For example, Rejected uses the theme's error colour for both.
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
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    // A blank name, which includes the empty string produced when there is no
                    // active entry, drops the name line entirely.
                    if (name.isNotBlank()) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = name,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // pendingLabel is an AnimatedVisibilityScope extension, so it has to stay
                    // inside this block. It appears between the name and the date only when the
                    // activity status is Pending.
                    AnimatedVisibility(
                        visible = activityStatus == ActivityStatusApoloCatalog.Pending
                    ) {
                        pendingLabel()
                    }

                    Text(
                        text = date,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // False when there is no current entry, or when its evidences are null or empty.
            val shouldShowEvidence = lastTraceability?.evidences?.isNotEmpty() ?: false
            AnimatedVisibility(visible = shouldShowEvidence) {
                // Reads the evidences again inside the content to get a non-null list for the
                // LazyRow.
                lastTraceability?.evidences?.let { attachments ->
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each evidence is keyed by its localId. Keys in a Compose lazy list must
                        // be unique, so two evidences that share a localId break this row. The
                        // item at each index is drawn by calling what StatusHistoryCardItemContent
                        // returns, passing the whole list and the click callback.
                        items(
                            count = attachments.size,
                            key = { index -> attachments[index].localId }
                        ) { index ->
                            StatusHistoryCardItemContent(
                                attachments,
                                onPreviewEvidenceClick
                            )(this, index)
                        }
                    }
                }
            }
        }

    }
}


/**
 * Draws one past entry. It uses the entry's own status for the text and colours, it is not bold,
 * and it draws the connecting line. Its date goes through convertToDateFormat instead of the
 * day-month-hour-minute format used for the current entry.
 */
@Composable
private fun StatusHistoryItem(
    modifier: Modifier = Modifier,
    traceability: ActivityTraceabilityApoloModel
) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        TimelineIndicator(
            modifier = Modifier.padding(
                top = 8.dp,
                end = 8.dp
            ),
            dotColor = getColorByStatus(traceability.status),
            lineColor = getColorByStatus(traceability.status),
            isShowTimeLineIndicator = true
        )

        Column {
            Text(
                text = traceability.status.status,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    // The name line appears only when isNoEmptyOrNull accepts fullName.
                    if (traceability.fullName.isNoEmptyOrNull()) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = traceability.fullName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // pendingBadge needs this AnimatedVisibilityScope and shows only for a past
                    // entry whose own status is Pending.
                    AnimatedVisibility(
                        visible = traceability.status == ActivityStatusApoloCatalog.Pending
                    ) {
                        pendingBadge()
                    }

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

/**
 * Draws a 10 dp dot in dotColor. Below it, when isShowTimeLineIndicator is true, it draws a 2 dp
 * line in lineColor. Both cards' rows use it.
 */
@Composable
fun TimelineIndicator(
    modifier: Modifier = Modifier,
    dotColor: Color,
    lineColor: Color,
    isShowTimeLineIndicator: Boolean
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(dotColor, CircleShape)
        )

        // The line fills the height left under the dot. It therefore reaches the bottom of the row
        // only when the parent gives it a bounded height, which the rows do through
        // IntrinsicSize.Min.
        if (isShowTimeLineIndicator) {
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .fillMaxHeight()
                    .background(lineColor)
            )
        }
    }
}

/**
 * Maps an activity status to a colour. The when has no else, so it covers every catalog value, and
 * a new value must get a branch before this compiles. Pending and Unknown share onSurfaceVariant,
 * Resumed and Started share one custom colour, and Completed and Approved share successGreen. It
 * reads LocalCustomColors, so it can only be called during composition.
 */
@Composable
fun getColorByStatus(activityStatus: ActivityStatusApoloCatalog): Color {
    val localCustomColors = LocalCustomColors.current
    return when (activityStatus) {
        ActivityStatusApoloCatalog.Pending ->
            MaterialTheme.colorScheme.onSurfaceVariant

        ActivityStatusApoloCatalog.Resumed,
        ActivityStatusApoloCatalog.Started ->
            localCustomColors.videoItemChatColor

        ActivityStatusApoloCatalog.Paused ->
            MaterialTheme.colorScheme.primary

        ActivityStatusApoloCatalog.Completed,
        ActivityStatusApoloCatalog.Approved ->
            localCustomColors.successGreen

        ActivityStatusApoloCatalog.Rejected ->
            MaterialTheme.colorScheme.error

        ActivityStatusApoloCatalog.Unknown ->
            MaterialTheme.colorScheme.onSurfaceVariant
    }
}

/**
 * The subactivity overload gives colours of their own only to Pending (onSurfaceVariant) and
 * Completed (successGreen). Every other value falls through to primary.
 */
@Composable
fun getColorByStatus(activityStatus: SubactivityStatusApoloCatalog): Color {
    val localCustomColors = LocalCustomColors.current
    return when (activityStatus) {
        SubactivityStatusApoloCatalog.Pending ->
            MaterialTheme.colorScheme.onSurfaceVariant

        SubactivityStatusApoloCatalog.Completed ->
            localCustomColors.successGreen

        else ->
            MaterialTheme.colorScheme.primary
    }
}


/**
 * The preview draws only placeholder text, not the card.
 */
@Preview
@Composable
private fun StatusHistoryCardPreview() {
    Text("Preview no disponible")
}
