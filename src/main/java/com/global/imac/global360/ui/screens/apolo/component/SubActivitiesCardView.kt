/*
 * Builds the sub-activities card for an activity: a header with loaded and total counts, status
 * filter chips, one bordered, tappable item per sub-activity, a progress bar and a paging button.
 * SubActivitiesCard works out once whether the activity can be worked on. For each item it then
 * derives the open, missing-evidence, capture and finish values and passes them positionally into
 * SubActivitiesCardItemLambda, whose result is invoked with the item's ColumnScope. Expansion,
 * filtering, paging and scrolling are all owned by the caller: the card only reads the ids and
 * counts it is given and reports taps back through the callbacks. Each item registers a
 * BringIntoViewRequester in a shared map keyed by sub-activity id, which the scroll effect looks
 * up when scrollToSubActivityId changes. SubActivitiesFilterChips and SubActivityEvidenceThumbnail
 * are internal so other cards can reuse them.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.global360.ui.theme.CustomColors
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * Sub-activities of the activity being worked on: status filter chips, one expandable item per
 * loaded sub-activity with its evidences and actions, and a "load more" button while fewer than
 * totalSubActivitiesCount are loaded.
 *
 * Evidence and finish actions are offered only while the activity can be worked on: started or
 * resumed, or still pending when it does not require a start. Read-only and completed
 * sub-activities never offer them.
 *
 * scrollToSubActivityId brings that item into view once, then onClearScrollToSubActivity is called.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SubActivitiesCard(
    modifier: Modifier = Modifier,
    activity: ActivityApoloModel,
    subactivities: List<SubactivityApoloModel>,
    subActivitiesFilters: List<FilterActivityStatusApolo>,
    loadedSubActivitiesCount: Int,
    totalSubActivitiesCount: Int,
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    onFilterSelected: (FilterActivityStatusApoloEnum) -> Unit,
    onEvidence: (Long) -> Unit,
    onEvidenceDetail: (Long, Long) -> Unit,
    onSubActivityFinished: (Long) -> Unit,
    onPreviewEvidence: (String) -> Unit,
    expandedSubActivityId: Long?,
    onExpandToggle: (Long) -> Unit,
    scrollToSubActivityId: Long?,
    onClearScrollToSubActivity: () -> Unit,
) {
    // Read once here and passed down to every item, so item bodies do not read the composition
    // local themselves.
    val customColors = LocalCustomColors.current
    // One requester per composed item, so the detail can scroll to the sub-activity it returns to.
    val bringIntoViewRequesters = remember { mutableMapOf<Long, BringIntoViewRequester>() }
    // Both the per-item open check and the blocked-item message in the item body depend on this
    // status.
    val activityStatus = activity.status
    // True when the status reports isInAttention, or when the activity is Pending and does not
    // require a start. For example, a Pending activity with requiresStartup true gives false, so
    // no item in the list is open.
    val isWorkable = activityStatus.isInAttention ||
            (!activity.requiresStartup && activityStatus == ActivityStatusApoloCatalog.Pending)

    // Keyed on the id, so the effect restarts only when the target changes; setting the same id
    // again does not scroll a second time.
    LaunchedEffect(scrollToSubActivityId) {
        // A null target means there is nothing to scroll to, and the clear callback is not called
        // either.
        val targetId = scrollToSubActivityId ?: return@LaunchedEffect
        // If the target has no registered requester, for example because it is not loaded or is
        // filtered out, nothing scrolls.
        bringIntoViewRequesters[targetId]?.bringIntoView()
        // The target is cleared even when no scroll happened, so a missing item does not leave a
        // pending request behind.
        onClearScrollToSubActivity()
    }

    // Outer container; every item card below is nested inside its column.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The 8dp spacing applies between the header, chips, empty message, items, progress bar
        // and paging button alike.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header shows loaded against total, not the number of items that pass the current
            // filter.
            SubActivitiesHeader(
                loadedSubActivitiesCount = loadedSubActivitiesCount,
                totalSubActivitiesCount = totalSubActivitiesCount
            )

            // Chip selection is read from the filters list, so a tap only reports the option and
            // the highlight moves once the caller supplies an updated list.
            SubActivitiesFilterChips(
                filters = subActivitiesFilters,
                onFilterSelected = onFilterSelected
            )

            // Hidden while loading, so an empty list that is still being fetched shows only the
            // progress bar.
            if (subactivities.isEmpty() && !isLoading) {
                // The wording assumes the list is empty because of the selected filter.
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = "Sin subactividades para el filtro seleccionado.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Each item is wrapped in key, so its remembered requester and effect stay tied to its
            // id when the list is filtered or reordered.
            subactivities.forEach { subActivity ->
                key(subActivity.id) {
                    // One requester per id; a new id gets a fresh requester.
                    val requester = remember(subActivity.id) { BringIntoViewRequester() }
                    // Registers the requester as a side effect of composition. The effect lambda
                    // must end with a DisposableEffectResult, and the object built from the map
                    // and this sub-activity fills that role, so its dispose runs when the item
                    // leaves composition or its id changes.
                    DisposableEffect(subActivity.id) {
                        // Overwrites any earlier entry for the same id with this item's requester.
                        bringIntoViewRequesters[subActivity.id] = requester
                        // Receives the shared map and this sub-activity so that disposal can refer
                        // back to this entry.
                        SubActivityBringIntoViewDisposable(bringIntoViewRequesters, subActivity)
                    }

                    // Only the sub-activity whose id matches the caller's expandedSubActivityId is
                    // expanded, so at most one item is expanded at a time.
                    val isExpanded = expandedSubActivityId == subActivity.id
                    // Completed items count as not open, whatever the activity status.
                    val isCompleted = subActivity.isCompleted
                    // Read-only items are never open, even inside a workable activity.
                    val isReadOnly = subActivity.readonly
                    // Capture and finish are offered only when this is true.
                    val isOpen = isWorkable && !isCompleted && !isReadOnly
                    // Evidences still waiting for upload count: finishing uploads them first.
                    val missingEvidences = if (subActivity.requireEvidence) {
                        (subActivity.amountEvidence - subActivity.evidences.size).coerceAtLeast(0)
                    } else {
                        // A sub-activity without an evidence requirement never counts as missing
                        // evidence, so finishing it depends only on isOpen and requiresCompletion.
                        0
                    }
                    // Arguments follow SubActivityItemContent's parameter order. Capture requires
                    // isOpen and requireEvidence. Finish requires isOpen, requiresCompletion and
                    // no missing evidence. For example, with amountEvidence 3 and 1 evidence,
                    // missing is 2, so capture is offered but finish is hidden; with 5 evidences,
                    // missing is clamped to 0.
                    val itemContent = SubActivitiesCardItemLambda(
                        subActivity,
                        isExpanded,
                        isCompleted,
                        isReadOnly,
                        isOpen && subActivity.requireEvidence,
                        subActivity.evidences.isNotEmpty(),
                        isOpen && subActivity.requiresCompletion && missingEvidences == 0,
                        { onSubActivityFinished(subActivity.id) },
                        activityStatus,
                        onPreviewEvidence,
                        isLoading,
                        missingEvidences,
                        customColors,
                        { subActivityId, evidenceId -> onEvidenceDetail(subActivityId as Long, evidenceId as Long) },
                        { subActivityId -> onEvidence(subActivityId as Long) }
                    )

                    // The bringIntoViewRequester modifier ties this card's bounds to the
                    // registered requester, so a scroll request brings the whole item into view.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewRequester(requester),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isExpanded) {
                                // The expanded item is set apart by a different container colour.
                                MaterialTheme.colorScheme.surfaceVariant
                            } else {
                                // Collapsed items match the outer card's surface.
                                MaterialTheme.colorScheme.surface
                            }
                        ),
                        border = CardDefaults.outlinedCardBorder()
                    ) {
                        // The clickable covers the whole padded body, so tapping anywhere on the
                        // item toggles expansion; the buttons inside handle their own taps.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onExpandToggle(subActivity.id) }
                                .padding(12.dp)
                        ) {
                            // Passes this Column's scope so the item body lays out as direct
                            // children of this column.
                            itemContent(this)
                        }
                    }
                }
            }

            // Shown below the items both during the initial load and while a further page is
            // loading.
            if (isLoading) {
                // Indeterminate, since no progress value is given.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // Paging is by loaded count, not by what the current filter shows.
            if (loadedSubActivitiesCount < totalSubActivitiesCount) {
                // Disabled while loading, so repeated taps cannot request the same page twice.
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !isLoading,
                    onClick = onLoadMore
                ) {
                    // The remaining count is total minus loaded; for example, 20 loaded of 35
                    // reads "15 restantes".
                    Text(text = "Cargar más (${totalSubActivitiesCount - loadedSubActivitiesCount} restantes)")
                }
            }
        }
    }
}

/**
 * Static title row; the counts are shown exactly as passed, without clamping.
 */
