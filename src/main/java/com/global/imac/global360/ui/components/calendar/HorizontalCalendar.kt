/*
 * Draws a one-week calendar strip for the day the caller holds. HorizontalCalendar computes the
 * Monday-to-Sunday week around currentDay, shows its month and year next to two arrows, and lists
 * the seven days as tappable cells. It keeps no state of its own: every tap or arrow reports a new
 * date through onDaySelected, and the strip only moves when the caller passes that date back as
 * currentDay.
 */
package com.global.imac.global360.ui.components.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Week strip around currentDay, Monday to Sunday. Tapping a day reports it; the arrows move the
 * selection a whole week back or forward, so the strip always shows the selected day's week.
 */
@Composable
fun HorizontalCalendar(
    modifier: Modifier = Modifier,
    currentDay: LocalDate,
    onDaySelected: (LocalDate) -> Unit
) {
    // The locale is remembered once per composition and is used for both the month name and the
    // short day names. The labels therefore come out in Mexican Spanish whatever the device
    // language is.
    val locale = remember { Locale.forLanguageTag("es-MX") }
    // with(DayOfWeek.MONDAY) stays inside the same ISO week, which runs Monday to Sunday. A Sunday
    // gives the Monday six days before it, a Wednesday the Monday two days before it, and a Monday
    // gives itself.
    val monday = currentDay.with(DayOfWeek.MONDAY)
    val week = (0L..6L).map { monday.plusDays(it) }
    // today is read again on each recomposition and only changes how today's number is styled; it
    // has no effect on which day is selected.
    val today = LocalDate.now()

    Card(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header follows currentDay, not the Monday, so a week that spans two months is
            // labelled with the month of the selected day.
            Text(
                text = currentDay.format(DateTimeFormatter.ofPattern("MMMM yyyy", locale))
                    .replaceFirstChar { it.titlecase(locale) },
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            // The arrows shift the selected day itself by seven days. The same weekday stays
            // selected in the neighbouring week instead of jumping to that week's Monday.
            IconButton(onClick = { onDaySelected(currentDay.minusWeeks(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Semana anterior")
            }
            IconButton(onClick = { onDaySelected(currentDay.plusWeeks(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Semana siguiente")
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            week.forEach { day ->
                val selected = day == currentDay
                Surface(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 2.dp)
                        .clickable { onDaySelected(day) },
                    shape = RoundedCornerShape(12.dp),
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                    contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = day.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
                                .replaceFirstChar { it.titlecase(locale) },
                            style = MaterialTheme.typography.labelSmall,
                            textAlign = TextAlign.Center
                        )
                        // The number is bold for today. It takes the primary color only when today
                        // is not selected, because a selected cell already draws onPrimary content
                        // on a primary background.
                        Text(
                            text = day.dayOfMonth.toString(),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = if (day == today) FontWeight.Bold else FontWeight.Normal,
                            color = if (!selected && day == today) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
