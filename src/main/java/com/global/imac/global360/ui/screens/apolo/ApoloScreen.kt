/*
 * Builds the Apolo home tab and the pieces it is drawn from. A pull-to-refresh lazy list shows a
 * title, a row of feature shortcuts, and then either a notice or the filter chips, an empty notice
 * and the activity cards. Every value comes in as a parameter and every user action leaves through
 * a callback, so none of these composables remembers state of its own. FilterItem draws one filter
 * chip and ActivityCard draws one activity card. The private helpers draw a card's info line, a
 * shortcut button and a centred notice.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AutoAwesomeMotion
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.extensions.formatChatFullDate
import com.global.imac.global360.domain.models.apolo.activity.ActivityFilterStatus
import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.global360.ui.screens.apolo.component.getColorByStatus
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

/**
 * Apolo tab of the home: shortcuts to the features the user has (substitutes, price-change report,
 * collaborators report), the status filter chips and the filtered activity list. Pulling down calls
 * onRefresh; a tap on an activity calls onSelectActivity with it.
 *
 * hasActivities tells whether the user works activities at all; without it only the shortcuts and a
 * notice are shown. bottomPadding keeps the last item clear of the floating toolbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApoloScreen(
    modifier: Modifier = Modifier,
    bottomPadding: Dp,
    filteredActivities: List<ActivityApoloModel>,
    allFilters: List<ActivityFilterStatus>,
    hasSubstituteManagementFeature: Boolean,
    hasReportChangePriceFeature: Boolean,
    hasReportsCollaboratorsFeature: Boolean,
    hasActivities: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onSelectFilter: (FilterActivityStatus) -> Unit,
    onSelectActivity: (ActivityApoloModel) -> Unit,
    onGoToSubstituteManager: () -> Unit,
    onGoToReportChangePrice: () -> Unit,
    onGoToReportsCollaborators: () -> Unit,
) {
    // The refresh indicator follows isLoading rather than the pull gesture alone, so it also shows
    // while a load started elsewhere is running.
    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = isLoading,
        onRefresh = onRefresh
    ) {
        // The bottom content padding adds 16dp to the caller's bottomPadding so the last card
        // clears the toolbar with a margin. For example, a bottomPadding of 80dp gives 96dp of
        // bottom padding.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = bottomPadding + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A fixed key gives the title a stable identity, so list positions shift cleanly when
            // the items above the activities appear or vanish.
            item(key = "apolo_title") {
                Text(
                    text = "Actividades",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Shortcuts appear only for the features the user's role includes.
            if (hasSubstituteManagementFeature || hasReportChangePriceFeature || hasReportsCollaboratorsFeature) {
                item(key = "apolo_features") {
                    // Each present shortcut gets weight 1f, so the row is shared evenly. One
                    // shortcut fills the width, two take half each, and three take a third each.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (hasSubstituteManagementFeature) {
                            ApoloFeatureButton(
                                modifier = Modifier.weight(1f),
                                text = "Sustitutos",
                                icon = Icons.Default.PersonAddAlt1,
                                onClick = onGoToSubstituteManager
                            )
                        }
                        if (hasReportChangePriceFeature) {
                            ApoloFeatureButton(
                                modifier = Modifier.weight(1f),
                                text = "Cambios de precio",
                                icon = Icons.Default.BarChart,
                                onClick = onGoToReportChangePrice
                            )
                        }
                        if (hasReportsCollaboratorsFeature) {
                            ApoloFeatureButton(
                                modifier = Modifier.weight(1f),
                                text = "Colaboradores",
                                icon = Icons.Default.Groups,
                                onClick = onGoToReportsCollaborators
                            )
                        }
                    }
                }
            }

            // Without activities, only the notice follows the shortcuts. The filter chips, the
            // empty notice and the activity items are not added at all.
            if (!hasActivities) {
                item(key = "apolo_no_activities") {
                    ApoloNotice(text = "No tienes actividades asignadas en Apolo.")
                }
            } else {
                item(key = "apolo_filters") {
                    // The lambda destructures the chosen ActivityFilterStatus and forwards only
                    // its first component. onSelectFilter therefore receives a
                    // FilterActivityStatus, not the whole status with its count.
                    val filterItemContent = ApoloFilterItemContent(allFilters) { (filter) -> onSelectFilter(filter) }
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        // The chip items get a count and a content type but no key, so each chip
                        // is identified by its position in allFilters.
                        items(
                            count = allFilters.size,
                            contentType = ApoloItemsContentTypeMapper(ApoloItemsNullKey, allFilters)
                        ) { index ->
                            filterItemContent.invoke(this, index)
                        }
                    }
                }

                // The empty notice needs both an empty list and no load in progress. An empty list
                // during a refresh shows only the refresh indicator, not the empty message.
                if (filteredActivities.isEmpty() && !isLoading) {
                    item(key = "apolo_empty") {
                        ApoloNotice(text = "Sin actividades para el filtro seleccionado.")
                    }
                }

                val activityItemContent = ApoloActivityItemContent(filteredActivities, onSelectActivity)
                // Each activity's id is its lazy-list key, and LazyColumn rejects a key used
                // twice, so ids must be unique within filteredActivities.
                items(
                    count = filteredActivities.size,
                    key = { index -> filteredActivities[index].id },
                    contentType = ApoloActivityContentType(filteredActivities)
                ) { index ->
                    activityItemContent.invoke(this, index)
                }
            }
        }
    }
}

/**
 * Chip of one status filter with its activity count; highlighted when it is the active filter.
 */
