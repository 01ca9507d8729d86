package com.global.imac.global360.jobs

import android.text.format.DateFormat
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.global360.ui.components.multimedia.player.FullPlayerScreen
import com.global.imac.global360.ui.screens.analytics.FullScreenCameraInLive
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Video analytics from the start, logged in as lmendez (who has the analytics role):
 * the home's branch list and its search, a branch's detail with cameras and occupancy alerts, the
 * occupancy alert detail, and a camera opening the full-screen live view.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class AnalyticsJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Branch cards show the branch name alone, so an exact match counts them only. */
    private fun branchCards(name: String) =
        rule.onAllNodes(hasClickAction() and hasText(name)).fetchSemanticsNodes().size

    private fun tap(text: String) =
        rule.onAllNodes(hasClickAction() and hasText(text)).onFirst().performScrollTo().performClick()

    @Test
    fun branchesSearchDetailAlertsAndLiveCamera() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.waitForText("Tienda Centro")
        rule.waitForText("Tienda Norte")
        rule.onNode(hasSetTextAction() and hasText("Search")).performScrollTo().performTextInput("norte")
        rule.waitUntil(10_000) { branchCards("Tienda Centro") == 0 }
        assertEquals(1, branchCards("Tienda Norte"))
        rule.onNode(hasSetTextAction() and hasText("norte")).performTextClearance()
        rule.waitUntil(10_000) { branchCards("Tienda Centro") == 1 }

        // Branch detail: counters, the occupancy alerts of today and the cameras
        tap("Tienda Centro")
        rule.waitForText("Cámaras disponibles")
        rule.waitForText("Entrada principal")
        rule.waitForText("Nivel Alto")
        rule.waitForText("1284")
        rule.savePng("h9-branch-detail")

        // Occupancy alert detail of the branch
        tap("Nivel Alto")
        rule.waitForText("Selecciona una fecha")
        rule.waitForText("de 2 alertas en total")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

        // A camera opens its live stream full screen
        rule.waitForText("Entrada principal")
        tap("Entrada principal")
        val live = shadowOf(rule.activity).nextStartedActivity
        assertEquals(FullScreenCameraInLive::class.java.name, live.component?.className)
        assertEquals("https://stream.example/videoplay/camera-01/index.m3u8", live.getStringExtra(FullScreenCameraInLive.EXTRA_URL))
        assertEquals("Entrada principal", live.getStringExtra(FullScreenCameraInLive.EXTRA_NAME))
        assertEquals("Tienda Centro", live.getStringExtra(FullScreenCameraInLive.EXTRA_LOCATION))
    }

    @Test
    fun occupancyAlertMarkedReviewedFromItsDetail() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        tap("Tienda Centro")
        rule.waitForText("Nivel Alto")
        tap("Nivel Alto")

        // Yesterday's alerts: a pending one opens its detail, whose button marks it reviewed
        rule.waitForText("Selecciona una fecha")
        val yesterday = LocalDate.now().minusDays(1)
        rule.onNode(hasClickAction() and hasText("Hoy")).performClick()
        if (YearMonth.from(yesterday) != YearMonth.now()) {
            rule.onNode(hasContentDescription("previous month", substring = true, ignoreCase = true)).performClick()
        }
        // The calendar names each day as the platform's "yMMMMEEEEd" skeleton does.
        val locale = Locale.getDefault()
        val day = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "yMMMMEEEEd"), locale).format(yesterday)
        rule.onNode(hasClickAction() and hasText(day, substring = true)).performClick()
        rule.onAllNodes(hasClickAction() and hasText("Aceptar")).onLast().performClick()
        rule.onNode(hasClickAction() and hasText("Pendientes")).performClick()
        rule.waitForText("Nivel Bajo")
        tap("Nivel Bajo")
        rule.waitForText("Detalle de la alerta")
        rule.onNode(hasClickAction() and hasText("Marcar como revisada")).performClick()

        // It leaves the pending alerts of that day and shows among its reviewed ones, with who reviewed it
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Nivel Bajo")).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasClickAction() and hasText("Revisadas")).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Nivel Bajo") and hasText("Laura Méndez Ruiz")).fetchSemanticsNodes().size == 1 }
        assertEquals(0, rule.onAllNodes(hasText("Nivel Alto")).fetchSemanticsNodes().size)
    }

    @Test
    fun savedHourOfACameraOpensThePlayer() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        tap("Tienda Centro")
        rule.waitForText("Entrada principal")

        // The camera's history button opens its videos saved today; one hour plays full screen
        val today = LocalDate.now()
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Entrada principal"))).onFirst().performScrollTo().performClick()
        rule.waitForText("3 horas")
        rule.onNode(hasClickAction() and hasAnySibling(hasText("3 horas"))).performClick()
        rule.waitForText("Reproducir")
        rule.onNode(hasClickAction() and hasText("10") and hasText("Reproducir")).performClick()
        val player = shadowOf(rule.activity).nextStartedActivity
        assertEquals(FullPlayerScreen::class.java.name, player.component?.className)
        assertEquals("https://stream.example/videoplay/camera-301/$today/10.m3u8", player.getStringExtra(FullPlayerScreen.EXTRA_URL))
    }
}
