/*
 * Draws the detail screen of one Apolo activity from state passed in by the caller, with every
 * action going back out through callbacks. The only state it remembers itself is the image being
 * previewed. Both the sub-activities card and the status history card write to that state, and an
 * overlay drawn over the whole screen shows it. A lifecycle resume effect runs the caller's
 * post-return check each time the screen comes back to the foreground.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.ui.components.multimedia.photos.ImagePreviewOverlay
import com.global.imac.global360.ui.screens.apolo.component.ActivityCardView
import com.global.imac.global360.ui.screens.apolo.component.StatusHistoryCard
import com.global.imac.global360.ui.screens.apolo.component.SubActivitiesCard
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

/**
 * Detail of an activity the user works on: the activity card with its controls (start, pause,
 * resume, complete, request support), the sub-activities with their evidences and actions, and the
 * status history.
 *
 * totalSubActivitiesCount is how many sub-activities are loaded so far; the activity's own
 * subactivitiesCount is the total the paging runs to. Every control goes through
 * onPreConfirmActivityControl, which asks for confirmation first.
 *
 * Each time the screen resumes, onCheckSubActivityStatusAfterReturn is called, so a return from the
 * evidence form by system back is handled as well; the check does nothing when no sub-activity is
 * out for evidence.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityDetailApoloScreen(
    activity: ActivityApoloModel?,
    subActivities: List<SubactivityApoloModel>,
    totalSubActivitiesCount: Int,
    subActivitiesFilters: List<FilterActivityStatusApolo>,
    isLoadingSubActivities: Boolean,
    onPreConfirmActivityControl: (ActivityApoloControl) -> Unit,
    onRequestSupport: (Long) -> Unit,
    onSubActivityFinished: (Long) -> Unit,
    onLoadMoreActivities: () -> Unit,
    onFilterSubActivities: (FilterActivityStatusApoloEnum) -> Unit,
    onBack: () -> Unit,
    onEvidence: (Long) -> Unit,
    onEvidenceDetail: (Long, Long) -> Unit,
    onRefresh: () -> Unit,
    onToggleSubActivityExpand: (Long) -> Unit,
    onClearScrollToSubActivity: () -> Unit,
    onCheckSubActivityStatusAfterReturn: () -> Unit,
    expandedSubActivityId: Long?,
    scrollToSubActivityId: Long?,
) {
    // Image shown full screen from a sub-activity evidence; null when no preview is open.
    var previewImage by remember { mutableStateOf<String?>(null) }

    // With Unit as its key, the effect is not restarted when parameters change. It runs on each
    // resume, including the first one after the screen appears.
    LifecycleResumeEffect(Unit) {
        onCheckSubActivityStatusAfterReturn()
        // LifecycleResumeEffect requires a pause-or-dispose block, and here it has nothing to
        // undo.
        onPauseOrDispose { }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$ActivityDetailApoloScreenKt`.emptyTitle,
                navigationIcon = {
                    TextButton(
                        onClick = onBack,
                        content = `ComposableSingletons$ActivityDetailApoloScreenKt`.backButtonContent
                    )
                },
                actions = {
                    IconButton(
                        onClick = onRefresh,
                        content = `ComposableSingletons$ActivityDetailApoloScreenKt`.refreshIcon
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The activity card is always drawn and receives the activity even while it is null.
            // Support requests and controls pass straight through to the callbacks.
            ActivityCardView(
                activity = activity,
                onActivityRequestSupport = onRequestSupport,
                onActivityControl = onPreConfirmActivityControl
            )

            // The sub-activities card needs a loaded activity with at least one sub-activity. It
            // gets both the loaded count and the total; for example, 10 loaded of 25 tells it more
            // pages remain for onLoadMore.
            if (activity != null && activity.subactivitiesCount > 0) {
                SubActivitiesCard(
                    activity = activity,
                    subactivities = subActivities,
                    subActivitiesFilters = subActivitiesFilters,
                    loadedSubActivitiesCount = totalSubActivitiesCount,
                    totalSubActivitiesCount = activity.subactivitiesCount,
                    isLoading = isLoadingSubActivities,
                    onLoadMore = onLoadMoreActivities,
                    onFilterSelected = onFilterSubActivities,
                    onEvidence = onEvidence,
                    onEvidenceDetail = onEvidenceDetail,
                    onSubActivityFinished = onSubActivityFinished,
                    onPreviewEvidence = { image -> previewImage = image },
                    expandedSubActivityId = expandedSubActivityId,
                    onExpandToggle = onToggleSubActivityExpand,
                    scrollToSubActivityId = scrollToSubActivityId,
                    onClearScrollToSubActivity = onClearScrollToSubActivity
                )
            }

            // The history card appears only when the activity has traceability entries. A tapped
            // evidence file is previewed by its URI converted to text.
            if (activity != null && activity.traceability.isNotEmpty()) {
                StatusHistoryCard(
                    activityApoloModel = activity,
                    onPreviewEvidenceClick = { file -> previewImage = file.uri.toString() }
                )
            }
        }
    }

    // The overlay is placed after the Scaffold so it draws on top of it. Only one image is
    // previewed at a time, a new preview replaces the current one, and dismissing resets the state
    // to null.
    previewImage?.let { image ->
        ImagePreviewOverlay(
            url = image,
            onDismiss = { previewImage = null }
        )
    }
}
