/*
 * Lists past requests for a chosen date range, one tab per request kind. The caller holds the
 * dates and the loaded List<OverTimeRequestType>, and supplies change and search callbacks.
 * Picking a date only reports it, and the search button only calls onRequestClick. The screen's
 * own state is the selected tab. On each composition, that tab picks the matching entry from
 * requestType, and that entry's items are shown as cards, or an empty-state message is shown when
 * there are none.
 */
package com.global.imac.global360.ui.screens.work.overtime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestType
import com.global.imac.global360.domain.models.overtime.overtime.RequestItemData
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.text.RowValueText
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.global360.ui.theme.RetailTheme
import java.time.LocalDate

/**
 * History of overtime, work-break and support-day requests between two dates. The dates are held
 * by the caller; the search runs only through onRequestClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestHistoryScreen(
    startDate: LocalDate,
    endDate: LocalDate,
    requestType: List<OverTimeRequestType>,
    onStartDateChange: (LocalDate) -> Unit,
    onEndDateChange: (LocalDate) -> Unit,
    onBackClick: () -> Unit,
    onRequestClick: () -> Unit
) {
    // Index of the shown request kind: overtime, work break or support day.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // The tab order must match the index checks in the filter below: 0 is overtime, 1 is work
    // break, and 2 is support day.
    val tabs = listOf(
        R.string.overtime_hours_overtime,
        R.string.overtime_hours_work_break,
        R.string.overtime_hours_days_support
    )
    // firstOrNull takes the first entry whose subtype matches the tab. If requestType is
    // [WorkBreak, OverTime] and tab 0 is selected, the OverTime entry's data is shown. A later
    // entry of the same subtype is ignored. No match, or null data, gives an empty list.
    val shown = requestType.firstOrNull {
        when (selectedTab) {
            0 -> it is OverTimeRequestType.OverTime
            1 -> it is OverTimeRequestType.WorkBreak
            else -> it is OverTimeRequestType.SupportDay
        }
    }?.data.orEmpty()
    // Equal dates count as a valid range. An end date one day before the start date makes it
    // invalid.
    val isRangeValid = !endDate.isBefore(startDate)

    // The back button only calls onBackClick. Its description uses the shared string from the
    // support-day and overtime screens.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.overtime_historical)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.days_support_overtime_hours_back)
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The two pickers split the row width equally. Top alignment keeps them level when
            // only the end picker shows error text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                DatePickerDocked(
                    modifier = Modifier.weight(1f),
                    hint = stringResource(R.string.days_support_overtime_hours_initial_date),
                    date = startDate,
                    onDateSelected = onStartDateChange
                )
                // Only the end picker is flagged when the range is reversed, and it shows the
                // explanation as supporting text. Both pickers report raw changes to the caller
                // without checking them.
                DatePickerDocked(
                    modifier = Modifier.weight(1f),
                    hint = stringResource(R.string.days_support_overtime_hours_end_date),
                    date = endDate,
                    isError = !isRangeValid,
                    supportingText = if (isRangeValid) null
                    else stringResource(R.string.end_date_must_be_after_start_date),
                    onDateSelected = onEndDateChange
                )
            }
            // The button is disabled while the range is reversed, so onRequestClick is never
            // called from here with an end date before the start date.
            Button(
                onClick = onRequestClick,
                enabled = isRangeValid,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(stringResource(R.string.search))
            }
            // Switching tabs only changes selectedTab, and rememberSaveable keeps that across
            // configuration changes. The data already loaded is filtered again, and no new search
            // is started.
            PrimaryTabRow(selectedTabIndex = selectedTab) {
                tabs.forEachIndexed { index, label ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = { Text(stringResource(label), textAlign = TextAlign.Center) }
                    )
                }
            }
            // The empty state appears both before any search and when the selected kind has no
            // items.
            if (shown.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ListAlt,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        text = stringResource(R.string.overtime_support_no_found_request),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // The LazyColumn fills the height left under the tabs and composes only the
                // visible cards. Items have no keys, so they are tracked by position.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(shown) { item ->
                        RequestHistoryItem(item = item)
                    }
                }
            }
        }
    }
}

/**
 * One request: collaborator and status, then whichever details its kind carries.
 */
@Composable
private fun RequestHistoryItem(item: RequestItemData) {
    // The status colour follows a fixed mapping: green for approved, error colour for rejected,
    // orange for pending, and a muted colour for unknown.
    val statusColor = when (item.status) {
        RequestItemData.RequestStatusType.APPROVED -> LocalCustomColors.current.successGreen
        RequestItemData.RequestStatusType.REJECTED -> MaterialTheme.colorScheme.error
        RequestItemData.RequestStatusType.PENDING -> LocalCustomColors.current.warningOrange
        RequestItemData.RequestStatusType.UNKNOWN -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The collaborator takes the free width, which keeps the status label at the right end
            // of the header.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.collaborator,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The status is shown through its value property, tinted with the colour chosen
                // above.
                Text(
                    text = item.status.value,
                    color = statusColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Requester is the only detail row every item always shows.
            RowValueText(
                label = stringResource(R.string.authorizations_requester_name),
                value = item.requester
            )
            // Each optional detail appears only when it is non-null, so each request kind shows
            // just the fields it carries.
            item.date?.let {
                RowValueText(label = stringResource(R.string.days_support_overtime_hours_request_overtime_date), value = it)
            }
            item.hours?.let {
                RowValueText(label = stringResource(R.string.days_support_overtime_hours_resume_overtime_hours), value = it)
            }
            item.period?.let {
                RowValueText(label = stringResource(R.string.days_support_overtime_hours_resume_period_label), value = it)
            }
            item.motive?.let {
                RowValueText(label = stringResource(R.string.days_support_overtime_hours_resume_reason_label), value = it)
            }
            item.branch?.let {
                RowValueText(label = stringResource(R.string.days_support_overtime_hours_resume_branch_label), value = it)
            }
            // The request timestamp sits at the bottom right of the card as the last line.
            Text(
                text = item.requestTimestamp,
                modifier = Modifier.align(Alignment.End),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * The preview passes an empty list, so it shows the empty state with a valid four-day range and
 * the search button enabled.
 */
@Preview
@Composable
private fun RequestHistoryScreenPreview() {
    RetailTheme {
        RequestHistoryScreen(
            startDate = LocalDate.now().minusDays(4),
            endDate = LocalDate.now(),
            requestType = emptyList(),
            onStartDateChange = {},
            onEndDateChange = {},
            onBackClick = {},
            onRequestClick = {}
        )
    }
}