@Composable
private fun SubActivitiesHeader(
    loadedSubActivitiesCount: Int,
    totalSubActivitiesCount: Int
) {
    // The title takes the spare width, which pushes the count text to the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon, so it has no content description.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.List,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        // weight(1f) lets the title absorb the free space between the icon and the count.
        Text(
            modifier = Modifier.weight(1f),
            text = "Subactividades",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
        // For example, 20 loaded of 35 reads "20 de 35".
        Text(
            text = "$loadedSubActivitiesCount de $totalSubActivitiesCount",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * One chip per filter with its count; the selected one is highlighted. Shared with the preview
 * card.
 */
@Composable
internal fun SubActivitiesFilterChips(
    filters: List<FilterActivityStatusApolo>,
    onFilterSelected: (FilterActivityStatusApoloEnum) -> Unit
) {
    // Scrolls horizontally, so many chips stay on one line instead of wrapping.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Destructured by position: the first three components are read as option, count and
        // selected.
        filters.forEach { filter ->
            val (option, count, selected) = filter
            // The label joins the option's value with its count, for example a count of 4 shows as
            // "(4)" after the value.
            FilterChip(
                selected = selected,
                onClick = { onFilterSelected(option) },
                label = { Text(text = "${option.value} ($count)") }
            )
        }
    }
}

/**
 * Body of one sub-activity inside SubActivitiesCard: name with its Completed / read-only tags,
 * detail, evidence requirement, evidence thumbnails and the actions that apply.
 *
 * Evidences not uploaded yet count toward the requirement, since finishing uploads them first.
 *
 * onFinish finishes this sub-activity. onPreviewEvidence gets the image location (url, or the local
 * file uri while not uploaded). onEvidenceDetail gets (sub-activity id, evidence server id or local
 * id) and onEvidence the sub-activity id; both are null where evidences can't be opened or taken.
 * While isBusy the actions are disabled. missingEvidences is how many evidences are still required.
 */
@Composable
fun SubActivityItemContent(
    model: SubactivityApoloModel,
    isExpanded: Boolean,
    isCompleted: Boolean,
    isReadOnly: Boolean,
    canCaptureEvidence: Boolean,
    hasEvidences: Boolean,
    canFinish: Boolean,
    onFinish: () -> Unit,
    activityStatus: ActivityStatusApoloCatalog,
    onPreviewEvidence: (String) -> Unit,
    isBusy: Boolean,
    missingEvidences: Int,
    customColors: CustomColors,
    onEvidenceDetail: ((Any?, Any?) -> Unit)?,
    onEvidence: ((Any?) -> Unit)?,
    scope: ColumnScope
) {
    // Runs the body with the caller's ColumnScope as receiver, so its rows are laid out as direct
    // children of the item column.
    with(scope) {
        // Title row: name, status tags and the expand arrow.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name fills the spare width and turns green once the sub-activity is completed.
            Text(
                modifier = Modifier.weight(1f),
                text = model.subactivity,
                color = if (isCompleted) customColors.successGreen else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            // The completed badge fades in and out with isCompleted.
            AnimatedVisibility(
                visible = isCompleted,
                content = `ComposableSingletons$SubActivitiesCardKt`.completedBadge
            )
            // The read-only chip follows isReadOnly the same way; both tags can show together.
            AnimatedVisibility(
                visible = isReadOnly,
                content = `ComposableSingletons$SubActivitiesCardKt`.readOnlyChip
            )
            // The arrow only reflects the state; expansion is toggled by the parent column's
            // click.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (isExpanded) "Contraer" else "Expandir",
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // A blank detail adds no line at all.
        if (model.detail.isNotBlank()) {
            // Collapsed items clip the detail to two lines; expanded items show all of it.
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = model.detail,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = if (isExpanded) Int.MAX_VALUE else 2
            )
        }

        // Everything below appears only for the expanded item.
        if (isExpanded) {
            // Groups the requirement text, messages, thumbnails and actions with 8dp spacing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items without an evidence requirement show no counter.
                if (model.requireEvidence) {
                    // Shown in the error colour while evidence is missing, and green once the
                    // count is met.
                    Text(
                        text = buildString {
                            // For example, 1 evidence of 3 reads "Evidencias: 1 de 3".
                            append("Evidencias: ${model.evidences.size} de ${model.amountEvidence}")
                            // Continuing the example, 2 missing adds " (faltan 2)"; when nothing
                            // is missing, this part is left out.
                            if (missingEvidences > 0) append(" (faltan $missingEvidences)")
                            // The upload backlog is appended separately, so "1 de 3 (faltan 2) · 1
                            // por subir" is possible.
                            if (model.pendingUploadEvidences.isNotEmpty()) {
                                // Counts pendingUploadEvidences only, not the whole evidence list.
                                append(" · ${model.pendingUploadEvidences.size} por subir")
                            }
                        },
                        color = if (missingEvidences > 0) MaterialTheme.colorScheme.error else customColors.successGreen,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // A sub-activity that can't be worked on only because of the activity state says so.
                if (!isCompleted && !isReadOnly && !canCaptureEvidence && !canFinish &&
                    (model.requireEvidence || model.requiresCompletion)
                ) {
                    // The hint is chosen from the activity status, since that status is what
                    // blocks the item.
                    Text(
                        text = when (activityStatus) {
                            // A paused activity asks to be resumed.
                            ActivityStatusApoloCatalog.Paused ->
                                "Reanuda la actividad para continuar con esta subactividad."
                            // A pending activity asks to be started. This case only arises when it
                            // requires a start, since otherwise it is workable.
                            ActivityStatusApoloCatalog.Pending ->
                                "Inicia la actividad para trabajar esta subactividad."
                            else ->
                                "La actividad ya no admite cambios en sus subactividades."
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Thumbnails appear only when the caller reports evidences; hasEvidences is passed
                // in, not recomputed here.
                if (hasEvidences) {
                    // Scrolls horizontally, so any number of thumbnails fits on one line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The detail callback gets the sub-activity id and the evidence's
                        // serverId, falling back to localId when there is none.
                        model.evidences.forEach { evidence ->
                            SubActivityEvidenceThumbnail(
                                evidence = evidence,
                                onClick = if (onEvidenceDetail != null) {
                                    { onEvidenceDetail(model.id, evidence.serverId ?: evidence.localId) }
                                } else {
                                    // With no detail callback, the thumbnail is not clickable,
                                    // though its zoom badge can still preview.
                                    null
                                },
                                onPreview = onPreviewEvidence
                            )
                        }
                    }
                }

                // When evidences already exist, capture moves to a full-width "add more" button;
                // the row below then shows no capture button.
                if (canCaptureEvidence && hasEvidences && onEvidence != null) {
                    // Disabled while busy, like every action in the item.
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isBusy,
                        onClick = { onEvidence(model.id) },
                        content = `ComposableSingletons$SubActivitiesCardKt`.addMoreEvidenceButtonContent
                    )
                }

                // Action row aligned to the end, holding first-capture and finish.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                ) {
                    // Shown only when no evidence exists yet, so exactly one capture button is
                    // ever visible.
                    if (canCaptureEvidence && !hasEvidences && onEvidence != null) {
                        // The compact padding keeps it the same size as the finish button beside
                        // it.
                        Button(
                            enabled = !isBusy,
                            onClick = { onEvidence(model.id) },
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                            content = `ComposableSingletons$SubActivitiesCardKt`.evidenceButtonContent
                        )
                    }
                    // canFinish already folds in isOpen, requiresCompletion and zero missing
                    // evidences.
                    if (canFinish) {
                        // Green text on a half-alpha green background marks this as the completing
                        // action.
                        Button(
                            enabled = !isBusy,
                            onClick = onFinish,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = customColors.successGreen.copy(alpha = 0.5f),
                                contentColor = customColors.successGreen
                            ),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                            content = `ComposableSingletons$SubActivitiesCardKt`.finishButtonContent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Thumbnail of one evidence: the uploaded image when there is a url, else the local file. The image
 * opens the evidence detail when onClick is given; the zoom badge, shown when onPreview is given,
 * previews the image. Shared with the preview card.
 */
@Composable
internal fun SubActivityEvidenceThumbnail(
    evidence: EvidenceApoloModel,
    onClick: (() -> Unit)?,
    onPreview: ((String) -> Unit)?
) {
    // The uploaded url is preferred over the local file; when both are null there is no location,
    // so no preview is possible.
    val location = evidence.url ?: evidence.fileUri
    // Border tells the AI validation: green approved, red rejected, primary while pending.
    val borderColor = when (evidence.aiApproved) {
        // An approved evidence gets a green border.
        true -> LocalCustomColors.current.successGreen
        // A rejected evidence gets the error colour; a null aiApproved falls to primary.
        false -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.primary
    }
    // Clipping comes before the border, so both share the 8dp rounded outline; TopEnd places the
    // zoom badge in the top-right corner.
    Box(
        modifier = Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.TopEnd
    ) {
        // Both image sources use the same 72dp size as the box.
        val imageModifier = Modifier.size(72.dp)
        // A url wins over fileUri; with neither, the box shows only its border.
        if (evidence.url != null) {
            // The crop fills the square whatever the image's aspect ratio.
            Avatar(modifier = imageModifier, url = evidence.url, contentScale = ContentScale.Crop)
        } else if (evidence.fileUri != null) {
            // The local file path is turned into a Uri for display.
            ImageUri(evidence.fileUri.toUri(), modifier = imageModifier, contentScale = ContentScale.Crop)
        }
        // The zoom badge needs both a location and a preview callback.
        if (location != null && onPreview != null) {
            // The outer 4dp padding sits outside the dark circle and its click area, and the inner
            // 2dp insets the glyph within the circle.
            Icon(
                imageVector = Icons.Default.ZoomIn,
                contentDescription = "Ampliar",
                modifier = Modifier
                    .size(28.dp)
                    .padding(4.dp)
                    .background(Color.Black.copy(alpha = .5f), shape = CircleShape)
                    .clickable { onPreview(location) }
                    .padding(2.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
