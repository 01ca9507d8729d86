/*
 * Renders a form for requesting support days and hands the completed choices back to the caller
 * through a callback. The public screen function only forwards its inputs to a private Content
 * composable, which keeps all form state itself. That state is the selected applicant, reason and
 * branch, a free-text reason, and a start and end date. Dropdowns write the selections, the two
 * date pickers write the dates, and a summary card reads all of them back. The bottom button is
 * enabled only when the state passes validation, and only then can it call onRequestSubmit.
 */
package com.global.imac.global360.ui.screens.work.overtime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable

import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.toDateWithSlash
import com.global.imac.global360.domain.models.overtime.CatalogBranchModel
import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.TextInputDropdown
import com.global.imac.global360.ui.components.text.RowValueText

import java.time.LocalDate

/**
 * Stateless entry point: the caller supplies the three lists, one load-error flag per list and the
 * callbacks. Every input is required here, so the screen never falls back to the empty defaults
 * that Content declares.
 */
@Composable
fun RequestDaySupportScreen(
    hasErrorLoadApplicants: Boolean,
    applicants: List<OvertimeApplicantModel>,
    hasErrorLoadReasons: Boolean,
    reasons: List<CatalogReasonModel>,
    hasErrorLoadBranches: Boolean,
    branches: List<CatalogBranchModel>,
    onRequestSubmit: (reason: CatalogReasonModel, branch: CatalogBranchModel, applicant: OvertimeApplicantModel, startDate: LocalDate, endDate: LocalDate, otherReason: String?) -> Unit,
    onBackClick: () -> Unit,
    onRefreshClick: () -> Unit,
) {
    // All form state lives inside Content, so the caller learns nothing about the user's choices
    // until onRequestSubmit fires.
    Content(
        hasErrorLoadApplicants = hasErrorLoadApplicants,
        applicants = applicants,
        hasErrorLoadReasons = hasErrorLoadReasons,
        reasons = reasons,
        hasErrorLoadBranches = hasErrorLoadBranches,
        branches = branches,
        onRequestSubmit = onRequestSubmit,
        onBackClick = onBackClick,
        onRefreshClick = onRefreshClick,
    )
}

/**
 * Every parameter has a default (empty lists, no errors, no-op callbacks), so the preview can call
 * Content() with no arguments and get an empty form.
 */
