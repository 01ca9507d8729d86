/*
 * Checks the date extensions against a fixed device zone. Setup sets the JVM default zone to
 * Mexico City and teardown puts the saved zone back. Expected instants are built from wall-clock
 * text in that same zone, so results do not depend on the machine running the tests. startOfWeek
 * is also checked under three default locales.
 */
package com.global.imac.libdata360.core.extensions

import com.global.imac.global360.core.extensions.startOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateExtTest {

    private lateinit var savedZone: TimeZone

    @Before
    fun setZone() {
        savedZone = TimeZone.getDefault()
        // The zone is set before each test and not once per class, because the saved zone has to
        // be read fresh each time so teardown can restore it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(savedZone)
    }

    /**
     * Turns ISO local date-time text into epoch millis for a Mexico City wall clock, whatever the
     * default zone is. For example, 2024-03-05T14:07:09 at UTC-6 is the instant 20:07:09 UTC.
     */
    private fun millisOf(text: String): Long =
        ZonedDateTime.of(java.time.LocalDateTime.parse(text), ZoneId.of("America/Mexico_City")).toInstant().toEpochMilli()

    @Test
    fun dateCompleteToMillis_parsesServerDateInDeviceZone() {
        // The expected value shows that the space-separated server text is read in the device
        // default zone set in setup, not in UTC.
        assertEquals(millisOf("2024-03-05T14:07:09"), "2024-03-05 14:07:09".dateCompleteToMillis(0L))
    }

    @Test
    fun dateCompleteToMillis_givesDefaultForNullBlankOrOtherForms() {
        assertEquals(7L, (null as String?).dateCompleteToMillis(7L))
        assertEquals(7L, "  ".dateCompleteToMillis(7L))
        // Only the space-separated form is accepted, so ISO text with a T and bare digits both
        // fall back to the given default.
        assertEquals(7L, "2024-03-05T14:07:09".dateCompleteToMillis(7L))
        assertEquals(7L, "1700000000".dateCompleteToMillis(7L))
    }

    @Test
    fun toYearMonthDayString_usesDeviceZoneDay() {
        // 2024-03-06 04:30 UTC is still 2024-03-05 in Mexico City (UTC-6).
        val date = Date.from(java.time.Instant.parse("2024-03-06T04:30:00Z"))
        assertEquals("2024-03-05", date.toYearMonthDayString())
        assertEquals("2024-01-09", LocalDate.of(2024, 1, 9).toYearMonthDayString())
    }

    @Test
    fun toDayRangeMillis_coversTheWholeDayInclusive() {
        val date = Date(millisOf("2024-03-05T14:07:09"))
        val (start, end) = date.toDayRangeMillis()
        assertEquals(millisOf("2024-03-05T00:00:00"), start)
        // The end is one millisecond before the next midnight, so inclusive bounds on both ends
        // take in the whole day and no instant of the following day.
        assertEquals(millisOf("2024-03-06T00:00:00") - 1, end)
    }

    @Test
    fun millisToDateAndTime_formatInDeviceZone() {
        val millis = millisOf("2024-12-31T23:59:58")
        // Two seconds before midnight on the last day of the year checks that neither the day nor
        // the time rolls over into the next day.
        assertEquals("2024-12-31", millis.millisToDateYearMonthDay())
        assertEquals("23:59:58", millis.millisToTimeHourMinuteSecond())
    }

    @Test
    fun startOfWeek_isMondayWhateverTheLocale() {
        val savedLocale = Locale.getDefault()
        try {
            for (locale in listOf(Locale.US, Locale.FRANCE, Locale.forLanguageTag("es-MX"))) {
                // Changing the default locale checks that the week start stays on Monday and is
                // not taken from the locale. Under US rules a week would start on Sunday.
                Locale.setDefault(locale)
                // Wednesday 2024-03-06 and Monday 2024-03-04 both start on that Monday.
                assertEquals(LocalDate.of(2024, 3, 4), LocalDate.of(2024, 3, 6).startOfWeek())
                assertEquals(LocalDate.of(2024, 3, 4), LocalDate.of(2024, 3, 4).startOfWeek())
            }
        } finally {
            // The locale is restored in finally, so a failed assertion does not leave a changed
            // default locale for later tests in the same JVM.
            Locale.setDefault(savedLocale)
        }
    }
}
