/*
 * Renders a collaborator's daily work report: a profile header, a week calendar, the planned entry
 * and exit times, a workday start and finish control, status filter chips, and the activity list
 * for the selected day. PgcCollaboratorScreen passes its state and callbacks to
 * PgcCollaboratorContent. That function lays everything out in one LazyColumn and ends it with the
 * items from activitiesListContainer. Data flows one way: lists, counts and statuses arrive as
 * parameters, and user actions leave through callbacks or as PgcCollaboratorIntent values sent to
 * onIntent. Only two values are held locally: the last chosen status filter and the URL of an
 * evidence image being previewed.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material.icons.filled.StopCircle
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.emptySchedule
import com.global.imac.global360.core.extensions.formatToDayMonthAndYear
import com.global.imac.global360.core.extensions.formatToHour
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorIntent
import com.global.imac.global360.ui.components.calendar.HorizontalCalendar
import com.global.imac.global360.ui.components.cards.report.ActivityCard
import com.global.imac.global360.ui.components.multimedia.photos.ImagePreviewOverlay
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.screens.home.HomeModule
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import java.time.LocalDate

/**
 * Stateless entry point that passes every argument unchanged to PgcCollaboratorContent. It has no
 * defaults, so callers must supply the whole state, and any change to what the screen shows
 * belongs in PgcCollaboratorContent.
 */
@Composable
fun PgcCollaboratorScreen(
    isLoading: Boolean,
    userName: String,
    urlImage: String,
    activities: List<CollaboratorActivityModel>,
    activityStatusFilters: List<PgcCollaboratorActivityStatusFilter>,
    scheduleModel: ScheduleModel,
    workingDayStatus: Pair<WorkingDayStatus, StatusWorkingDayModel>,
    currentDay: LocalDate,
    onWeekDaySelected: (LocalDate) -> Unit,
    onFilterSelected: (ActivityStatusCatalog) -> Unit,
    onSubActivityEvidence: (subActivityId: Long) -> Unit,
    onIntent: (intent: PgcCollaboratorIntent) -> Unit,
) {
    // Named arguments are used, so the order here can differ from the parameter list without any
    // effect.
    PgcCollaboratorContent(
        currentDay = currentDay,
        userName = userName,
        urlImage = urlImage,
        isLoading = isLoading,
        activities = activities,
        activityStatusFilters = activityStatusFilters,
        scheduleModel = scheduleModel,
        workingDayStatus = workingDayStatus,
        onSubActivityEvidence = onSubActivityEvidence,
        onWeekDaySelected = onWeekDaySelected,
        onFilterSelected = onFilterSelected,
        onIntent = onIntent
    )
}

/**
 * Builds the screen body. Every parameter has a default so that PgcCollaboratorScreenPreview can
 * call it with no arguments. For example, the default filters give five chips with counts 8, 5, 0,
 * 3 and 0, with the UNKNOW chip active. The default working-day pair is in Without, with empty
 * strings and zero ids. PgcCollaboratorScreen always passes every value, so these defaults only
 * shape the preview.
 */