@Composable
private fun Content(
    hasErrorLoadApplicants: Boolean = false,
    applicants: List<OvertimeApplicantModel> = listOf(),
    hasErrorLoadReasons: Boolean = false,
    reasons: List<CatalogReasonModel> = listOf(),
    hasErrorLoadBranches: Boolean = false,
    branches: List<CatalogBranchModel> = listOf(),
    onRequestSubmit: (reason: CatalogReasonModel, branch: CatalogBranchModel, applicant: OvertimeApplicantModel, startDate: LocalDate, endDate: LocalDate, otherReason: String?) -> Unit = { _, _, _, _, _, _ -> },
    onBackClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
) {
    // Each selection is held as an index paired with the chosen model, starting at -1 with null.
    // Only the model half (second) is read anywhere in this function, both for validation and for
    // what the fields display.
    var reasonSelected by rememberSaveable { mutableStateOf<Pair<Int, CatalogReasonModel?>>(-1 to null) }
    var applicantSelected by rememberSaveable { mutableStateOf<Pair<Int, OvertimeApplicantModel?>>(-1 to null) }
    var branchSelected by rememberSaveable { mutableStateOf<Pair<Int, CatalogBranchModel?>>(-1 to null) }
    // Stays null until the user first types in the extra reason field. Once anything is typed it
    // becomes a String, even an empty one, and never returns to null.
    var otherReason by rememberSaveable { mutableStateOf<String?>(null) }
    // Defaults to today's date. rememberSaveable keeps the chosen value across recomposition and
    // saved-state restore.
    var initialDate by rememberSaveable { mutableStateOf<LocalDate>(LocalDate.now()) }
    // Seeded one day after the initial start date, so a fresh form starting on day N ends on day
    // N+1. The initializer runs only once, so later changes to initialDate do not move endDate.
    var endDate by rememberSaveable { mutableStateOf<LocalDate>(initialDate.plusDays(1)) }

    // The top bar holds the back and refresh actions, the bottom bar holds the submit button, and
    // the scrollable body holds the fields. The body is padded by innerPadding so it is not drawn
    // under either bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.request_day_support_title)) },
                navigationIcon = {
                    TextButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    TextButton(onClick = onRefreshClick) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = "Refresh",
                        )
                    }
                },
            )
        },
        bottomBar = {
            val enableSubmit =
                if (reasonSelected.second?.id != 16) ((reasonSelected.second != null && branchSelected.second != null && applicantSelected.second != null) && !endDate.isBefore(initialDate))
                else (((reasonSelected.second != null && branchSelected.second != null && applicantSelected.second != null) && !endDate.isBefore(initialDate) && otherReason?.isNotBlank() == true))

            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // enableSubmit requires an applicant, a reason and a branch, plus an end date that
                // is not before the start date. Equal dates pass, because isBefore is false when
                // the two days are the same. If the reason's id is 16, otherReason must also be
                // non-blank. Example: id 16 with otherReason "  " gives isNotBlank false, and null
                // gives null == true, which is false, so the button stays disabled.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = enableSubmit,
                    onClick = {
                        // Handle form submission
                        val reason = reasonSelected.second
                        val branch = branchSelected.second
                        val applicant = applicantSelected.second

                        if (reason != null && branch != null && applicant != null) {
                            // The selections are copied into locals and checked again so Kotlin
                            // can smart-cast them to non-null types for the callback. otherReason
                            // is passed as it is held in state, which may be null.
                            onRequestSubmit(
                                reason,
                                branch,
                                applicant,
                                initialDate,
                                endDate,
                                otherReason
                            )
                        }
                    },
                ) {
                    Text(stringResource(R.string.submit_request))
                }
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Static header block: a bold primary-colored title followed by a hint about required
            // fields.
            Column(
                Modifier.padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.days_support_overtime_hours_request_day_support_title),
                    style = MaterialTheme.typography.titleLarge.copy(
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    stringResource(R.string.complete_field_required),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }

            // Applicant picker. The label sits above the dropdown, and the width fills the row so
            // the dropdown lines up with the other fields.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.days_support_overtime_hours_collaborator),
                    modifier = Modifier.padding(bottom = 6.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                // The dropdown shows applicant displayName values. On selection the callback's
                // index is looked up in the same applicants list, and the text shown comes from
                // the stored model, or "" when nothing is chosen.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = stringResource(R.string.days_support_overtime_hours_select_collaborator),
                    lines = applicants.map { it.displayName },
                    selected = applicantSelected.second?.displayName ?: "",
                    selectedIndex = null,
                    onValueChange = { _, i -> applicantSelected = i to applicants[i] },
                    isError = hasErrorLoadApplicants,
                    supportingText = if (hasErrorLoadApplicants) {
                        // A load error takes precedence over the empty-list message. If applicants
                        // is empty and hasErrorLoadApplicants is true, only the error text is
                        // shown.
                        stringResource(R.string.days_support_overtime_hours_error_loading_collaborators)
                    } else if (applicants.isEmpty()) {
                        stringResource(R.string.days_support_overtime_hours_no_collaborators_available)
                    } else null,
                    required = true,
                )
            }
            // The two pickers share the row equally because each has weight(1f), with 16dp between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Picking a new start date updates only initialDate. If it moves past endDate, the
                // end picker's error and the disabled button are what signal the conflict.
                DatePickerDocked(
                    modifier = Modifier.weight(1f),
                    hint = stringResource(R.string.days_support_overtime_hours_initial_date),
                    date = initialDate,
                    required = true,
                    onDateSelected = {
                        initialDate = it
                    }
                )
                // The error state and its message appear only when endDate is strictly before
                // initialDate. Example: start on day 10 and end on day 9 shows the error, while
                // start and end both on day 10 do not.
                DatePickerDocked(
                    modifier = Modifier.weight(1f),
                    hint = stringResource(R.string.days_support_overtime_hours_end_date),
                    date = endDate,
                    required = true,
                    isError = endDate.isBefore(initialDate),
                    supportingText = if (endDate.isBefore(initialDate)) stringResource(R.string.end_date_must_be_after_start_date) else null,
                    onDateSelected = {
                        endDate = it
                    }
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shared label row that shows the field name with a "required" chip, defined at
                // the bottom of this file.
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_reason),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // Reason picker. It works like the applicant dropdown, but the options are the
                // reason strings and the selected index is looked up in reasons.
                TextInputDropdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { },
                    hint = stringResource(R.string.days_support_overtime_hours_select_reason),
                    lines = reasons.map { it.reason },
                    selected = reasonSelected.second?.reason ?: "",
                    selectedIndex = null,
                    onValueChange = { _, i -> reasonSelected = i to reasons[i] },
                    isError = hasErrorLoadReasons,
                    supportingText = if (hasErrorLoadReasons) {
                        // As with applicants, the load-error message wins over the no-reasons
                        // message when both conditions hold.
                        stringResource(R.string.days_support_overtime_hours_error_loading_reasons)
                    } else if (reasons.isEmpty()) {
                        stringResource(R.string.days_support_overtime_hours_no_reasons_available)
                    } else null,
                    required = true
                )

            }
            // The extra reason field animates in only when the selected reason's id is 16. The
            // same id check drives the submit rule and the summary row.
            AnimatedVisibility(
                visible = reasonSelected.second?.id == 16
            ) {
                // The error styling and required message key off otherReason being null, that is,
                // on whether anything has been typed yet. The submit rule, in contrast, checks for
                // non-blank text.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    value = otherReason ?: "",
                    onValueChange = { otherReason = it },
                    label = { Text("Other Reason") },
                    isError = otherReason == null,
                    maxLines = 5,
                    supportingText = {
                        if (otherReason == null)
                            Text(
                                text = stringResource(R.string.days_support_overtime_hours_other_reason_required),
                                color = MaterialTheme.colorScheme.error
                            )
                    },
                )
            }
            // Branch picker column, using the same label-with-tag row as the reason picker.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DropdownSelectorField(
                    label = stringResource(R.string.days_support_overtime_hours_branch),
                    tagRequired = stringResource(R.string.days_support_overtime_hours_required_tag)
                )
                // Options are branch names, and the chosen index is looked up in branches to store
                // the selected model.
                TextInputDropdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {


                        },
                    hint = stringResource(R.string.days_support_overtime_hours_select_branch),
                    lines = branches.map { it.branchName },
                    selected = branchSelected.second?.branchName ?: "",
                    selectedIndex = null,
                    onValueChange = { _, i -> branchSelected = i to branches[i] },
                    isError = hasErrorLoadBranches,
                    supportingText = if (hasErrorLoadBranches) {
                        // A branch load error hides the no-branches message, the same precedence
                        // used by the other two dropdowns.
                        stringResource(R.string.days_support_overtime_hours_error_loading_branches)
                    } else if (branches.isEmpty()) {
                        stringResource(R.string.days_support_overtime_hours_no_branches_available)
                    } else null,
                    required = true
                )
            }
            // Resume
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Summary section that reads back the current state so the user can check it
                // before submitting.
                Text(
                    stringResource(R.string.days_support_overtime_hours_resume_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The reason row appears only once a reason is chosen. The ?: "" fallback only
                    // satisfies the nullable type, since the row is already guarded by the null
                    // check.
                    if (reasonSelected.second != null) RowValueText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        stringResource(R.string.days_support_overtime_hours_resume_reason_label),
                        reasonSelected.second?.reason ?: ""
                    )
                    // Shows the typed extra reason under the same id 16 condition. Before anything
                    // is typed it shows an empty value.
                    if (reasonSelected.second?.id == 16) RowValueText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        stringResource(R.string.days_support_overtime_hours_resume_other_reason_label),
                        otherReason ?: ""
                    )
                    // The branch row is added only after a branch has been selected.
                    if (branchSelected.second != null) RowValueText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        stringResource(R.string.days_support_overtime_hours_resume_branch_label),
                        branchSelected.second?.branchName ?: ""
                    )
                    // The period row is always shown, because both dates always have values. It
                    // fills a formatted string resource with the two dates converted by
                    // toDateWithSlash.
                    RowValueText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        stringResource(R.string.days_support_overtime_hours_resume_period_label),
                        stringResource(
                            R.string.days_support_overtime_hours_resume_period,
                            initialDate.toDateWithSlash(),
                            endDate.toDateWithSlash()
                        )
                    )
                }
            }
            // Extra space at the end of the scrolling column so the summary card does not end
            // flush against the bottom bar.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
/**
 * Label row for a required field: bold text followed by a small chip showing tagRequired.
 */
@Composable
fun DropdownSelectorField(
    label: String,
    tagRequired: String
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(bottom = 6.dp)
    ) {
        Text(
            label,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )


        // The chip's onClick does nothing, so it works only as a visual marker. It uses a
        // translucent error container and error-colored text so it stands out as a requirement.
        SuggestionChip(
            onClick = { },
            label = { Text(tagRequired, fontSize = 11.sp) },
            modifier = Modifier.height(22.dp),
            colors = SuggestionChipDefaults.suggestionChipColors(
                containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f),
                labelColor = MaterialTheme.colorScheme.error
            )
        )
    }
}

/**
 * Design-time preview that calls Content with all defaults, giving an empty form with no errors
 * and no-op callbacks.
 */
@Preview
@Composable
private fun RequestDaySupportScreenPreview() {
    Content()
}
