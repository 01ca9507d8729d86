package com.global.imac.global360.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * PGC jobs, each from the program's start (splash, Login, the PGC home of the user's role) against
 * the stub backend. The stub keeps its state for the whole class, so the tests run in name order:
 * the collaborator's work day and activity changes come before the evaluator's views of them.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w400dp-h1400dp")
class PgcJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun logInCollaborator() = rule.logIn("cortega", "Pgc#Colab1", expect = "Jornada laboral")

    private fun logInEvaluator() = rule.logIn("aruiz", "Pgc#Eval1", expect = "Resumen")

    private fun tap(text: String) {
        rule.waitForText(text)
        val node = rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    private fun shows(text: String) =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun scrollTo(text: String) {
        rule.waitUntil(20_000) {
            val lists = rule.onAllNodes(hasScrollToNodeAction())
            (0 until lists.fetchSemanticsNodes().size).any {
                runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) }.isSuccess
            }
        }
    }

    @Test
    fun a_collaboratorSeesTodaysActivitiesAndFiltersThem() {
        logInCollaborator()
        scrollTo("Limpieza Anaqueles")
        rule.waitForText("Surtido")
        // The activity without owner is not the collaborator's.
        assertEquals(false, shows("Revisión Caducidades"))
        // The week schedule gives today's entry and exit hours.
        rule.waitUntil(20_000) { shows("Entrada:") && !shows("Entrada: --:--") && !shows("Salida: --:--") }
        rule.savePng("pgc-collaborator")
        // "Completada" shows none of the pending activities; "Todas" brings them back.
        tap("Completada")
        rule.waitUntil(10_000) { !shows("Limpieza Anaqueles") }
        tap("Todas")
        rule.waitForText("Limpieza Anaqueles")
    }

    @Test
    fun b_collaboratorStartsWorkDayThenStartsPausesAndResumesAnActivity() {
        logInCollaborator()
        scrollTo("Limpieza Anaqueles")
        tap("Iniciar jornada")
        rule.waitForText("Finalizar jornada")
        rule.waitForText("Inicio:")
        scrollTo("Iniciar")
        tap("Iniciar")
        rule.waitForText("Pausar")
        tap("Pausar")
        rule.waitForText("Reanudar")
        tap("Reanudar")
        rule.waitForText("Pausar")
        rule.savePng("pgc-activity-resumed")
    }

    @Test
    fun d_evaluatorSeesKpisAndCollaborators() {
        logInEvaluator()
        scrollTo("Tareas Finalizadas")
        rule.savePng("pgc-evaluator-kpis")
        scrollTo("Resumen")
        tap("Colaboradores")
        scrollTo("Carlos")
        rule.savePng("pgc-evaluator-collaborators")
    }

    @Test
    fun f3_evaluatorAssignsAnUnassignedActivity() {
        logInEvaluator()
        scrollTo("Sin Asignar")
        tap("Sin Asignar")
        rule.waitForText("Actividades sin asignar")
        rule.waitForText("Revisión Caducidades")
        tap("Asignar")
        rule.waitForText("Carlos")
        tap("Carlos")
        rule.onAllNodes(hasClickAction() and hasText("Reasignar Tarea")).onFirst().performClick()
        // The assignment is accepted and the picker goes back to the list.
        rule.waitForText("Actividades sin asignar", 20_000)
    }

    @Test
    fun f4_evaluatorOpensTheIndicatorsPage() {
        logInEvaluator()
        scrollTo("Indicadores")
        tap("Indicadores")
        rule.waitUntil(20_000) {
            rule.activity.window.decorView.findWebView()?.let { shadowOf(it).lastLoadedUrl }
                ?.startsWith("https://portal.example/ClientViews/GA/indicadores/1003") == true
        }
    }

    @Test
    fun g_pgcLogoutReturnsToLogin() {
        logInCollaborator()
        rule.onAllNodes(hasClickAction() and androidx.compose.ui.test.hasContentDescription("Menu")).onFirst().performClick()
        rule.waitForIdle()
        rule.onAllNodes(hasClickAction() and androidx.compose.ui.test.hasContentDescription("Cerrar Sesión")).onFirst().performClick()
        rule.waitForText("Iniciar sesión")
    }

    @Test
    fun i_collaboratorFinishesTheWorkDay() {
        logInCollaborator()
        tap("Finalizar jornada")
        rule.waitForText("Jornada finalizada", 20_000)
        rule.waitForText("Fin:")
    }

    @Test
    fun j_aPgcSocketEventRefreshesTheEvaluatorView() {
        logInEvaluator()
        tap("Colaboradores")
        scrollTo("Carlos")
        rule.waitForText("Fuera de jornada")
        // Carlos starts his day on his own phone; the stub pushes the PGC socket event to his evaluator.
        collaboratorOnAnotherPhone("api/chedraui/activityManagement/workday/start", """{"id360":"1002"}""")
        rule.waitForText("En jornada", 20_000)
        rule.savePng("pgc-evaluator-socket")
    }

    /** Carlos's own phone: logs in to the stub backend and sends one PGC request with his bearer. */
    private fun collaboratorOnAnotherPhone(path: String, body: String) {
        val client = okhttp3.OkHttpClient()
        val json = "application/json".toMediaType()
        fun post(url: String, content: String, bearer: String? = null): com.google.gson.JsonObject {
            val request = okhttp3.Request.Builder().url(url).post(content.toRequestBody(json))
                .apply { bearer?.let { header("Authorization", "Bearer $it") } }.build()
            return client.newCall(request).execute().use {
                assertEquals(it.message, true, it.isSuccessful)
                com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
            }
        }
        val login = post("https://control.backend.example/CONTROLADOR/API/cuenta360/login",
            """{"usuario":"cortega","password":"Pgc#Colab1"}""")
        val session = login.get("id_sesion").asString
        val bearer = post("https://company.backend.example/api/appMovil/token",
            """{"id360":"1002","id_sesion":"$session"}""").get("token").asString
        post("https://company.backend.example/$path", body, bearer)
    }

    private fun android.view.View.findWebView(): android.webkit.WebView? = when (this) {
        is android.webkit.WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
