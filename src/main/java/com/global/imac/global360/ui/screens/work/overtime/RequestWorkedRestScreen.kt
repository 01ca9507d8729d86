/*
 * Renders a form for requesting a worked rest, in which the user picks a collaborator, a date, a
 * schedule and a reason, with free text for reason id 16, and then submits. The caller supplies
 * the option lists and load-error flags, and the screen keeps every selection in local saveable
 * state. Choosing a collaborator or a date calls onScheduleOrDateSelected, and the schedules list
 * that the caller passes back is used to fill the schedule dropdown; when that list has exactly
 * one entry it is preselected. The submit button stays disabled until every required selection is
 * present and the chosen schedule allows the request. It then hands the selected models to
 * onRequestWorkBreak.
 */
package com.global.imac.global360.ui.screens.work.overtime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.TextInputDropdown

import java.time.LocalDate

/**
 * Public entry point that passes every argument to Content unchanged. Content's default values
 * therefore apply only when it is called directly, as the preview does.
 */
@Composable
fun RequestWorkedRestScreen(
    hasErrorLoadApplicants: Boolean,
    applicants: List<OvertimeApplicantModel>,
    hasErrorLoadReasons: Boolean,
    reasons: List<CatalogReasonModel>,
    hasErrorLoadSchedules: Boolean,
    schedules: List<OverTimeScheduleModel>,
    onScheduleOrDateSelected: (OvertimeApplicantModel, LocalDate) -> Unit,
    onBackClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onRequestWorkBreak: (
        OvertimeApplicantModel,
        CatalogReasonModel,
        String?,
        OverTimeScheduleModel
    ) -> Unit
) {
    Content(
        hasErrorLoadApplicants = hasErrorLoadApplicants,
        applicants = applicants,
        hasErrorLoadReasons = hasErrorLoadReasons,
        reasons = reasons,
        hasErrorLoadSchedules = hasErrorLoadSchedules,
        schedules = schedules,
        onScheduleOrDateSelected = onScheduleOrDateSelected,
        onBackClick = onBackClick,
        onRefreshClick = onRefreshClick,
        onRequestWorkBreak = onRequestWorkBreak
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(
    hasErrorLoadApplicants: Boolean = false,
    applicants: List<OvertimeApplicantModel> = emptyList(),
    hasErrorLoadReasons: Boolean = false,
    reasons: List<CatalogReasonModel> = emptyList(),
    hasErrorLoadSchedules: Boolean = false,
    schedules: List<OverTimeScheduleModel> = emptyList(),
    onScheduleOrDateSelected: (OvertimeApplicantModel, LocalDate) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    onRequestWorkBreak: (
        OvertimeApplicantModel,
        CatalogReasonModel,
        String?,
        OverTimeScheduleModel
    ) -> Unit = { _, _, _, _ -> }
) {
    // Each selection is held as a pair of list index and model, and every write sets both from
    // index to list[index]. So first is -1 exactly when second is null, which lets the bottom bar
    // test the index and the submit handler unwrap the model with !!.
    val collaboratorSelected = rememberSaveable { mutableStateOf(-1 to (null as? OvertimeApplicantModel)) }
    // Starts at the current date on first composition, and rememberSaveable keeps the picked date
    // when the saved state is restored.
    val dateSelected = rememberSaveable { mutableStateOf(LocalDate.now()) }
    // The effect keyed on schedules below also overwrites this value, so a user's pick is replaced
    // whenever a different schedules list arrives.
    val scheduleSelected = rememberSaveable { mutableStateOf(-1 to(null as? OverTimeScheduleModel)) }
    val reasonSelected = rememberSaveable { mutableStateOf(-1 to(null as? CatalogReasonModel)) }
    // Null until the text field is first edited, after which it holds the typed text, possibly
    // empty. The field's error display checks for null, while the submit check uses isNullOrBlank.
    val otherReason = rememberSaveable { mutableStateOf(null as? String) }

    // Runs on first composition and again whenever the date or the collaborator pair changes. With
    // no collaborator chosen it does nothing, so schedules are requested only for a collaborator
    // plus a date. Example: picking the applicant at index 2 sends (applicants[2], today), and
    // then picking tomorrow sends (applicants[2], tomorrow).
    LaunchedEffect(dateSelected.value, collaboratorSelected.value) {
        collaboratorSelected.value.second?.let { onScheduleOrDateSelected(it, dateSelected.value) }
    }

    // Preselect the schedule when there is exactly one
    LaunchedEffect(schedules) {
        // Example: [A] gives 0 to A, while [] or [A, B] gives -1 to null. That clears any earlier
        // pick and disables submit until a schedule is chosen again.
        scheduleSelected.value = when {
            schedules.isNotEmpty() && schedules.size == 1 -> {
                0 to schedules.first()
            }
            else -> -1 to null
        }
    }

    // In the bottom bar, the value named isValid is true when anything is missing: a collaborator,
    // reason or schedule index of -1, reason id 16 with null or blank text, or a schedule whose
    // canRestWorkedBeRequested() returns false. The submit button is enabled only when it is
    // false. Example: collaborator 0, an allowed schedule 0, reason id 16 and text of two spaces
    // give true, so the button is disabled.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    TextButton(onClick = onBackClick) { }
                },
                actions = {
                    TextButton(onClick = onRefreshClick) { }
                }
            )
        },
        bottomBar = {
            val isValid = collaboratorSelected.value.first == -1 || reasonSelected.value.first == -1 ||
                    scheduleSelected.value.first == -1 || (reasonSelected.value.second?.id == 16 && otherReason.value.isNullOrBlank()) ||
                    scheduleSelected.value.second?.canRestWorkedBeRequested() == false

            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The free text is sent only when the selected reason has id 16, and null
                // otherwise, even if text was typed while that reason was selected earlier.
                Button(
                    onClick = {
                        onRequestWorkBreak(
                            collaboratorSelected.value.second!!,
                            reasonSelected.value.second!!,
                            if (reasonSelected.value.second?.id == 16) otherReason.value else null,
                            scheduleSelected.value.second!!
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = !isValid,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = stringResource(R.string.days_support_overtime_hours_save_my_request))
                }
                // Runs the same onRefreshClick as the top bar action.
                TextButton(
                    onClick = onRefreshClick,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f),
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = stringResource(R.string.days_support_overtime_hours_refresh))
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
            Column (
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_worked_rest_title),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_worked_rest_complete_fields),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }

            // Campo: Colaborador seleccionado
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_worked_rest_collaborator),
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                // Options are the applicants' displayName values in list order, so the index from
                // onValueChange maps straight back into applicants. Setting the pair triggers the
                // schedule-loading effect above.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.select_collaborator),
                    lines = applicants.map { it.displayName },
                    selected = collaboratorSelected.value.second?.displayName.orEmpty(),
                    onValueChange = { _, index ->
                        collaboratorSelected.value = index to applicants[index]
                    },
                    isError = hasErrorLoadApplicants,
                    supportingText = if (hasErrorLoadApplicants) {
                        // A failed load shows the loading error; a loaded empty list shows "none
                        // available", and a loaded list shows nothing.
                        stringResource(R.string.days_support_overtime_hours_error_loading_collaborators)
                    } else if (applicants.isEmpty()) {
                        // Shown only when loading succeeded but returned no applicants.
                        stringResource(R.string.days_support_overtime_hours_no_collaborators_available)
                    } else null,
                    required = true
                )
            }

            // Campo: Fecha seleccionada para la cual se desea el array de horarios.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Each picked date replaces dateSelected, which re-runs the loading effect for the
                // currently chosen collaborator.
                DatePickerDocked(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(
                        R.string.days_support_overtime_hours_request_worked_rest_date
                    ),
                    date = dateSelected.value,
                    isDateEnabled = true,
                    onDateSelected = { selectedDate -> dateSelected.value = selectedDate }
                )
            }

            // Campo: Schedule seleccionado para la fecha seleccionada.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.days_support_overtime_hours_request_worked_rest_schedule_label),
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                // The hint changes once a collaborator is chosen. The required mark appears only
                // when there are schedules to pick from.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = if (collaboratorSelected.value.second == null) {
                        stringResource(R.string.days_support_overtime_hours_request_worked_rest_select_schedule_first)
                    } else {
                        stringResource(R.string.days_support_overtime_hours_request_worked_rest_select_schedule)
                    },
                    lines = schedules.map { it.displaySchedule },
                    selected = scheduleSelected.value.second?.displaySchedule.orEmpty(),
                    onValueChange = { _, index ->
                        scheduleSelected.value = index to schedules[index]
                    },
                    isError = scheduleSelected.value.second?.canRestWorkedBeRequested() == false || hasErrorLoadSchedules,
                    supportingText = when {
                        // This branch is checked first, so the not-allowed message wins over a
                        // schedules load error when both apply. A null schedule yields null from
                        // the safe call, matches no false test and shows no error.
                        scheduleSelected.value.second?.canRestWorkedBeRequested() == false -> stringResource(
                            R.string.days_support_overtime_hours_request_worked_rest_not_allowed
                        )
                        hasErrorLoadSchedules -> stringResource(
                            R.string.days_support_overtime_hours_request_worked_rest_no_schedules_error
                        )
                        else -> null
                    },
                    required = schedules.isNotEmpty()
                )
            }

            AnimatedVisibility(visible = scheduleSelected.value.second?.canRestWorkedBeRequested() == false) {
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_request_worked_rest_reason_label),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // Uses the same index-to-model mapping as the collaborator field. Picking the
                // reason with id 16 reveals the free-text field below, and picking another reason
                // hides it but leaves otherReason's text in place.
                TextInputDropdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {},
                    hint = stringResource(R.string.days_support_overtime_hours_request_worked_rest_select_reason),
                    lines = reasons.map { it.reason },
                    selected = reasonSelected.value.second?.reason.orEmpty(),
                    onValueChange = { _, index ->
                        reasonSelected.value = index to reasons[index]
                    },
                    isError = hasErrorLoadReasons,
                    supportingText = if (hasErrorLoadReasons) {
                        // The same split as the collaborator field.
                        stringResource(R.string.days_support_overtime_hours_error_loading_reasons)
                    } else if (reasons.isEmpty()) {
                        stringResource(R.string.days_support_overtime_hours_no_reasons_available)
                    } else null,
                    required = true
                )
            }

            // Free-text reason, shown only for the "other" reason (id 16)
            AnimatedVisibility(visible = reasonSelected.value.second?.id == 16) {
                // The error state and its message appear only while otherReason is null, that is,
                // before the first edit. Once the field is edited, even back to empty, the message
                // disappears, but blank text still keeps submit disabled. The field is 200dp tall
                // with up to five lines.
                OutlinedTextField(
                    value = otherReason.value.orEmpty(),
                    onValueChange = { text -> otherReason.value = text },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    label = { },
                    supportingText = {
                        if (otherReason.value == null) {
                            Text(
                                text = stringResource(R.string.days_support_overtime_hours_other_reason_required),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    },
                    isError = otherReason.value == null,
                    singleLine = false,
                    maxLines = 5,
                )
            }

            // Leaves extra room at the end of the scrolling column, below the last field.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}


@ThemePreviewsLightAndDark
@Composable
private fun RequestWorkedRestScreenPreview() {
    // Renders with Content's defaults: empty lists, no load errors and no-op callbacks. The
    // collaborator and reason fields therefore show their no-options messages, the schedule field
    // is not marked required, and submit is disabled.
    Content()
}
