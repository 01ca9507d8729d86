/*
 * Draws the home card for one day's alerts and a row for a single alert. The day and the alerts
 * come from the caller, and date picks, reloads and alert taps are reported back through
 * callbacks. AlertsModule lays out a header with the title, a date picker and a reload button.
 * Below that comes a horizontal row of summary items built by AlertsItemContent over every
 * AlertsModuleType. Last comes either the empty-state content or a list of limited height built by
 * AlertsModuleItemContent over three kinds. AlertItem draws one alert in a colour chosen by its
 * caller.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.toDateWithSlash
import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.DatePickerStyle
import java.time.LocalDate

/**
 * Home module of the expiry alerts of one day: the day (today or earlier can be picked), a reload
 * button, the totals by kind (reviewed, pending, information) and the alerts of each kind. A tap on
 * an alert hands it to onDispatcherAlert, which opens its page.
 */
@Composable
fun AlertsModule(
    modifier: Modifier = Modifier,
    date: LocalDate,
    alertHistorical: List<HistoricalRetailItemModel>,
    onSelectedDate: (LocalDate) -> Unit,
    onDispatcherAlert: (HistoricalRetailItemModel) -> Unit,
    getAlerts: () -> Unit
) {
    // The summary uses every kind in declaration order, while the list below fixes its own order:
    // pending, reviewed, then information.
    val summaryTypes = AlertsModuleType.entries
    val listTypes = listOf(AlertsModuleType.PENDING, AlertsModuleType.REVIEWED, AlertsModuleType.INFO)

    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.title_reports_alert_modules),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The label reads Hoy only when date equals today's date at composition time; any
                // other day is formatted with slashes. Today is also passed as maxDate.
                DatePickerDocked(
                    text = if (date == LocalDate.now()) "Hoy" else date.toDateWithSlash(),
                    date = date,
                    style = DatePickerStyle.CAPSULE,
                    maxDate = LocalDate.now(),
                    onDateSelected = onSelectedDate
                )
                // Reload calls getAlerts with no arguments, so which day it loads depends on the
                // caller's state.
                IconButton(
                    onClick = getAlerts,
                    content = `ComposableSingletons$AlertsModuleKt`.syncIcon
                )
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The item content is built once from the kinds and the alerts, then called for
                // each index with the LazyItemScope as receiver.
                val itemContent = AlertsItemContent(summaryTypes, alertHistorical)
                items(count = summaryTypes.size) { index ->
                    itemContent(this, index)
                }
            }

            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

            // The two AnimatedVisibility blocks have opposite conditions, so the empty-state
            // content and the list swap with an animation when alerts arrive or are cleared.
            AnimatedVisibility(
                visible = alertHistorical.isEmpty(),
                content = `ComposableSingletons$AlertsModuleKt`.noAlertsContent
            )

            AnimatedVisibility(visible = alertHistorical.isNotEmpty()) {
                // Bounded height, so a long day of alerts scrolls inside the card.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 320.dp)
                ) {
                    // Same pattern as the summary row, but over the three listed kinds, with
                    // onDispatcherAlert passed through for taps.
                    val itemContent = AlertsModuleItemContent(listTypes, alertHistorical, onDispatcherAlert)
                    items(count = listTypes.size) { index ->
                        itemContent(this, index)
                    }
                }
            }
        }
    }
}

/**
 * One alert: a bar in the colour of its kind, its title and message, and when it was raised.
 */
@Composable
fun AlertItem(
    modifier: Modifier = Modifier,
    value: HistoricalRetailItemModel,
    colorMain: Color,
    onClickItem: () -> Unit
) {
    // clip comes before clickable so the press ripple is cut to the same 12dp corners as the card
    // shape.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClickItem),
        shape = RoundedCornerShape(12.dp)
    ) {
        // IntrinsicSize.Min sizes the row to the height of the text column, so the 6dp bar's
        // fillMaxHeight matches the text instead of the largest height allowed.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .fillMaxHeight()
                    .background(colorMain)
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp)
            ) {
                // A null title shows as empty text, which keeps the layout of the row.
                Text(
                    text = value.title.orEmpty(),
                    color = colorMain,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null or blank message skips both the text and its 2dp spacer, so the row
                // closes up.
                value.message?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(4.dp))
                // Date and time are joined with a space and nulls are skipped. A time alone shows
                // just that time, and when both are null the line is empty.
                Text(
                    text = listOfNotNull(value.date, value.time).joinToString(" "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