@Composable
internal fun PgcCollaboratorContent(
    isLoading: Boolean = false,
    userName: String = "-",
    urlImage: String = "https://profile-images.example/public/MobileCard/perfil.png",
    currentDay: LocalDate = LocalDate.now(),
    scheduleModel: ScheduleModel = emptySchedule(),
    activities: List<CollaboratorActivityModel> = emptyList(),
    activityStatusFilters: List<PgcCollaboratorActivityStatusFilter> = listOf(
        PgcCollaboratorActivityStatusFilter(activityCount = 8, filterType = ActivityStatusCatalog.UNKNOW, isActive = true),
        PgcCollaboratorActivityStatusFilter(activityCount = 5, filterType = ActivityStatusCatalog.Started),
        PgcCollaboratorActivityStatusFilter(activityCount = 0, filterType = ActivityStatusCatalog.Completed),
        PgcCollaboratorActivityStatusFilter(activityCount = 3, filterType = ActivityStatusCatalog.Approved),
        PgcCollaboratorActivityStatusFilter(activityCount = 0, filterType = ActivityStatusCatalog.Declined)
    ),
    workingDayStatus: Pair<WorkingDayStatus, StatusWorkingDayModel> = Pair(
        first = WorkingDayStatus.Without,
        second = StatusWorkingDayModel(
            dateCreated = "",
            dateFinished = "",
            timeCreated = "",
            timeFinished = "",
            id = 0,
            idStatus = 0,
            dateUpdated = "",
            timeUpdated = "",
            status = "",
            timezone = "",
            breakdownOfTimeConnected = StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
                journalActive = false,
                journalMinutes = 0,
                journalPaused = false,
                pauseMinutes = 0,
                startJournal = "",
                timezone = "",
                idRegJournal = 0L,
                endCalculation = "",
                segments = listOf()
            )
        )
    ),
    onWeekDaySelected: (LocalDate) -> Unit = {},
    onFilterSelected: (ActivityStatusCatalog) -> Unit = {},
    onSubActivityEvidence:  (subActivityId: Long) -> Unit = {},
    onIntent: (intent: PgcCollaboratorIntent) -> Unit = {},
) {

    // Remembered filter choice, starting at UNKNOW, which the chips label as "all". Only the
    // header above the activity list reads it. Which chip looks selected comes from isActive in
    // activityStatusFilters, and the activities are shown as passed in, so any change to either
    // has to come back from the caller.
    var activityFilterActive by remember { mutableStateOf(ActivityStatusCatalog.UNKNOW) }
    // URL of the evidence image shown full screen, or null when no preview is open. ActivityCard
    // sets it through onEvidencePreview.
    var previewUrl by remember { mutableStateOf<String?>(null) }
    // The overlay is composed only while a URL is held. Its dismiss callback sets the URL back to
    // null, which removes the overlay on the next recomposition.
    previewUrl?.let { ImagePreviewOverlay(url = it) { previewUrl = null } }

    Card(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The loading bar animates in and out with isLoading instead of replacing the content,
            // so the list stays visible and scrollable while data loads.
            AnimatedVisibility(isLoading, modifier = Modifier.fillMaxWidth()) {
                ComposableSingletonsPgcCollaboratorScreenKt.loadingBar(this)
            }

            // All sections share this one lazy list, so the header, calendar and cards scroll away
            // together with the activities rather than staying pinned above them.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    HomeModule(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        userName = userName,
                        urlImage = urlImage,
                        backgroundColor = MaterialTheme.colorScheme.surface
                    )
                }
                item {
                    ComposableSingletonsPgcCollaboratorScreenKt.spacerItem(this)
                }
                item {
                    // Day taps go straight to the caller. The calendar is driven by currentDay, so
                    // the highlighted day changes only when the caller passes a new date back in.
                    HorizontalCalendar(currentDay = currentDay, onDaySelected = onWeekDaySelected)
                }

                item {
                    // Passes the planned entry and exit millisecond values from scheduleModel.
                    // ScheduleCard decides whether each one is formatted or shown as a
                    // placeholder.
                    ScheduleCard(scheduleModel.entryDateTimeMillis, scheduleModel.exitDateTimeMillis)
                }

                item {
                    // Every tap on the workday button sends the same UpdateWorkStatus intent,
                    // whether the day is being started or finished. The receiver of onIntent must
                    // choose the transition from the current status.
                    WorkJournalCard(workingDayStatus) {
                        onIntent(PgcCollaboratorIntent.UpdateWorkStatus)
                    }
                }

                item {
                    CollaboratorActivityFilter(activityStatusFilters) {
                        // Selecting the already active filter resets it to "all"
                        activityFilterActive = if (activityFilterActive == it) ActivityStatusCatalog.UNKNOW else it
                        // The tapped type is forwarded as is, not the toggled result. Example:
                        // with Started active, tapping Started sets the local state to UNKNOW
                        // while the caller still receives Started. Tapping Completed then sets
                        // both to Completed.
                        onFilterSelected(it)
                    }
                }

                // Adds its own items to this LazyColumn rather than one single item, so each
                // activity card is composed lazily. Sub-activity evaluation is wrapped here into
                // SendSubActivityToEvaluation with the sub-activity id. State changes from a card
                // already arrive as intents and pass through unchanged.
                activitiesListContainer(
                    activities,
                    activityFilterActive,
                    currentDay,
                    onEvidencePreview = { previewUrl = it },
                    onSubActivityEvidence = onSubActivityEvidence,
                    onEvaluateSubActivity = { onIntent(PgcCollaboratorIntent.SendSubActivityToEvaluation(it)) },
                    onActivityStateChanged = { onIntent(it) }
                )
            }
        }
    }
}

