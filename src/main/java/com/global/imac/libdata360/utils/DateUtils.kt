/*
 * Converts between server date and time strings, epoch milliseconds and display text, mostly
 * through java.time. Strings such as "yyyy-MM-dd" and "HH:mm:ss" are read against a zone, which is
 * the system default unless one is passed, and turned into epoch millis. Millis are turned back
 * into Spanish (Mexico) labels, a DateModel, an hour range or a same-day, month or year test.
 * Failures are handled differently by each method: some return null or a default, while others let
 * the parse exception reach the caller.
 */
package com.global.imac.libdata360.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateUtils {
    /**
     * DateTimeFormatter is immutable and thread-safe, so one instance can be shared; it gives
     * zero-padded 24-hour time, e.g. 09:05:03.
     */
    private val HH_MM_SS = DateTimeFormatter.ofPattern("HH:mm:ss")

    // ==========================================
    //  OBTENER HORA / FECHA ACTUALES
    // ==========================================
    fun getDateCurrentYearMonthDay(zoneId: ZoneId = ZoneId.systemDefault()): String =
        LocalDate.now(zoneId).toString()

    @JvmStatic
    fun getTimeCurrentHoursMinutesSeconds(zoneId: ZoneId = ZoneId.systemDefault()): String =
        LocalTime.now(zoneId).format(HH_MM_SS)

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe; it uses
     * the device's default zone.
     */
    fun getFullDateTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    // ==========================================
    //  PARSEAR DATOS DEL SERVER A MILISEGUNDOS
    // ==========================================

    fun dateStringYearMonthDayToDate(dateYearMonthDay: String): Date? {
        // With lenient parsing off, out-of-range fields such as month 13 are rejected instead of
        // rolled over, and any failure yields null.
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            dateFormat.isLenient = false
            dateFormat.parse(dateYearMonthDay)
        } catch (e: Exception) {
            null
        }
    }

    fun toEpochMillis(date: String?, time: String?): Long? {
        // Both parts blank gives null, and so does a null date. The appended "Z" reads the time as
        // UTC, not the device zone, and a missing time becomes midnight UTC.
        if (date.isNullOrBlank() && time.isNullOrBlank()) return null
        val d = date ?: return null
        val t = if (time.isNullOrBlank()) "00:00:00" else time!!
        val iso = "${d}T${t}Z"
        return runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull()
    }

    fun parseServerDateToMillis(
        yearMonthDay: String?,
        hourMinuteSecond: String?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        defaultMillis: Long? = null,
    ): Long? {
        return try {
            // Both parts are required; a missing part, or any parse exception (which is printed),
            // returns defaultMillis, which is null unless given.
            if (yearMonthDay.isNullOrBlank() || hourMinuteSecond.isNullOrBlank()) {
                defaultMillis
            } else {
                // "HH" needs two digits, so "8:05:00" fails. In a DST gap atZone moves the time
                // forward, and in an overlap it takes the earlier offset.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                val localDateTime = LocalDateTime.parse("$yearMonthDay $hourMinuteSecond", formatter)
                localDateTime.atZone(zoneId).toInstant().toEpochMilli()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultMillis
        }
    }

    fun parseYearMonthDayToMidnightMillis(
        yearMonthDay: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // A malformed string throws DateTimeParseException to the caller. atStartOfDay uses the
        // first valid time if midnight does not exist in that zone.
        val date = LocalDate.parse(yearMonthDay, DateTimeFormatter.ISO_LOCAL_DATE)
        val atStartOfDay = date.atStartOfDay(zoneId)
        return atStartOfDay.toInstant().toEpochMilli()
    }

    fun parseYearMonthDayAndTimeToMillis(
        yearMonthDay: String,
        time: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        val date = LocalDate.parse(yearMonthDay, DateTimeFormatter.ISO_LOCAL_DATE)

        // Tries "HH:mm:ss" first, then "HH:mm", so "14:30" becomes 14:30:00. If the second parse
        // also fails, its exception propagates.
        val time = try {
            LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm:ss"))
        } catch (e: DateTimeParseException) {
            LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"))
        }

        return date.atTime(time).atZone(zoneId).toInstant().toEpochMilli()
    }

    fun changeHourOfMillis(
        millis: Long,
        newTimeHourMinuteSecond: String,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // A five-character input such as "07:45" gets ":00" appended. The calendar day of millis,
        // seen in zoneId, is kept and only the time of day is replaced.
        val newTime =
            LocalTime.parse(if (newTimeHourMinuteSecond.length == 5) "$newTimeHourMinuteSecond:00" else newTimeHourMinuteSecond)
        return Instant.ofEpochMilli(millis)
            .atZone(zoneId)
            .toLocalDate()
            .atTime(newTime)
            .atZone(zoneId)
            .toInstant()
            .toEpochMilli()
    }

    fun getHourRange(
        createdAtMillis: Long,
        hoursSpan: Int,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String = run {
        // Seconds and nanos are cleared so both ends print as HH:mm. LocalTime arithmetic wraps at
        // midnight: 22:40 with a span of 3 gives "22:40 - 01:40", and a span of 24 gives equal
        // ends.
        require(hoursSpan >= 0) { "hoursSpan debe ser >= 0" }
        val fmt = DateTimeFormatter.ofPattern("HH:mm")
        val start = Instant.ofEpochMilli(createdAtMillis)
            .atZone(zoneId).toLocalTime().withSecond(0).withNano(0)
        val end = start.plusHours(hoursSpan.toLong())
        "${start.format(fmt)} - ${end.format(fmt)}"
    }

    fun millisToCompleteDate(
        millis: Long,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): String {
        val fmt = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
        return Instant.ofEpochMilli(millis).atZone(zoneId).format(fmt)
    }

    fun millisToFormatLargeDate(createdAtMillis: Long): String {
        val zone = ZoneId.systemDefault()
        // es-MX gives lowercase weekday and month names, so the first character is title-cased,
        // e.g. "lunes 3 de …" becomes "Lunes 3 de …". The zone is always the system default.
        val localeMX = Locale("es", "MX")
        val fmt = DateTimeFormatter.ofPattern("EEEE d 'de' MMMM 'de' yyyy", localeMX)
        val s = Instant.ofEpochMilli(createdAtMillis).atZone(zone).format(fmt)
        return if (s.isEmpty()) s else s.replaceFirstChar { it.titlecase(localeMX) }
    }

    fun millisToDayNameLarge(createdAtMillis: Long): String {
        val zone = ZoneId.systemDefault()
        val localeMX = Locale("es", "MX")
        val fmt = DateTimeFormatter.ofPattern("EEEE", localeMX)
        val s = Instant.ofEpochMilli(createdAtMillis).atZone(zone).format(fmt)
        return if (s.isEmpty()) s else s.replaceFirstChar { it.titlecase(localeMX) }
    }

    /**
     * Returns 1–31 for the system zone, so the same millis can give a different day on a device in
     * another zone.
     */
    fun millisToDayNumber(createdAtMillis: Long): Int {
        val zone = ZoneId.systemDefault()
        return Instant.ofEpochMilli(createdAtMillis).atZone(zone).dayOfMonth
    }

    fun millisToDateModel(
        millis: Long,
        zoneId: ZoneId = ZoneId.systemDefault(),
    ): DateModel {
        val locale = Locale("es", "MX")
        val dateTime = Instant.ofEpochMilli(millis).atZone(zoneId)

        // Month and weekday names are capitalized, and the day is a zero-padded string such as
        // "05". Hour, minute and second are 24-hour ints. The arguments are positional, so their
        // order must match DateModel's constructor.
        val monthName = dateTime.format(DateTimeFormatter.ofPattern("MMMM", locale))
            .replaceFirstChar { it.titlecase(locale) }
        val dayNumber = dateTime.format(DateTimeFormatter.ofPattern("dd", locale))
        val year = dateTime.format(DateTimeFormatter.ofPattern("yyyy", locale))
        val dayName = dateTime.format(DateTimeFormatter.ofPattern("EEEE", locale))
            .replaceFirstChar { it.titlecase(locale) }

        val hour = dateTime.hour
        val min = dateTime.minute
        val sec = dateTime.second

        return DateModel(monthName, dayNumber, dayName, year, hour, min, sec)
    }

    fun dateToDateModel(
        date: Date,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): DateModel {
        // Date.time is already epoch millis, so this only delegates.
        return millisToDateModel(millis = date.time, zoneId = zoneId)
    }

    fun millisIsSameRange(
        millis1: Long,
        millis2: Long,
        type: RangeDateType,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Boolean {
        // Both instants are viewed in the same zone, so two moments on the same UTC day can fall
        // on different local days. MONTH compares year and month together, so March of two
        // different years is false.
        val z1 = Instant.ofEpochMilli(millis1).atZone(zoneId)
        val z2 = Instant.ofEpochMilli(millis2).atZone(zoneId)
        return when (type) {
            RangeDateType.DAY -> z1.toLocalDate() == z2.toLocalDate()
            RangeDateType.MONTH -> YearMonth.from(z1) == YearMonth.from(z2)
            RangeDateType.YEAR -> {
                val year1 = z1.year
                val year2 = z2.year
                year1 == year2
            }
        }
    }

    fun hoursElapsedBetween(
        millis1: Long,
        millis2: Long,
        limit24hour: Boolean
    ): Int {
        // abs makes the argument order irrelevant, and integer division truncates: 5,399,999 ms
        // gives 1 hour. With limit24hour set, the result is at most 24.
        val diffMillis = abs(millis2 - millis1)
        val hours = (diffMillis / 3_600_000L).toInt()
        return if (limit24hour) minOf(hours, 24) else hours
    }

    fun dateStringToMillisOrZero(
        dateComplete: String?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        millisDefault: Long = 0L,
    ): Long {
        return try {
            // The return inside the try exits at once. Null, blank or unparsable input all give
            // millisDefault, which is 0 by default, with no logging.
            if (dateComplete.isNullOrBlank()) return millisDefault
            val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val ldt = LocalDateTime.parse(dateComplete, fmt)
            ldt.atZone(zoneId).toInstant().toEpochMilli()
        } catch (_: Exception) {
            millisDefault
        }
    }
}
