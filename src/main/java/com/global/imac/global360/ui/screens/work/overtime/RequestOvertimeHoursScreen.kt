/*
 * Builds the overtime request form and checks it on every recomposition.
 * RequestOvertimeHoursScreen passes all its arguments unchanged to Content, which holds the form's
 * selections in Compose state. Picking a collaborator or a day fires a schedule lookup through a
 * callback. The caller answers by passing a new schedules list, which in turn can select a
 * schedule and start the weekly-state lookup. The save button turns on only when every derived
 * check passes, and only then does it hand the non-null selections to onRequestClick.
 */
package com.global.imac.global360.ui.screens.work.overtime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import com.global.imac.global360.domain.models.overtime.over.OvertimeStateModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.TextInputDropdown
import java.time.LocalDate

/**
 * Overtime request form. The schedules are looked up for the chosen collaborator and day, and the
 * weekly state for the chosen schedule; both lookups go out through the callbacks and come back as
 * schedules and overtimeStates. onRequestClick gets the collaborator, the reason, the other-reason
 * text (only for reason 16), the schedule, the hours and the day.
 */
@Composable
fun RequestOvertimeHoursScreen(
    enableError: Boolean,
    applicants: List<OvertimeApplicantModel>,
    enableErrorReason: Boolean,
    reasons: List<CatalogReasonModel>,
    enableErrorSchedules: Boolean,
    schedules: List<OverTimeScheduleModel>,
    overtimeStates: OvertimeStateModel?,
    onSearchOvertimeStates: (OvertimeApplicantModel, OverTimeScheduleModel) -> Unit,
    onSearchSchedulesFromApplicant: (OvertimeApplicantModel, LocalDate) -> Unit,
    onRequestClick: (
        OvertimeApplicantModel,
        CatalogReasonModel,
        String?,
        OverTimeScheduleModel,
        Int,
        LocalDate
    ) -> Unit,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Passes every argument through unchanged, so Content's default values only matter when it is
    // called directly, as the preview does.
    Content(
        enableError = enableError,
        applicants = applicants,
        enableErrorReason = enableErrorReason,
        reasons = reasons,
        enableErrorSchedules = enableErrorSchedules,
        schedules = schedules,
        overtimeStates = overtimeStates,
        onSearchOvertimeStates = onSearchOvertimeStates,
        onSearchSchedulesFromApplicant = onSearchSchedulesFromApplicant,
        onRequestClick = onRequestClick,
        onBackClick = onBackClick,
        onRetryClick = onRetryClick
    )
}

