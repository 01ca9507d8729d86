package com.global.imac.global360.jobs

import android.text.format.DateFormat
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Overtime requests from the start, logged in as lmendez (requests module), through
 * the home's Requests card, the Overtime graph and OvertimeViewModel against the stub backend.
 * Marta Díaz, Pedro López and Laura Méndez are lmendez's applicants in the seed.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class OvertimeJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val today = LocalDate.now()

    /** The day of the app's week (currentWeekRange) nearest today: today itself when the week holds it. */
    private val day = today.coerceIn(currentWeekRange().first, currentWeekRange().second)

    private fun logInHome() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.waitForText("Solicitudes")
    }

    /** Brings the node into view where it sits in a scrolling page (the forms, Home). */
    private fun SemanticsNodeInteraction.shown() = apply { runCatching { performScrollTo() } }

    private fun tap(text: String) {
        rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).onFirst().shown().performClick()
    }

    private fun count(text: String) =
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size

    private fun button(text: String) = rule.onNode(hasClickAction() and hasText(text))

    /** Opens the dropdown whose label is [field] and picks the line that holds [option]. */
    private fun choose(field: String, option: String) {
        val line = hasClickAction() and hasText(option, substring = true)
        // The list opens only once its catalog has come from the server.
        rule.waitUntil(20_000) {
            if (rule.onAllNodes(line).fetchSemanticsNodes().isEmpty()) rule.onNode(hasText(field)).shown().performClick()
            rule.onAllNodes(line).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(line).onLast().performClick()
        rule.waitForIdle()
    }

    /** Opens the date field [field] (showing [shown]) and picks [target] in the calendar. */
    private fun pickDate(field: String, shown: LocalDate, target: LocalDate) {
        rule.onNode(hasText(field)).shown().performClick()
        rule.waitForIdle()
        var month = YearMonth.from(shown)
        while (month < YearMonth.from(target)) {
            rule.onNode(hasContentDescription("next month", substring = true, ignoreCase = true)).performClick()
            month = month.plusMonths(1)
        }
        while (month > YearMonth.from(target)) {
            rule.onNode(hasContentDescription("previous month", substring = true, ignoreCase = true)).performClick()
            month = month.minusMonths(1)
        }
        // The calendar names each day as the platform's "yMMMMEEEEd" skeleton does.
        val locale = Locale.getDefault()
        val day = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "yMMMMEEEEd"), locale).format(target)
        rule.onNode(hasClickAction() and hasText(day, substring = true)).performClick()
        rule.onAllNodes(hasClickAction() and hasText("Aceptar")).onLast().performClick()
        rule.waitForIdle()
    }

    /** Waits for the result dialog's [message], closes it, and waits for Home again. */
    private fun acceptResult(message: String) {
        rule.waitForText(message)
        rule.onAllNodes(hasClickAction() and hasText("Aceptar")).onLast().performClick()
        rule.waitForText("Laura Méndez")
        rule.waitForText("Solicitudes")
    }

    /** Fills and sends the support-day form for [collaborator], from [day] to [end]. */
    private fun requestSupportDay(collaborator: String, end: LocalDate) {
        tap("Día de apoyo")
        rule.waitForText("Solicitud de día de apoyo")
        choose("Selecciona un colaborador *", collaborator)
        choose("Selecciona un motivo *", "Inventario")
        choose("Selecciona una sucursal *", "Tienda Centro 0101")
        pickDate("Fecha inicial *", today, day)
        pickDate("Fecha final *", today.plusDays(1), end)
        button("Enviar solicitud").performClick()
        acceptResult("Día de soporte solicitado correctamente")
    }

    @Test
    fun supportDayRequestIsSentAndListed() {
        logInHome()
        val before = count("Marta Díaz")
        tap("Día de apoyo")
        rule.waitForText("Solicitud de día de apoyo")
        // Catalogs from the server: applicants, reasons, branches.
        choose("Selecciona un colaborador *", "Marta Díaz")
        choose("Selecciona un motivo *", "Inventario")
        button("Enviar solicitud").assertIsNotEnabled()
        choose("Selecciona una sucursal *", "Tienda Norte 0102")
        // Loaded catalogs show no loading error under their fields.
        assertEquals(0, count("Error al cargar"))
        // It starts on a day of the week that Home's summary shows.
        pickDate("Fecha inicial *", today, day)
        // An end date before the start is the form's own error, and it can't be sent.
        pickDate("Fecha final *", today.plusDays(1), day.minusDays(1))
        rule.waitForText("La fecha final debe ser posterior a la fecha inicial")
        button("Enviar solicitud").assertIsNotEnabled()
        pickDate("Fecha final *", day.minusDays(1), day)
        button("Enviar solicitud").assertIsEnabled().performClick()
        acceptResult("Día de soporte solicitado correctamente")
        // Home's summary of the week lists it, pending.
        rule.waitUntil(20_000) { count("Marta Díaz") > before }
        rule.waitForText("Pendiente")
        rule.waitForText("Tienda Norte 0102")
        rule.savePng("h15-support-day")
    }

    @Test
    fun overtimeRequestShowsWeeklyRestrictionsAndIsListed() {
        logInHome()
        val before = count("Pedro López")
        tap("Horas extra")
        rule.waitForText("Solicitud de horas extra")
        choose("Selecciona un colaborador *", "Pedro López")
        // Today's schedule is chosen by itself and its weekly state shows the limits.
        rule.waitForText("Restricciones de la semana")
        rule.waitForText("08:00:00 - 17:00:00")
        // A day of another week is refused by the form.
        pickDate("Fecha *", today, currentWeekRange().first.minusDays(7))
        rule.waitForText("Solo días de la semana actual")
        pickDate("Fecha *", currentWeekRange().first.minusDays(7), day)
        rule.waitForText("Restricciones de la semana")
        val hours = rule.onNode(hasSetTextAction() and hasText("Cantidad de horas extra"))
        hours.performTextInput("0")
        rule.waitForText("La cantidad es menor al mínimo")
        hours.performTextReplacement("3")
        choose("Selecciona un motivo *", "Temporada alta")
        button("Guardar solicitud").assertIsEnabled().performClick()
        acceptResult("Solicitud de horas extra enviada correctamente")
        rule.waitUntil(20_000) { count("Pedro López") > before }
        rule.savePng("h15-overtime")
    }

    @Test
    fun workBreakRequestOnARestDayIsSentAndListed() {
        logInHome()
        tap("Descanso trabajado")
        rule.waitForText("Solicitud de descanso trabajado")
        choose("Selecciona un colaborador *", "Marta Díaz")
        // The seed's rest day is Sunday; a working day's schedule can't take a worked rest. The
        // first Sunday from the start of the app's week follows the week's end, so the history's
        // range from the week's start takes it in.
        val restDay = currentWeekRange().first.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        if (today != restDay) {
            if (today.dayOfWeek != DayOfWeek.SUNDAY) rule.waitForText("No se puede solicitar descanso trabajado para este horario")
            pickDate("Fecha", today, restDay)
        }
        rule.waitUntil(20_000) { count("No se puede solicitar descanso trabajado") == 0 }
        // "Otro" asks for the reason in words before the request can be saved.
        choose("Selecciona un motivo *", "Otro")
        rule.waitForText("Escribe el motivo")
        assertEquals(0, count("Error al cargar"))
        button("Guardar solicitud").assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Cubrir inventario anual")
        button("Guardar solicitud").assertIsEnabled().performClick()
        acceptResult("Solicitud de descanso laborado enviada correctamente")
        // Listed in the history of a range that takes in the rest day.
        tap("Historial")
        rule.waitForText("Buscar")
        pickDate("Fecha final", currentWeekRange().second, restDay)
        tap("Buscar")
        tap("Descanso trabajado")
        rule.waitForText("Marta Díaz")
        rule.waitForText("Pendiente")
        rule.savePng("h15-work-break")
    }

    @Test
    fun historyShowsTheStateOfEachRequestAsTheHomeSummaryDoes() {
        logInHome()
        requestSupportDay("Laura Méndez", day)
        // lmendez authorizes the requests of her team and her own; she rejects the pending ones
        // from Home's authorizations card (three at a time).
        rule.waitForText("Rechazar")
        val reject = hasClickAction() and hasText("Rechazar")
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            (rule.onAllNodes(reject).fetchSemanticsNodes().isNotEmpty() || count("Rechazar") > 0)
        ) {
            runCatching { rule.onAllNodes(reject).onFirst().shown().performClick() }
            rule.waitForIdle()
        }
        // The history of this week shows the request and its state.
        tap("Historial")
        rule.waitForText("Buscar")
        tap("Día de apoyo")
        rule.waitForText("Rechazada")
        rule.savePng("h15-history")
        // Back on Home, the week's summary shows the same state.
        rule.onNode(hasContentDescription("Regresar")).performClick()
        rule.waitForText("Solicitudes")
        rule.waitForText("Rechazada")
    }
}
