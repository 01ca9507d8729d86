/*
 * Renders the collaborators' activity report from a ReportCollaboratorsViewState supplied by the
 * caller; the screen keeps no state of its own. One lazy list shows a title, three status
 * counters, a loading bar, then either an empty card or the number of types, and finally a header
 * plus one card per activity for each activity-type group. Every item carries a string key built
 * from a fixed name, the type id or the activity id, and these keys must not repeat across the
 * list. Taps go up through onNavigate with the activity id, and back goes through onBack.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.extensions.formatChatFullDate
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorActivityUi
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewState
import com.global.imac.global360.ui.components.text.TagChip
import com.global.imac.global360.ui.screens.apolo.component.getColorByStatus
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * Report of the activities of the user's collaborators: how many are pending, in progress and
 * completed, and every activity grouped by activity type. A tap on an activity calls onNavigate
 * with its id, to open its read-only preview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActividadesColaboradoresScreen(
    state: ReportCollaboratorsViewState,
    onBack: () -> Unit,
    onNavigate: (Long) -> Unit,
) {
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ComposableSingletonsReportCollaboratorsScreenKt.emptyTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = ComposableSingletonsReportCollaboratorsScreenKt.backIcon
                    )
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Fixed names keep these keys apart from the group and activity keys, which use the
            // type_ and activity_ prefixes.
            item(key = "report_title") {
                Text(
                    text = "Actividades de colaboradores",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // The counts come precomputed from the state. Each counter uses the same status colour
            // as the matching activity chips, with Started shown as in progress.
            item(key = "report_counts") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    StatusCounter(
                        modifier = Modifier.weight(1f),
                        label = "Pendientes",
                        count = state.pendingCount,
                        color = getColorByStatus(ActivityStatusApoloCatalog.Pending)
                    )
                    StatusCounter(
                        modifier = Modifier.weight(1f),
                        label = "En progreso",
                        count = state.inProgressCount,
                        color = getColorByStatus(ActivityStatusApoloCatalog.Started)
                    )
                    StatusCounter(
                        modifier = Modifier.weight(1f),
                        label = "Completadas",
                        count = state.completedCount,
                        color = getColorByStatus(ActivityStatusApoloCatalog.Completed)
                    )
                }
            }

            // The bar is a separate item inserted only while loading, so it appears between the
            // counters and the groups.
            if (state.isLoading) {
                item(key = "report_loading") {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }

            // With no groups, the empty card appears only after loading ends, so a first load
            // shows only the progress bar. With groups, the type count line is shown instead.
            if (state.groupedByType.isEmpty()) {
                if (!state.isLoading) {
                    item(key = "report_empty") {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            content = ComposableSingletonsReportCollaboratorsScreenKt.noActivitiesText
                        )
                    }
                }
            } else {
                item(key = "report_types") {
                    // The number comes from state.activityTypesCount, not from the size of
                    // groupedByType.
                    Text(
                        text = "${state.activityTypesCount} tipos de actividad",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // Each group is destructured by position into type id, type name and activities, so
            // the component order of the group type matters. A group adds one header item followed
            // by its activities; for example, a group of 3 activities adds 4 items.
            state.groupedByType.forEach { group ->
                val (activityTypeId, activityTypeName, activities) = group
                // The header key uses the type id, so every group needs a distinct id, because
                // LazyColumn rejects duplicate keys at runtime.
                item(key = "type_$activityTypeId") {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = activityTypeName,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The count at the right is the size of this group's activity list.
                        Text(
                            text = activities.size.toString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
                // The activity's first component is both part of its key and the Long passed to
                // onNavigate, so an activity may appear in only one group without its key
                // repeating.
                items(activities, key = { activity -> "activity_${activity.component1()}" }) { activity ->
                    CollaboratorActivityCard(
                        activity = activity,
                        onClick = { onNavigate(activity.component1()) }
                    )
                }
            }
        }
    }
}

/**
 * One status tile: the count in the status colour on a 10% tint of that colour, with the label
 * underneath.
 */
@Composable
private fun StatusCounter(
    modifier: Modifier,
    label: String,
    count: Int,
    color: Color
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.1f))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = count.toString(),
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * One collaborator's activity: who, their id label, status, date and sub-activity count.
 */
@Composable
private fun CollaboratorActivityCard(
    activity: ReportCollaboratorActivityUi,
    onClick: () -> Unit
) {
    // Destructured by position, with the first and fourth components skipped; these local names
    // depend on the component order of ReportCollaboratorActivityUi.
    val (_, collaboratorName, collaboratorIdLabel, _, status, statusText, dateMillis,
        subactivitiesCount) = activity
    // A single status colour drives the chip: half opacity as its background and full strength for
    // its text.
    val statusColor = getColorByStatus(status)
    // clickable covers the whole card and forwards taps to onClick, which the screen maps to
    // onNavigate with this activity's id.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = collaboratorName,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                TagChip(
                    text = statusText,
                    containerColor = statusColor.copy(alpha = 0.5f),
                    contentColor = statusColor
                )
            }
            Text(
                text = collaboratorIdLabel,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The millisecond date is formatted by the app's formatChatFullDate extension.
                Text(
                    text = dateMillis.formatChatFullDate(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                // The sub-activity count turns success green only for Completed; every other
                // status uses the neutral variant colour.
                Text(
                    text = "$subactivitiesCount subactividades",
                    color = if (status == ActivityStatusApoloCatalog.Completed) {
                        LocalCustomColors.current.successGreen
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
