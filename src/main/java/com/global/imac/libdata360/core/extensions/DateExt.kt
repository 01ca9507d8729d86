package com.global.imac.libdata360.core.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

private val YEAR_MONTH_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
private val HOUR_MINUTE_SECOND: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

/**
 * The calendar day of this instant in the device zone, as "yyyy-MM-dd".
 */
fun Date.toYearMonthDayString(): String =
    toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(YEAR_MONTH_DAY)

fun LocalDate.toYearMonthDayString(): String = format(YEAR_MONTH_DAY)

/**
 * First and last millisecond of this date's day in the device zone; both bounds are inclusive, so
 * they suit a BETWEEN query.
 */
fun Date.toDayRangeMillis(): Pair<Long, Long> {
    val zone = ZoneId.systemDefault()
    val day = toInstant().atZone(zone).toLocalDate()
    val start = day.atStartOfDay(zone).toInstant().toEpochMilli()
    val end = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1
    return start to end
}

/**
 * Epoch millis to the device-zone date "yyyy-MM-dd".
 */
fun Long.millisToDateYearMonthDay(): String =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(YEAR_MONTH_DAY)

/**
 * Epoch millis to the device-zone time "HH:mm:ss".
 */
fun Long.millisToTimeHourMinuteSecond(): String =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(HOUR_MINUTE_SECOND)
