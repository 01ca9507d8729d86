package com.global.imac.global360.core.extensions

import com.global.imac.global360.core.exceptions.reportException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

fun LocalDate.toDateMonthYear(): String {
    return this.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()))
}

fun LocalDate.toDateWithSlash(): String {
    return this.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault()))
}

fun LocalDate.formatToDayMonthAndYear(): String {
    return this.format(DateTimeFormatter.ofPattern("EEEE, d 'de' MMMM yyyy", Locale.getDefault()))
        .lowercase(Locale.getDefault())
}

/**
 * A null zone means the device zone. An unknown or malformed id is reported and also falls back to
 * the device zone, so this never throws to callers.
 */
fun serverZoneId(zone: String?): ZoneId {
    return try {
        ZoneId.of(zone ?: ZoneId.systemDefault().id)
    } catch (e: Exception) {
        e.reportException()
        ZoneId.systemDefault()
    }
}

/**
 * Compares calendar days in the device zone, not 24-hour gaps. 23:59 and 00:01 of the next day
 * count as different days.
 */
fun isDifferentDay(current: Long, previous: Long): Boolean {
    return Instant.ofEpochMilli(current)
        .atZone(ZoneId.systemDefault())
        .toLocalDate() !=
            Instant.ofEpochMilli(previous)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
}

/**
 * Converts midnight at the start of the day, in the device zone.
 */
fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

fun LocalDate.toDateWithSlashDayMonth(): String {
    return this.format(DateTimeFormatter.ofPattern("dd/MM", Locale.getDefault()))
}

/**
 * Obtiene el inicio de la semana laboral para esta fecha: el día siguiente al
 * domingo anterior o igual, es decir, el lunes.
 */
fun LocalDate.startOfWeek(): LocalDate {
    // The week is taken as Sunday-first whatever the default locale. A Wednesday goes
    // back to Sunday, and plusDays(1) then gives Monday.
    val firstDayOfWeek = WeekFields.SUNDAY_START.firstDayOfWeek
    return this
        .with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        .plusDays(1)
}

/**
 * Devuelve un par con el rango de la semana actual (lunes a viernes)
 * @return Par donde el primer elemento es el lunes y el segundo es el viernes
 */
fun currentWeekRange(): Pair<LocalDate, LocalDate> {
    val today = LocalDate.now(ZoneId.systemDefault())
    val start = today.startOfWeek()
    // start plus 4 days: a Monday start gives a Friday end.
    val end = start.plusDays(4) // lunes a viernes
    return start to end
}
