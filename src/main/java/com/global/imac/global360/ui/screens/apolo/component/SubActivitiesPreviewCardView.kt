/*
 * Renders a read-only card of sub-activities, and every piece of state comes from the caller: the
 * list, the filter chips, the loaded and total counts, the loading flag and which item is
 * expanded. SubActivitiesPreviewCard lays out a header with the counts, the filter chips, one
 * SubActivityPreviewItem per sub-activity, a progress bar and a load-more button. Each item only
 * reports taps back through callbacks and changes nothing itself. Expansion is hoisted: the card
 * compares expandedSubActivityId with each id, so at most one item appears expanded, and nothing
 * changes unless the caller updates that id in onExpandToggle. The load-more button stays until
 * loadedSubActivitiesCount reaches totalSubActivitiesCount, so the caller must keep both counts
 * current after each onLoadMore.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

/**
 * Read-only list of an activity's sub-activities for the collaborators report: filter chips,
 * expandable items with their evidences, and paging. No evidence or finish actions; tapping an
 * evidence calls onPreview with (sub-activity id, evidence server id or local id).
 */
@Composable
fun SubActivitiesPreviewCard(
    modifier: Modifier = Modifier,
    subactivities: List<SubactivityApoloModel>,
    subActivitiesFilters: List<FilterActivityStatusApolo>,
    loadedSubActivitiesCount: Int,
    totalSubActivitiesCount: Int,
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    onFilterSelected: (FilterActivityStatusApoloEnum) -> Unit,
    onPreview: (Long, Long) -> Unit,
    expandedSubActivityId: Long?,
    onExpandToggle: (Long) -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.List,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Subactividades",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // Shows the caller's counts exactly as given, for example "10 de 25". Nothing here
                // checks them against subactivities.size.
                Text(
                    text = "$loadedSubActivitiesCount de $totalSubActivitiesCount",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // A chip tap only reports the chosen enum. Reloading subactivities and marking the
            // selected chip are left to whoever owns subActivitiesFilters.
            SubActivitiesFilterChips(
                filters = subActivitiesFilters,
                onFilterSelected = onFilterSelected
            )

            // The empty message waits for loading to finish. A filter that is still fetching shows
            // the progress bar below rather than a premature "no results" line.
            if (subactivities.isEmpty() && !isLoading) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = "Sin subactividades para el filtro seleccionado.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Each item is wrapped in key(subActivity.id), so its composition state follows the
            // sub-activity when the list is filtered or reordered. The same id also decides
            // expansion, so ids should be unique within the list.
            subactivities.forEach { subActivity ->
                key(subActivity.id) {
                    SubActivityPreviewItem(
                        subActivity = subActivity,
                        isExpanded = expandedSubActivityId == subActivity.id,
                        onExpandToggle = { onExpandToggle(subActivity.id) },
                        onPreview = onPreview
                    )
                }
            }

            // The bar sits below the current items, so the items already loaded stay visible
            // during a load-more.
            if (isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // The button is shown only while fewer items are loaded than the total. For example,
            // 10 of 25 gives "Cargar más (15 restantes)", and a total of 0 hides it. It is
            // disabled while isLoading, so onLoadMore cannot fire again mid-load.
            if (loadedSubActivitiesCount < totalSubActivitiesCount) {
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !isLoading,
                    onClick = onLoadMore
                ) {
                    Text(text = "Cargar más (${totalSubActivitiesCount - loadedSubActivitiesCount} restantes)")
                }
            }
        }
    }
}

/**
 * Draws one sub-activity as a tappable card with no state of its own. Whether it is expanded
 * depends only on isExpanded from the parent, and a tap anywhere in the body calls onExpandToggle.
 */
@Composable
private fun SubActivityPreviewItem(
    subActivity: SubactivityApoloModel,
    isExpanded: Boolean,
    onExpandToggle: () -> Unit,
    onPreview: (Long, Long) -> Unit
) {
    val customColors = LocalCustomColors.current
    // Expanded items switch to surfaceVariant, which sets them apart from collapsed ones that use
    // surface.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isExpanded) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.surface
            }
        ),
        border = CardDefaults.outlinedCardBorder()
    ) {
        // clickable comes before padding, so the padded edge of the card also toggles expansion.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onExpandToggle)
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = subActivity.subactivity,
                    color = if (subActivity.isCompleted) customColors.successGreen else MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The completed badge and the read-only chip fade in and out purely from their two
                // flags, and both can show at the same time.
                AnimatedVisibility(
                    visible = subActivity.isCompleted,
                    content = `ComposableSingletons$SubActivitiesPreviewCardKt`.completedBadge
                )
                AnimatedVisibility(
                    visible = subActivity.readonly,
                    content = `ComposableSingletons$SubActivitiesPreviewCardKt`.readOnlyChip
                )
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = if (isExpanded) "Contraer" else "Expandir",
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            // A blank detail is skipped entirely. Otherwise a collapsed item clips it to two lines
            // and an expanded one shows every line.
            if (subActivity.detail.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = subActivity.detail,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = if (isExpanded) Int.MAX_VALUE else 2
                )
            }

            if (isExpanded) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The counter appears only when evidence is required. It compares
                    // uploadedEvidences.size with amountEvidence, but its colour comes from
                    // hasRequiredEvidences. So "2 de 3" turns green only if that flag says the
                    // requirement is met.
                    if (subActivity.requireEvidence) {
                        Text(
                            text = "Evidencias: ${subActivity.uploadedEvidences.size} de ${subActivity.amountEvidence}",
                            color = if (subActivity.hasRequiredEvidences) customColors.successGreen else MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // This checks the full evidences list rather than uploadedEvidences, so an
                    // item can read "Evidencias: 0 de 2" above thumbnails of evidences that are
                    // not yet uploaded.
                    if (subActivity.evidences.isEmpty()) {
                        Text(
                            text = "Sin evidencias registradas.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        // Thumbnails scroll sideways inside the card, so any number of evidences
                        // keeps the item at one row of height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // A thumbnail tap sends the sub-activity id plus the evidence's
                            // serverId, falling back to localId when serverId is null. The
                            // thumbnail itself receives onPreview = null, so the preview is
                            // reached through onClick.
                            subActivity.evidences.forEach { evidence ->
                                SubActivityEvidenceThumbnail(
                                    evidence = evidence,
                                    onClick = {
                                        onPreview(subActivity.id, evidence.serverId ?: evidence.localId)
                                    },
                                    onPreview = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