@Composable
fun FilterItem(
    modifier: Modifier = Modifier,
    status: ActivityFilterStatus,
    onFilterSelected: (ActivityFilterStatus) -> Unit
) {
    // Destructuring takes the first three components of ActivityFilterStatus in order: the filter,
    // its activity count and whether it is the active filter.
    val (filter, activityCount, isActive) = status
    // The label joins the filter's value with its count in parentheses; a count of 3 ends the
    // label with "(3)". A click hands back the whole status, not only the filter.
    FilterChip(
        modifier = modifier,
        selected = isActive,
        onClick = { onFilterSelected(status) },
        label = { Text(text = "${filter.value} ($activityCount)") }
    )
}

/**
 * Summary card of one activity in the list: origin and status tags, type, date, description,
 * sub-activity count and, for a subordinate's activity, who it belongs to.
 */
@Composable
fun ActivityCard(
    modifier: Modifier = Modifier,
    activity: ActivityApoloModel
) {
    // One status colour feeds both the status chip's text and, at half alpha, its background.
    val statusColor = getColorByStatus(activity.status)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank assignment source is shown as "-" so the chip never renders empty.
                TagChip(
                    text = activity.assignmentSource.ifBlank { "-" },
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    leftIcon = Icons.Default.AutoAwesomeMotion
                )
                // When statusText is blank, the chip falls back to the status's own status string.
                TagChip(
                    text = activity.statusText.ifBlank { activity.status.status },
                    containerColor = statusColor.copy(alpha = 0.5f),
                    contentColor = statusColor
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = activity.activityType,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = activity.dateMillis.formatChatFullDate(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The description and the spacer above it are added together only for a non-blank
            // description, so an empty description leaves no gap. Long text is cut to two lines
            // with an ellipsis.
            if (activity.description.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = activity.description,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The sub-activity count is always shown, even at zero, for example "0
                // subactividades".
                ActivityCardInfo(
                    icon = Icons.AutoMirrored.Filled.List,
                    text = "${activity.subactivitiesCount} subactividades"
                )
                // The owner's name appears only when the activity is a subordinate's and the name
                // is not blank.
                if (activity.isSubordinate && activity.userFullName.isNotBlank()) {
                    ActivityCardInfo(
                        icon = Icons.Default.Person,
                        text = activity.userFullName
                    )
                }
            }
        }
    }
}

/**
 * Draws one icon-and-text line of the card. The icon has no content description, so accessibility
 * services read only the text, which is kept to one ellipsized line.
 */
@Composable
private fun ActivityCardInfo(icon: ImageVector, text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Draws a shortcut with the icon above its label. modifier has no default because each caller
 * passes a weight from the surrounding Row. The label is kept to one line because the buttons
 * share the row's width.
 */
@Composable
private fun ApoloFeatureButton(
    modifier: Modifier,
    text: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(imageVector = icon, contentDescription = null)
            Text(
                text = text,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Draws a centred info icon and message. The vertical padding of 24dp keeps the notice apart from
 * the items around it.
 */
@Composable
private fun ApoloNotice(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