/**
 * Shows the planned entry and exit times side by side, each taking half the row through
 * weight(1f). A value of -1 or lower counts as "no time" and prints as "--:--". Zero and every
 * positive value go through formatToHour, so a zero value still prints as a time.
 */
@Composable
private fun ScheduleCard(hourEntry: Long, hourExit: Long) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.lbl_report_poc_schedule),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
                style = MaterialTheme.typography.titleMedium
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                SimpleTextWithStartIcon(
                    modifier = Modifier.weight(1f),
                    text = if (hourEntry > -1L) {
                        // Example: hourEntry 0 passes the > -1 check and is formatted, while
                        // hourEntry -1 takes the placeholder branch below.
                        stringResource(R.string.lbl_report_poc_schedule_in, hourEntry.formatToHour())
                    } else {
                        stringResource(R.string.lbl_report_poc_schedule_in, "--:--")
                    },
                    icon = Icons.Default.AccessTime
                )
                SimpleTextWithStartIcon(
                    modifier = Modifier.weight(1f),
                    text = if (hourExit > -1L) {
                        stringResource(R.string.lbl_report_poc_schedule_out, hourExit.formatToHour())
                    } else {
                        stringResource(R.string.lbl_report_poc_schedule_out, "--:--")
                    },
                    icon = Icons.Default.AccessTime
                )
            }
        }
    }
}

/**
 * Shows the state of the collaborator's workday and the button that moves it on. The first value
 * of the pair decides what is visible and how the button looks. The second supplies start and
 * finish dates and times, which are printed exactly as stored. In Without only the button shows,
 * in Started the start line appears, and in Finished both lines appear and the button is disabled.
 */
@Composable
private fun WorkJournalCard(workingDayStatus: Pair<WorkingDayStatus, StatusWorkingDayModel>, onStatusChange: () -> Unit) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Jornada laboral",
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )

            // The start line stays hidden while the status is Without, where the model holds no
            // start date or time to show.
            AnimatedVisibility(workingDayStatus.first != WorkingDayStatus.Without) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SimpleTextWithStartIcon(
                        modifier = Modifier.weight(1f),
                        text = "Inicio: ${workingDayStatus.second.dateCreated}  ${workingDayStatus.second.timeCreated}",
                        icon = Icons.Default.PlayCircleOutline
                    )
                    // The finish line is shown only in Finished, so a day still running shows just
                    // its start.
                    AnimatedVisibility(
                        workingDayStatus.first == WorkingDayStatus.Finished,
                        modifier = Modifier.weight(1f)
                    ) {
                        SimpleTextWithStartIcon(
                            modifier = Modifier.weight(1f),
                            text = "Fin: ${workingDayStatus.second.dateFinished}  ${workingDayStatus.second.timeFinished}",
                            icon = Icons.Default.StopCircle
                        )
                    }
                }
            }

            // The button is enabled in every state except Finished, so a finished day cannot be
            // restarted from here. Its color is green in Without, the theme's error color in
            // Started, and the default button colors otherwise.
            Button(
                onClick = { onStatusChange() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp, bottom = 8.dp),
                enabled = workingDayStatus.first != WorkingDayStatus.Finished,
                colors = when (workingDayStatus.first) {
                    WorkingDayStatus.Without -> ButtonDefaults.buttonColors(containerColor = LocalCustomColors.current.successGreen)
                    WorkingDayStatus.Started -> ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                    else -> ButtonDefaults.buttonColors()
                }
            ) {
                Text(
                    text = when (workingDayStatus.first) {
                        WorkingDayStatus.Without -> "Iniciar jornada"
                        WorkingDayStatus.Started -> "Finalizar jornada"
                        // Any other WorkingDayStatus value reaches the else branch and gets an
                        // empty label.
                        WorkingDayStatus.Finished -> "Jornada finalizada"
                        else -> ""
                    }
                )
            }
        }
    }
}

