/*
 * Shows a read-only preview of one activity as an activity card, a paged and filterable list of
 * subactivities, and a status history. ActivityDetailPreviewApoloScreen decides who owns the
 * accordion state of the subactivity list. It then hands a resolved expanded id and a toggle to
 * PreviewContent, which lays the cards out in a scrolling column under a top bar with back and
 * sync actions. Loading more, filter changes and evidence previews pass straight through to the
 * subactivities card, and the caller keeps the data and reacts to those callbacks.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.ui.screens.apolo.component.ActivityCardPreviewView
import com.global.imac.global360.ui.screens.apolo.component.StatusHistoryPreviewCard
import com.global.imac.global360.ui.screens.apolo.component.SubActivitiesPreviewCard
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

@Composable
fun ActivityDetailPreviewApoloScreen(
    activityDetail: ActivityApoloModel?,
    subActivities: List<SubactivityApoloModel>,
    loadedSubActivitiesCount: Int,
    subActivitiesFilters: List<FilterActivityStatusApolo>,
    isLoadingSubActivities: Boolean,
    onLoadMoreSubActivities: () -> Unit,
    onSubActivityFilterSelected: (FilterActivityStatusApoloEnum) -> Unit,
    onBackClick: () -> Unit,
    onPreviewEvidence: (Long, Long) -> Unit,
    onRefreshClick: () -> Unit,
    expandedSubActivityId: Long? = null,
    onExpandToggle: ((Long) -> Unit)? = null
) {
    // Local accordion state (fallback when no external callbacks are provided)
    val localExpanded = rememberSaveable { mutableStateOf<Long?>(null) }
    // Picks the expanded id in three cases. When onExpandToggle is given, the caller owns the
    // state, so its id is used even when it is null. Without a callback, a non-null
    // expandedSubActivityId still wins. The saved local id applies only when both are absent. For
    // example, with no callback and expandedSubActivityId = 7, id 7 is shown whatever the local
    // state holds.
    val expandedIdToPass = if (onExpandToggle != null) expandedSubActivityId else if (expandedSubActivityId != null) expandedSubActivityId else localExpanded.value
    // Sends a tap either to the caller or to the local state. Locally, tapping the open id (5
    // while 5 is open) closes it back to null, and tapping any other id opens that one instead, so
    // at most one subactivity is expanded at a time.
    val toggleHandler: (Long) -> Unit = { id ->
        if (onExpandToggle != null) onExpandToggle(id) else localExpanded.value = if (localExpanded.value == id) null else id
    }

    // Passes the resolved id and handler rather than the raw parameters, so PreviewContent never
    // needs to know which side owns the accordion.
    PreviewContent(
        model = activityDetail,
        subActivities = subActivities,
        loadedSubActivitiesCount = loadedSubActivitiesCount,
        subActivitiesFilters = subActivitiesFilters,
        isLoadingSubActivities = isLoadingSubActivities,
        onLoadMoreSubActivities = onLoadMoreSubActivities,
        onSubActivityFilterSelected = onSubActivityFilterSelected,
        onPreviewEvidence = onPreviewEvidence,
        onBackClick = onBackClick,
        onRefreshClick = onRefreshClick,
        expandedSubActivityId = expandedIdToPass,
        onExpandToggle = toggleHandler
    )
}

/**
 * Every parameter except the accordion pair has a default, which lets the preview render this with
 * no data. The expanded id and its toggle must always be passed explicitly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreviewContent(
    model: ActivityApoloModel? = null,
    subActivities: List<SubactivityApoloModel> = emptyList(),
    loadedSubActivitiesCount: Int = 0,
    subActivitiesFilters: List<FilterActivityStatusApolo> = emptyList(),
    isLoadingSubActivities: Boolean = false,
    onLoadMoreSubActivities: () -> Unit = {},
    onSubActivityFilterSelected: (FilterActivityStatusApoloEnum) -> Unit = {},
    onPreviewEvidence: (Long, Long) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    expandedSubActivityId: Long?,
    onExpandToggle: (Long) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Actividad")
                },
                navigationIcon = {
                    TextButton(onClick = onBackClick) {
                        Text("Volver")
                    }
                },
                actions = {
                    FilledIconButton(
                        onClick = onRefreshClick
                    ) {
                        Text("Sincronizar", color = Color.White)
                    }
                },
            )
        }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The activity card is always drawn, even when the model is null.
            ActivityCardPreviewView(modifier = Modifier.padding(bottom = 12.dp), activity = model)

            // The subactivities card appears only when the model reports at least one subactivity.
            // A null model or a null count falls back to 0 and hides the card. The total count
            // comes from the model, while the loaded count and the filter list come from the
            // caller.
            if ((model?.subactivitiesCount ?: 0) > 0) {
                SubActivitiesPreviewCard(
                    subactivities = subActivities,
                    subActivitiesFilters = subActivitiesFilters,
                    loadedSubActivitiesCount = loadedSubActivitiesCount,
                    totalSubActivitiesCount = model?.subactivitiesCount ?: 0,
                    isLoading = isLoadingSubActivities,
                    onLoadMore = onLoadMoreSubActivities,
                    onFilterSelected = onSubActivityFilterSelected,
                    onPreview = onPreviewEvidence,
                    expandedSubActivityId = expandedSubActivityId,
                    onExpandToggle = onExpandToggle
                )
            }

            // The history card needs a non-null, non-empty traceability list. The == true
            // comparison turns a null model or a null list into false, so nothing is drawn in that
            // case.
            if (model?.traceability?.isNotEmpty() == true) {
                StatusHistoryPreviewCard(
                    modifier = Modifier.padding(top = 12.dp),
                    activityApoloModel = model,
                    onPreviewEvidenceClick = { }
                )
            }
        }
    }
}

/**
 * Renders the layout with every default: a null activity and empty lists. Only the activity card
 * shows, and both conditional cards stay hidden.
 */
@Preview
@Composable
private fun ActivityDetailPreviewApoloScreenPreview() {
    PreviewContent(
        expandedSubActivityId = null,
        onExpandToggle = {},
    )
}