/**
 * Owns all the form state and works out the errors and isValid from that state on each
 * recomposition. None of these values are cached, so changing any field re-checks the whole form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(
    enableError: Boolean = false,
    applicants: List<OvertimeApplicantModel> = emptyList(),
    enableErrorReason: Boolean = false,
    reasons: List<CatalogReasonModel> = emptyList(),
    enableErrorSchedules: Boolean = false,
    schedules: List<OverTimeScheduleModel> = emptyList(),
    overtimeStates: OvertimeStateModel? = null,
    onSearchOvertimeStates: (OvertimeApplicantModel, OverTimeScheduleModel) -> Unit = { _, _ -> },
    onSearchSchedulesFromApplicant: (OvertimeApplicantModel, LocalDate) -> Unit = { _, _ -> },
    onRequestClick: (
        OvertimeApplicantModel,
        CatalogReasonModel,
        String?,
        OverTimeScheduleModel,
        Int,
        LocalDate
    ) -> Unit = { _, _, _, _, _, _ -> },
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Each selection is held as (index, model); -1 means nothing chosen yet. The models can't go
    // into a saved-state bundle, so these live in the composition only.
    val collaboratorSelected = remember { mutableStateOf(-1 to (null as? OvertimeApplicantModel)) }
    // The day starts as today. LocalDate is Serializable, so unlike the model pairs it survives a
    // saved-state restore.
    val dateSelected = rememberSaveable { mutableStateOf(LocalDate.now()) }
    // Besides the dropdown, the schedules effect below also writes this value, both to auto-select
    // a single schedule and to clear the choice.
    val scheduleSelected = remember { mutableStateOf(-1 to (null as? OverTimeScheduleModel)) }
    val reasonSelected = remember { mutableStateOf(-1 to (null as? CatalogReasonModel)) }
    // Null and blank are treated alike by every isNullOrBlank check below, so an untouched field
    // and a whitespace-only one both count as empty.
    val otherReason = rememberSaveable { mutableStateOf(null as? String) }
    // Kept as raw text so the field can be empty, which is not an error; the number is parsed from
    // it further down.
    val hoursText = rememberSaveable { mutableStateOf("") }

    // Overtime is requested only for days of the current week.
    val week = currentWeekRange()
    // Both bounds are inclusive: a day equal to either end of the pair counts as inside, and one
    // day before the start does not. This flag both turns on the date error and blocks saving.
    val isDateInWeek = !dateSelected.value.isBefore(week.first) && !dateSelected.value.isAfter(week.second)

    // A new collaborator or day asks for that collaborator's schedules of the day.
    LaunchedEffect(dateSelected.value, collaboratorSelected.value) {
        // Runs again whenever the day or the (index, model) pair changes. It does nothing while no
        // collaborator is chosen, which includes right after the clear button.
        collaboratorSelected.value.second?.let { onSearchSchedulesFromApplicant(it, dateSelected.value) }
    }

    // A single schedule is chosen at once; any other count clears the choice.
    LaunchedEffect(schedules) {
        // The effect is keyed on the list, so it also runs on the first composition with the empty
        // list and sets -1 to null. Example: a lookup that returns one schedule gives 0 to that
        // schedule. That new value then starts the weekly-state effect below.
        scheduleSelected.value = if (schedules.size == 1) 0 to schedules.first() else -1 to null
    }

    // The weekly state is looked up for the chosen collaborator and schedule.
    LaunchedEffect(scheduleSelected.value) {
        // The collaborator is read when the effect runs, not used as a key. A collaborator change
        // alone does not start this lookup; it only happens once the schedule selection changes.
        val applicant = collaboratorSelected.value.second
        val schedule = scheduleSelected.value.second
        // Both parts are needed for the lookup, so clearing the schedule to -1 to null sends
        // nothing.
        if (applicant != null && schedule != null) onSearchOvertimeStates(applicant, schedule)
    }

    // Null for an empty field, and also for a digit string too long to fit in an Int, which then
    // shows the minimum-hours message.
    val hours = hoursText.value.toIntOrNull()
    // Read once here, so the error, the limit and the checks below all use the same schedule.
    val schedule = scheduleSelected.value.second
    // The schedule's overtime hours, when it has any, are the most that can be asked for.
    val maxHours = schedule?.overTimeHours?.takeIf { it > 0 }
    // The cases are tried in order. Example with overTimeHours 3: "" gives no error, "0" gives the
    // minimum message, "5" gives the maximum message and "2" passes. With no limit (overTimeHours
    // 0 or less, or no schedule), only the minimum rule applies.
    val hoursError = when {
        hoursText.value.isEmpty() -> null
        hours == null || hours < 1 -> stringResource(R.string.days_support_overtime_hours_overtime_hours_amount_minimum)
        maxHours != null && hours > maxHours -> stringResource(R.string.days_support_overtime_hours_overtime_hours_amount_max)
        else -> null
    }
    // Saving needs a collaborator, a schedule whose canAllowedOvertime is true, a reason, a day in
    // the current week and a parsed hour count with no error. It also needs free text when the
    // reason id is 16. These are the same guarantees the save button's non-null assertions rely
    // on.
    val isValid = collaboratorSelected.value.second != null && schedule != null &&
            schedule.canAllowedOvertime() && reasonSelected.value.second != null &&
            isDateInWeek && hours != null && hoursError == null &&
            (reasonSelected.value.second?.id != 16 || !otherReason.value.isNullOrBlank())

    // The save and clear buttons sit in the bottomBar, so they stay on screen while the form
    // scrolls underneath.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.days_support_overtime_hours_request_overtime)) },
                navigationIcon = {
                    TextButton(onClick = onBackClick) {
                        // Back and refresh only call the caller's lambdas; neither one touches the
                        // form state here.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.days_support_overtime_hours_back)
                        )
                    }
                },
                actions = {
                    TextButton(onClick = onRetryClick) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = stringResource(R.string.days_support_overtime_hours_refresh)
                        )
                    }
                }
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The non-null assertions hold because the button is enabled only when isValid is
                // true. The free text is sent only for reason 16, so text left over from an
                // earlier choice of that reason is dropped otherwise.
                Button(
                    onClick = {
                        onRequestClick(
                            collaboratorSelected.value.second!!,
                            reasonSelected.value.second!!,
                            if (reasonSelected.value.second?.id == 16) otherReason.value else null,
                            scheduleSelected.value.second!!,
                            hours!!,
                            dateSelected.value
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = isValid,
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text(text = stringResource(R.string.days_support_overtime_hours_save_my_request))
                }
                // Resets the collaborator, schedule, reason, free text and hours, but keeps the
                // chosen day. The schedules and overtimeStates passed in stay as they are. The
                // weekly card still hides, because its visibility needs a chosen schedule.
                TextButton(
                    onClick = {
                        collaboratorSelected.value = -1 to null
                        scheduleSelected.value = -1 to null
                        reasonSelected.value = -1 to null
                        otherReason.value = null
                        hoursText.value = ""
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = stringResource(R.string.days_support_overtime_hours_request_overtime_clear_selection))
                }
            }
        }
    ) { innerPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and instruction text above the fields, centered like the rest of the column.
            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_overtime_title),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_overtime_complete_fields),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }

            // Collaborator
            Column(modifier = Modifier.fillMaxWidth()) {
                // Label row above the dropdown, with the text marking the field as required.
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_request_overtime_collaborator),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // The index from the dropdown points into applicants, so the lines and the list
                // must stay in the same order. A loading error outranks the empty-list message in
                // the supporting text.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.days_support_overtime_hours_select_collaborator),
                    lines = applicants.map { it.displayName },
                    selected = collaboratorSelected.value.second?.displayName.orEmpty(),
                    onValueChange = { _, index -> collaboratorSelected.value = index to applicants[index] },
                    isError = enableError,
                    supportingText = if (enableError) stringResource(R.string.days_support_overtime_hours_error_loading_collaborators)
                    else if (applicants.isEmpty()) stringResource(R.string.days_support_overtime_hours_no_collaborators_available)
                    else null,
                    required = true
                )
            }

            // Day of the overtime
            DatePickerDocked(
                modifier = Modifier.fillMaxWidth(),
                hint = stringResource(R.string.days_support_overtime_hours_request_overtime_date),
                date = dateSelected.value,
                maxDate = week.second,
                required = true,
                isError = !isDateInWeek,
                supportingText = if (isDateInWeek) null
                else stringResource(R.string.days_support_overtime_hours_request_overtime_only_days_from_week),
                onDateSelected = { dateSelected.value = it }
            )

            // Schedule of the chosen day
            Column(modifier = Modifier.fillMaxWidth()) {
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_request_overtime_schedule_label),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // The hint asks the user to pick a collaborator first until one is chosen, because
                // the schedules only arrive after that lookup.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = if (collaboratorSelected.value.second == null) {
                        stringResource(R.string.days_support_overtime_hours_request_overtime_select_schedule_first)
                    } else {
                        stringResource(R.string.days_support_overtime_hours_request_overtime_select_schedule)
                    },
                    lines = schedules.map { it.displaySchedule },
                    selected = schedule?.displaySchedule.orEmpty(),
                    onValueChange = { _, index -> scheduleSelected.value = index to schedules[index] },
                    isError = schedule?.canAllowedOvertime() == false || enableErrorSchedules,
                    supportingText = when {
                        // The order decides the message. A chosen schedule that disallows overtime
                        // comes first, then a lookup error, then an empty result.
                        schedule?.canAllowedOvertime() == false ->
                            stringResource(R.string.days_support_overtime_hours_request_overtime_invalid_schedule)
                        enableErrorSchedules ->
                            stringResource(R.string.days_support_overtime_hours_request_overtime_no_schedules_error)
                        // Shown only once a collaborator is chosen, because before any lookup the
                        // list is empty by default and that is not an error.
                        collaboratorSelected.value.second != null && schedules.isEmpty() ->
                            stringResource(R.string.days_support_overtime_hours_request_overtime_no_schedules)
                        else -> null
                    },
                    required = true
                )
            }

            // Hours requested
            OutlinedTextField(
                value = hoursText.value,
                onValueChange = { text -> hoursText.value = text.filter { it.isDigit() } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.days_support_overtime_hours_overtime_hours_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                isError = hoursError != null,
                supportingText = {
                    when {
                        // The error wins over the limit hint. With an empty field and a limit of
                        // 3, the line reads as the max label followed by ": 3".
                        hoursError != null -> Text(text = hoursError, color = MaterialTheme.colorScheme.error)
                        maxHours != null -> Text(
                            text = "${stringResource(R.string.days_support_overtime_hours_request_overtime_quantity_max)}: $maxHours"
                        )
                    }
                },
                singleLine = true
            )

            // Weekly state of the collaborator and the branch for the chosen schedule
            AnimatedVisibility(visible = overtimeStates != null && schedule != null) {
                // AnimatedVisibility keeps composing its content while the exit animation runs.
                // This null check lets the card simply vanish if overtimeStates turns null during
                // that time.
                overtimeStates?.let {
                    // An empty or invalid hours field is passed as 0 new hours, so the card can
                    // still show while the count is being typed.
                    WeeklyRestrictionsCard(
                        overtimeState = it,
                        newHoursQuantity = hours ?: 0
                    )
                }
            }

            // Reason
            Column(modifier = Modifier.fillMaxWidth()) {
                // Same label-and-required-tag row as the other dropdowns.
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_reason),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // Picking a reason other than 16 hides the free-text field but keeps what was
                // typed in it. That text is not sent unless reason 16 is chosen again.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.days_support_overtime_hours_select_reason),
                    lines = reasons.map { it.reason },
                    selected = reasonSelected.value.second?.reason.orEmpty(),
                    onValueChange = { _, index -> reasonSelected.value = index to reasons[index] },
                    isError = enableErrorReason,
                    supportingText = if (enableErrorReason) stringResource(R.string.days_support_overtime_hours_error_loading_reasons)
                    else if (reasons.isEmpty()) stringResource(R.string.days_support_overtime_hours_no_reasons_available)
                    else null,
                    required = true
                )
            }

            // Free-text reason, only for the "other" reason (id 16)
            AnimatedVisibility(visible = reasonSelected.value.second?.id == 16) {
                // Fixed at 200dp tall with at most five lines. The field starts out in error as
                // soon as it appears, because the text is still null.
                OutlinedTextField(
                    value = otherReason.value.orEmpty(),
                    onValueChange = { text -> otherReason.value = text },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    label = { Text(stringResource(R.string.days_support_overtime_hours_other_reason)) },
                    supportingText = {
                        if (otherReason.value.isNullOrBlank()) {
                            // Shown while the text is null, empty or only whitespace, matching the
                            // check that blocks saving.
                            Text(
                                text = stringResource(R.string.days_support_overtime_hours_other_reason_required),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    isError = otherReason.value.isNullOrBlank(),
                    maxLines = 5
                )
            }

            // Extra space after the last field, at the end of the scrolled column.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Renders Content with all its defaults: empty lists, no errors, no state and callbacks that do
 * nothing, so the form shows in its untouched state.
 */
@ThemePreviewsLightAndDark
@Composable
private fun RequestOvertimeHoursScreenPreview() {
    Content()
}