/**
 * Horizontal strip of status chips, one per entry in filters, in the order given. Each chip is
 * keyed by its filterType id, so each status may appear only once, because Compose rejects
 * duplicate keys in a lazy list. The keys also let a chip keep its identity when its count or
 * active flag changes.
 */
@Composable
fun CollaboratorActivityFilter(
    filters: List<PgcCollaboratorActivityStatusFilter>,
    onFilterSelected: (ActivityStatusCatalog) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            items = filters,
            key = { it.filterType.id }
        ) {
            PocFilterItem(
                filterItem = it,
                onFilterSelected = onFilterSelected
            )
        }
    }
}

/**
 * One status chip: the label comes from the filter type, the badge shows activityCount, and the
 * selected look comes only from isActive. getColorByActivityStatusFilter with true colors the
 * container and badge background, and with false colors the text. The selected container reuses
 * the false color at 20% opacity.
 */
@Composable
internal fun PocFilterItem(
    modifier: Modifier = Modifier,
    filterItem: PgcCollaboratorActivityStatusFilter,
    onFilterSelected: (ActivityStatusCatalog) -> Unit
) {
    FilterChip(
        modifier = modifier,
        selected = filterItem.isActive,
        onClick = { onFilterSelected(filterItem.filterType) },
        label = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = when (filterItem.filterType) {
                        // UNKNOW and any type without its own label both read as the "all" filter.
                        ActivityStatusCatalog.UNKNOW -> stringResource(R.string.lbl_report_poc_filter_all)
                        ActivityStatusCatalog.Started -> stringResource(R.string.lbl_report_poc_filter_started)
                        ActivityStatusCatalog.Completed -> stringResource(R.string.lbl_report_poc_filter_completed)
                        ActivityStatusCatalog.Approved -> stringResource(R.string.lbl_report_poc_filter_accepted)
                        ActivityStatusCatalog.Declined -> stringResource(R.string.lbl_report_poc_filter_rejected)
                        else -> stringResource(R.string.lbl_report_poc_filter_all)
                    }
                )
            }
        },
        trailingIcon = {
            Badge(
                containerColor = getColorByActivityStatusFilter(filterItem.filterType, true),
                contentColor = getColorByActivityStatusFilter(filterItem.filterType, false),
            ) {
                // The count is shown as supplied; nothing here recomputes it from the activity
                // list.
                Text(text = filterItem.activityCount.toString())
            }
        },
        colors = FilterChipDefaults.filterChipColors(
            labelColor = getColorByActivityStatusFilter(filterItem.filterType, false),
            containerColor = getColorByActivityStatusFilter(filterItem.filterType, true),
            selectedLabelColor = getColorByActivityStatusFilter(filterItem.filterType, false),
            selectedContainerColor = getColorByActivityStatusFilter(filterItem.filterType, false).copy(alpha = 0.2f)
        )
    )
}



/**
 * Extension on LazyListScope that adds one summary item, then one ActivityCard per activity. The
 * summary shows the selected day, the number of activities received and the name of the filter
 * passed in. It does not filter the list, so activities must already hold only what should be
 * shown.
 */
