/*
 * Turns epoch-millisecond timestamps and durations in seconds or milliseconds into display strings
 * for dates, clock times and chat labels. Zone-aware functions resolve the zone through
 * serverZoneId, so a null or unknown server zone falls back to the device zone, while the others
 * use the device zone directly. The chat helpers compare the timestamp's local date with today in
 * that same zone to choose between a clock time, a weekday name or a full date.
 */
package com.global.imac.global360.core.extensions

import android.os.Build
import com.global.imac.global360.core.exceptions.reportException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

fun Long.convertToDateFormat(): String {
    val date = Date(this)
    val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    return format.format(date)
}

fun Long.convertToTimeFormatHHMM(): String {
    val date = Date(this)
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(date)
}

/**
 * The pattern has no explicit locale, so the month name follows the device's default locale, and a
 * literal comma comes after the month.
 */
fun Long.convertToTimeFormatDayMonthHourMinute(serverZone: String? = null): String {
    val zone = serverZoneId(serverZone)
    return Instant.ofEpochMilli(this)
        .atZone(zone)
        .format(DateTimeFormatter.ofPattern("dd MMMM',' HH:mm"))
}

fun Long.toZonedDateTime(serverZone: String?): ZonedDateTime {
    val zone = serverZoneId(serverZone)
    return Instant.ofEpochMilli(this).atZone(zone)
}

fun Long.formatChatHour(serverZone: String?): String =
    toZonedDateTime(serverZone).format(DateTimeFormatter.ofPattern("HH:mm"))

fun Long.formatChatWeekDay(
    serverZone: String?,
    locale: Locale = Locale("es", "MX")
): String {
    val zdt = this.toZonedDateTime(serverZone)
    // Only the first letter is capitalised, in case the locale returns a lowercase day name.
    return zdt.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
        .replaceFirstChar { it.uppercase(locale) }
}

fun Long.formatChatFullDate(): String {
    val locale = try {
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            Locale("es", "MX")
        } else {
            Locale("es", "MX")
        }
    } catch (e: Exception) {
        e.reportException()
        Locale("es", "MX")
    }

    // A null zone makes serverZoneId fall back to the device's default zone.
    val zdt = this.toZonedDateTime(null)
    return zdt.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM ',' yyyy", locale))
}

/**
 * Formatea la fecha como "Hoy", el día de la semana actual o la fecha completa.
 */
fun Long.formatChatDayOrDate(serverZone: String?, locale: Locale? = null): String {
    val displayLocale = try {
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            locale?.let { Locale(it.language, it.country) } ?: Locale("es", "MX")
        } else {
            Locale("es", "MX")
        }
    } catch (e: Exception) {
        e.reportException()
        Locale("es", "MX")
    }

    val zone = serverZoneId(serverZone)
    val date = Instant.ofEpochMilli(this).atZone(zone).toLocalDate()
    val todayDate = LocalDate.now(zone)
    // with(DayOfWeek.MONDAY) stays inside today's ISO Monday-to-Sunday week, so on a Sunday it
    // goes back six days; on a Wednesday, a timestamp from that Monday gets its weekday name and
    // one from the previous Sunday gets the full date.
    val monday = todayDate.with(DayOfWeek.MONDAY)

    return when {
        // Today is checked first because today's date also satisfies date >= monday.
        date == todayDate -> "Hoy"
        date >= monday -> date.dayOfWeek.getDisplayName(TextStyle.FULL, displayLocale)
            .replaceFirstChar { it.uppercase(displayLocale) }

        else -> date.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM yyyy", displayLocale))
            .replaceFirstChar { it.uppercase(displayLocale) }
    }
}

/**
 * Helper para formatear a hora del chat
 */
fun Long.formatChatTimestamp(serverZone: String?, locale: Locale? = null): String {
    val displayLocale = try {
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            locale?.let { Locale(it.language, it.country) } ?: Locale("es", "MX")
        } else {
            Locale("es", "MX")
        }
    } catch (e: Exception) {
        e.reportException()
        Locale("es", "MX")
    }

    val zone = serverZoneId(serverZone)
    val date = Instant.ofEpochMilli(this).atZone(zone).toLocalDate()
    val todayDate = LocalDate.now(zone)
    val monday = todayDate.with(DayOfWeek.MONDAY)

    return when {
        // Same branching as formatChatDayOrDate, but today shows the clock time, for example
        // 14:05, instead of Hoy.
        date == todayDate -> Instant.ofEpochMilli(this)
            .atZone(zone)
            .format(DateTimeFormatter.ofPattern("HH:mm"))

        date >= monday -> date.dayOfWeek.getDisplayName(TextStyle.FULL, displayLocale)
            .replaceFirstChar { it.uppercase(displayLocale) }

        else -> Instant.ofEpochMilli(this)
            .atZone(zone)
            .format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM yyyy", displayLocale))
            .replaceFirstChar { it.uppercase(displayLocale) }
    }
}

fun Long.millisToTime(): String {
    val seconds = (this / 1000) % 60
    // Minutes are not wrapped into hours: 3,725,000 ms gives 5 seconds and 62 minutes, so "62:05".
    val minutes = this / (1000 * 60)
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}

fun Long.formatSecondsToHoursMinutesAndSeconds(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    // Hours appear only when nonzero: 3725 gives "01:02:05", and 125 gives "02:05".
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}

fun Long.formatToHour(): String {
    // Locale.US fixes the AM/PM marker text so the lowercase replacements match; 15:05 becomes
    // "3:05 p.m.".
    val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
        .format(formatter)
        .lowercase()
        .replace("am", "a.m.")
        .replace("pm", "p.m.")
}