fun LazyListScope.activitiesListContainer(
    activities: List<CollaboratorActivityModel>,
    filter: ActivityStatusCatalog,
    currentDay: LocalDate,
    onEvidencePreview: (String) -> Unit,
    onSubActivityEvidence:  (subActivityId: Long) -> Unit,
    onEvaluateSubActivity: (subActivity: Long) -> Unit,
    onActivityStateChanged: (intent: PgcCollaboratorIntent) -> Unit
) {
    item {
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                .border(
                    2.dp,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
                    shape = RoundedCornerShape(12.dp)
                ),
            colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The platform locale is read here because the date string is capitalized below in
                // a locale-aware way.
                val locale = LocalLocale.current.platformLocale
                // Only the first character changes: a leading lowercase letter is title-cased with
                // the current locale, and anything else is kept. A formatted date that already
                // starts with a digit or a capital therefore stays as it is.
                Text(
                    text = currentDay.formatToDayMonthAndYear().replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
                // Counts every activity received, whatever the active filter, since any filtering
                // has to happen before this function is called.
                Text(
                    "${activities.size} Actividades",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            AnimatedVisibility(true) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The filter name follows the middle_point string. Started, Resumed and Paused
                    // share one label, so all three read as the same in-progress state. Any status
                    // not listed yields only the prefix.
                    Text(
                        text = stringResource(R.string.middle_point) + when (filter) {
                            ActivityStatusCatalog.UNKNOW -> "Todas"
                            ActivityStatusCatalog.Started -> "En progreso"
                            ActivityStatusCatalog.Resumed -> "En progreso"
                            ActivityStatusCatalog.Paused -> "En progreso"
                            ActivityStatusCatalog.Completed -> "Completada"
                            ActivityStatusCatalog.Approved -> "Aprobada"
                            ActivityStatusCatalog.Declined -> "Rechazada"
                            else -> ""
                        },
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .weight(1f),
                        color = when (filter) {
                            // The text color uses the same grouping as the label: the three
                            // in-progress states share one color, and UNKNOW and unlisted statuses
                            // fall back to onSurfaceVariant.
                            ActivityStatusCatalog.UNKNOW -> MaterialTheme.colorScheme.onSurfaceVariant
                            ActivityStatusCatalog.Started -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Resumed -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Paused -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Completed -> LocalCustomColors.current.successGreen
                            ActivityStatusCatalog.Approved -> MaterialTheme.colorScheme.primary
                            ActivityStatusCatalog.Declined -> MaterialTheme.colorScheme.errorContainer
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Right-aligned count that repeats activities.size in the filter's color. Both
                    // texts take weight(1f), so the row is split evenly between the name and the
                    // count.
                    Text(
                        text = activities.size.toString(),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .weight(1f),
                        color = when (filter) {
                            // This mapping matches the one for the name above, so the name and the
                            // count always share a color.
                            ActivityStatusCatalog.UNKNOW -> MaterialTheme.colorScheme.onSurfaceVariant
                            ActivityStatusCatalog.Started -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Resumed -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Paused -> LocalCustomColors.current.videoItemChatColor
                            ActivityStatusCatalog.Completed -> LocalCustomColors.current.successGreen
                            ActivityStatusCatalog.Approved -> MaterialTheme.colorScheme.primary
                            ActivityStatusCatalog.Declined -> MaterialTheme.colorScheme.errorContainer
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
    // Activities are added without a key, so cards are identified by position, and reordering the
    // list recomposes them by index.
    items(activities) {
        // The activity is passed positionally right after the named modifier. Each lambda only
        // forwards to the matching container callback.
        ActivityCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            it,
            onActivityStateChange = { intent -> onActivityStateChanged(intent) },
            onSubActivityEvidence = onSubActivityEvidence,
            onSubActivityEvaluate = { subActivity -> onEvaluateSubActivity(subActivity) },
            onEvidencePreview = { url -> onEvidencePreview(url) }
        )
    }
}

/**
 * Renders PgcCollaboratorContent inside RetailTheme with all its default arguments. It shows the
 * sample filter counts, an empty schedule and a workday in Without.
 */
@Composable
fun PgcCollaboratorScreenPreview() {
    RetailTheme {
        PgcCollaboratorContent()
    }
}
