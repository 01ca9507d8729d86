/*
 * Drives the PGC screens end to end through the Compose rule against the stub backend, which is
 * started and reset once per class. Each test logs in through the Login screen as a collaborator,
 * an evaluator or an inventory user, and then taps, types and scrolls by visible text. The helpers
 * tap, type and scrollTo each wait for their target before acting, while shows and count only read
 * the current semantics tree. The tests build on each other's server state: the work day, the
 * evidence, the approval, the decline and the reactivation. collaboratorOnAnotherPhone posts to
 * the stub over HTTP to act as a second device.
 */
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
import androidx.compose.ui.test.performTextReplacement
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.cameraTakesThePhoto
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

    /**
     * Order 0 makes the compose rule the outer rule, so its activity is still alive when the
     * order-1 watcher captures the screen on failure.
     */
    @get:Rule(order = 0)
    val rule = createAndroidComposeRule<MainActivity>()

    /** What the screen showed when a test failed: target/fail-<test>.png. */
    @get:Rule(order = 1)
    val pngOnFailure = object : org.junit.rules.TestWatcher() {
        // TestWatcher reports the failure from inside the compose rule's statement, before the
        // activity is torn down.
        override fun failed(e: Throwable?, description: org.junit.runner.Description) {
            // runCatching keeps an error while capturing from replacing the test's own failure.
            runCatching { rule.savePng("fail-${description.methodName}") }
        }
    }

    /**
     * expect is the text that shows the role's home has loaded: the work-day screen for this user.
     */
    private fun logInCollaborator() = rule.logIn("cortega", "Pgc#Colab1", expect = "Jornada laboral")

    /**
     * For the evaluator the loaded home shows "Resumen".
     */
    private fun logInEvaluator() = rule.logIn("aruiz", "Pgc#Eval1", expect = "Resumen")

    /**
     * Substring matching means a short label can hit a longer one. After waiting for the text, the
     * click goes to the first clickable node in tree order that contains it.
     */
    private fun tap(text: String) {
        rule.waitForText(text)
        val node = rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).onFirst()
        // A node outside a scrollable container cannot be scrolled to, so a failed scroll is
        // ignored and the click still goes ahead.
        runCatching { node.performScrollTo() }
        node.performClick()
        // Lets recomposition and the click's effects settle before the caller's next step.
        rule.waitForIdle()
    }

    /**
     * Reads the unmerged tree once, without waiting, so it suits waitUntil conditions and
     * immediate absence checks.
     */
    private fun shows(text: String) =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Tries each scrollable container until one can bring a node containing the text into view,
     * and keeps retrying for up to 20 s while lists still load.
     */
    private fun scrollTo(text: String) {
        rule.waitUntil(20_000) {
            val lists = rule.onAllNodes(hasScrollToNodeAction())
            (0 until lists.fetchSemanticsNodes().size).any {
                // performScrollToNode throws when its container holds no match, and runCatching
                // turns that into false so the next container is tried.
                runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) }.isSuccess
            }
        }
    }

    /**
     * Like shows, but returns how many nodes match; tests compare counts before and after an
     * action rather than rely on absolute values.
     */
    private fun count(text: String) =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * Finds the field by its label and waits, since the form may still be composing.
     */
    private fun type(label: String, text: String) {
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        // Replacement rather than input, so a field prefilled from a saved draft ends up holding
        // only the new text.
        rule.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextReplacement(text)
        rule.waitForIdle()
    }

    /** Evidence of the first pending sub-activity of the running activity: photo and comment, saved. */
    private fun addEvidence(comment: String) {
        tap("Evidencia")
        tap("Tomar foto")
        // The fake camera answers the capture intent that "Tomar foto" fired, and the retake label
        // confirms the photo reached the form.
        rule.cameraTakesThePhoto()
        rule.waitForText("Tomar otra foto")
        type("Comentario", comment)
        tap("Guardar")
        // Saving returns to the work-day screen; the 30 s wait leaves room for the photo upload.
        rule.waitForText("Jornada laboral", 30_000)
    }

    /**
     * NAME_ASCENDING compares whole names: a_ runs before ab_ because '_' sorts before 'b'. Digits
     * sort before '_', so f3_ to f6_ run before f_ and fa_.
     */
    @Test
    fun ab_collaboratorWeekScheduleAndAnotherDay() {
        logInCollaborator()
        // Today's entry and exit hours come from the week schedule (seeded 08:00-16:00 on weekdays).
        val today = java.time.LocalDate.now()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so <= 5 is a weekday; on
        // weekends these hours are not checked here.
        if (today.dayOfWeek.value <= 5) {
            rule.waitForText("Entrada: 8:00 a.m.")
            rule.waitForText("Salida: 4:00 p.m.")
        }
        scrollTo("Limpieza Anaqueles")
        // Another day of the week has none of today's activities; today again brings them back.
        val other = if (today.dayOfWeek == java.time.DayOfWeek.MONDAY) today.plusDays(1) else today.with(java.time.DayOfWeek.MONDAY)
        // hasText without substring matches the whole text, so the day number "1" does not pick a
        // button reading "15".
        rule.onAllNodes(hasClickAction() and hasText(other.dayOfMonth.toString())).onFirst().performClick()
        // Leaving today's date is proven by the activity disappearing, not by any new text
        // appearing.
        rule.waitUntil(20_000) { !shows("Limpieza Anaqueles") }
        rule.savePng("pgc-collaborator-other-day")
        rule.onAllNodes(hasClickAction() and hasText(today.dayOfMonth.toString())).onFirst().performClick()
        scrollTo("Limpieza Anaqueles")
    }

    @Test
    fun ac_collaboratorScheduleFollowsTheSelectedDay() {
        logInCollaborator()
        scrollTo("Limpieza Anaqueles")
        // The seed's week: 08:00 on weekdays, 09:00 on Saturday and Sunday.
        val today = java.time.LocalDate.now()
        val weekday = today.dayOfWeek.value <= 5
        // Picks a day with the other schedule. On a Tuesday it is the Sunday five days ahead; on a
        // Saturday, the Monday five days back.
        val other = today.with(if (weekday) java.time.DayOfWeek.SUNDAY else java.time.DayOfWeek.MONDAY)
        rule.waitForText(if (weekday) "Entrada: 8:00 a.m." else "Entrada: 9:00 a.m.")
        rule.onAllNodes(hasClickAction() and hasText(other.dayOfMonth.toString())).onFirst().performClick()
        // The expected entry hour swaps once the other day is selected.
        rule.waitForText(if (weekday) "Entrada: 9:00 a.m." else "Entrada: 8:00 a.m.")
        rule.onAllNodes(hasClickAction() and hasText(today.dayOfMonth.toString())).onFirst().performClick()
        scrollTo("Limpieza Anaqueles")
    }

    /**
     * By name order this runs first of all tests, before any work day or evidence exists, so the
     * seeded activities are still pending.
     */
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
        // "Completada" acts as a filter here; none of today's seeded activities is complete yet.
        rule.waitUntil(10_000) { !shows("Limpieza Anaqueles") }
        // After filtering, "Todas" may sit off screen, so it is scrolled into view first.
        scrollTo("Todas")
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
        // Once the day has started its button reads "Finalizar jornada", so the substring
        // "Iniciar" no longer matches it and reaches the activity's start button.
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
    fun c_collaboratorAddsPhotoEvidenceKeepsTheDraftAndSendsItToEvaluation() {
        logInCollaborator()
        scrollTo("Limpiar anaquel del pasillo 3")
        addEvidence("Anaquel del pasillo 3 limpio")
        // The saved draft (uploaded photo and comment) opens again for editing.
        scrollTo("Limpiar anaquel del pasillo 3")
        // Reopening the same sub-activity must show the saved comment and the retake label, which
        // prove the draft was kept.
        tap("Evidencia")
        rule.waitForText("Anaquel del pasillo 3 limpio")
        rule.waitForText("Tomar otra foto")
        // type replaces the saved comment instead of appending to it.
        type("Comentario", "Anaquel del pasillo 3 limpio y ordenado")
        tap("Guardar")
        rule.waitForText("Jornada laboral", 30_000)
        scrollTo("Evaluar")
        rule.savePng("pgc-evidence-draft")
        // Counted before sending, so the wait can tell that one more completed item appeared; the
        // filter chip's own label is in both counts.
        val completed = count("Completada")
        tap("Evaluar")
        rule.waitUntil(30_000) { !shows("Evaluar") && count("Completada") > completed }
    }

    @Test
    fun ca_collaboratorCompletesTheLastSubActivityAndTheActivityCompletes() {
        // Name order puts ca_ right after c_, so only the second sub-activity of the running
        // activity is still pending.
        logInCollaborator()
        scrollTo("Foto del anaquel terminado")
        addEvidence("Foto del anaquel ya terminado")
        scrollTo("Evaluar")
        tap("Evaluar")
        // Both sub-activities are done: the activity is complete and has no pause button any more.
        rule.waitUntil(30_000) { !shows("Evaluar") }
        rule.savePng("pgc-activity-completed")
        // A completed activity no longer offers a pause button.
        rule.waitUntil(30_000) { !shows("Pausar") }
    }

    @Test
    fun d_evaluatorSeesKpisAndCollaborators() {
        logInEvaluator()
        scrollTo("Tareas Finalizadas")
        rule.savePng("pgc-evaluator-kpis")
        // Scrolls back up to the summary tabs before switching to the collaborators list.
        scrollTo("Resumen")
        tap("Colaboradores")
        scrollTo("Carlos")
        rule.savePng("pgc-evaluator-collaborators")
    }

    @Test
    fun e_evaluatorApprovesASubActivityFromTheKpiDetail() {
        logInEvaluator()
        scrollTo("Tareas Finalizadas")
        tap("Tareas Finalizadas")
        rule.waitForText("Completados")
        rule.waitForText("Limpiar anaquel del pasillo 3")
        // Two approve buttons: one for each sub-activity sent to evaluation by c_ and ca_.
        rule.waitUntil(20_000) { count("Aprobar") == 2 }
        rule.savePng("pgc-evaluator-detail")
        // Approves the first listed; the wait then expects one button left and an "Aprobada" mark.
        rule.onAllNodes(hasClickAction() and hasText("Aprobar")).onFirst().performClick()
        rule.waitUntil(20_000) { count("Aprobar") == 1 && shows("Aprobada") }
    }

    @Test
    fun f_evaluatorDeclinesASubActivityWithAComment() {
        logInEvaluator()
        scrollTo("Tareas Finalizadas")
        tap("Tareas Finalizadas")
        rule.waitForText("Foto del anaquel terminado")
        tap("Rechazar")
        rule.waitForText("Motivo del Rechazo")
        // The reason field is found by its placeholder text.
        type("Explica porque rechazas esta tarea", "La foto no muestra el anaquel completo")
        tap("Rechazar y continuar")
        // Declined: back on the detail, which no longer lists the activity among the completed ones.
        rule.waitUntil(20_000) { !shows("Motivo del Rechazo") && !shows("Aprobar") }
        rule.waitForText("No hay actividades para mostrar")
    }

    @Test
    fun fa_evaluatorReactivatesTheDeclinedActivity() {
        logInEvaluator()
        scrollTo("Rechazadas")
        tap("Rechazadas")
        rule.waitForText("Rechazados")
        tap("Reactivar")
        rule.waitForText("Motivo de reactivación")
        type("Explica porque reactivas esta tarea", "Repetir la foto del anaquel")
        tap("Re-activar actividad")
        rule.waitUntil(20_000) { !shows("Motivo de reactivación") }
        // Reopened: no longer among the declined ones.
        rule.waitForText("No hay actividades para mostrar")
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
        // Indicators open in a WebView. Only the URL that Robolectric's shadow WebView was asked
        // to load is checked, and only its prefix.
        logInEvaluator()
        scrollTo("Indicadores")
        tap("Indicadores")
        rule.waitUntil(20_000) {
            // findWebView searches the activity's whole view tree, because the WebView is nested
            // inside the Compose hierarchy.
            rule.activity.window.decorView.findWebView()?.let { shadowOf(it).lastLoadedUrl }
                ?.startsWith("https://portal.example/ClientViews/GA/indicadores/1003") == true
        }
    }

    @Test
    fun f5_evaluatorReassignsACollaboratorsActivity() {
        // Reassigning offers the collaborators in their work day: Luis starts his on his phone.
        collaboratorOnAnotherPhone("api/chedraui/activityManagement/workday/start", """{"id360":"1007"}""", "lperez", "Pgc#Colab2", "1007")
        logInEvaluator()
        tap("Colaboradores")
        scrollTo("Carlos")
        tap("Carlos")
        rule.waitForText("Nomina:")
        tap("Reasignar")
        // The picker offers the evaluator's other collaborators.
        rule.waitForText("Luis")
        tap("Luis")
        rule.onAllNodes(hasClickAction() and hasText("Reasignar Tarea")).onFirst().performClick()
        rule.waitUntil(20_000) { !shows("Reasignar Tarea") }
        rule.waitForText("Nomina:")
        // Same login as the start; the finish request closes the work day opened at the top of
        // this test.
        collaboratorOnAnotherPhone("api/chedraui/activityManagement/workday/finish", """{"id360":"1007"}""", "lperez", "Pgc#Colab2", "1007")
    }

    @Test
    fun f6_evaluatorOpensTheTurnsPage() {
        logInEvaluator()
        scrollTo("Turnos")
        tap("Turnos")
        rule.waitUntil(20_000) {
            rule.activity.window.decorView.findWebView()?.let { shadowOf(it).lastLoadedUrl }
                ?.startsWith("https://portal.example/ClientViews/GA/turnos/1003") == true
        }
    }

    @Test
    fun g_pgcLogoutReturnsToLogin() {
        logInCollaborator()
        // The menu and its logout entry have no text, so they are found by content description.
        rule.onAllNodes(hasClickAction() and androidx.compose.ui.test.hasContentDescription("Menu")).onFirst().performClick()
        rule.waitForIdle()
        rule.onAllNodes(hasClickAction() and androidx.compose.ui.test.hasContentDescription("Cerrar Sesión")).onFirst().performClick()
        rule.waitForText("Iniciar sesión")
    }

    @Test
    fun h_inventoryLookupByTypedEanAndSkuThenLabelPrinted() {
        // An inventory user's home shows the inventory lookup instead of the PGC screens.
        rule.logIn("lmendez", "Home#2024", expect = "Consulta de inventario")
        tap("Consulta de inventario")
        rule.waitForText("Tipo de búsqueda")
        // Both searches use the branch code typed here; the SKU search only switches the search
        // type and types the SKU.
        type("Código de sucursal", "0101")
        type("Código EAN", "7501000111111")
        tap("Buscar producto")
        rule.waitForText("LECHE ENTERA 1L")
        tap("Buscar por SKU")
        type("Código SKU", "3000456")
        tap("Buscar producto")
        rule.waitForText("ARROZ SUPER EXTRA 1KG")
        rule.savePng("inventory-product")
        tap("Imprimir comprobante")
        rule.waitForText("Selecciona una impresora")
        // Taps the printer entry by the label the picker lists for it.
        tap("10.1.1.21")
        rule.waitForText("Impresión enviada correctamente")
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
        // Out of the work day because i_ finished it.
        rule.waitForText("Fuera de jornada")
        // Carlos starts his day on his own phone; the stub pushes the PGC socket event to his evaluator.
        collaboratorOnAnotherPhone("api/chedraui/activityManagement/workday/start", """{"id360":"1002"}""")
        rule.waitForText("En jornada", 20_000)
        rule.savePng("pgc-evaluator-socket")
    }

    /** A collaborator's own phone (Carlos's unless told): logs in to the stub backend and sends one PGC request with the bearer. */
    private fun collaboratorOnAnotherPhone(path: String, body: String, user: String = "cortega", password: String = "Pgc#Colab1", id360: String = "1002") {
        // The request takes three posts: the control login returns a session id, the company
        // backend trades it together with id360 for a token, and the PGC request carries that
        // token as a bearer.
        val client = okhttp3.OkHttpClient()
        val json = "application/json".toMediaType()
        // Each post asserts a 2xx status, with the HTTP message as the failure text, and parses
        // the body as a JSON object.
        fun post(url: String, content: String, bearer: String? = null): com.google.gson.JsonObject {
            val request = okhttp3.Request.Builder().url(url).post(content.toRequestBody(json))
                .apply { bearer?.let { header("Authorization", "Bearer $it") } }.build()
            return client.newCall(request).execute().use {
                assertEquals(it.message, true, it.isSuccessful)
                com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
            }
        }
        val login = post("https://control.backend.example/CONTROLADOR/API/cuenta360/login",
            """{"usuario":"$user","password":"$password"}""")
        val session = login.get("id_sesion").asString
        val bearer = post("https://company.backend.example/api/appMovil/token",
            """{"id360":"$id360","id_sesion":"$session"}""").get("token").asString
        // The response is not read further; passing the status assertion is enough.
        post("https://company.backend.example/$path", body, bearer)
    }

    /**
     * Depth-first search that returns the first WebView found, or null if the tree has none.
     */
    private fun android.view.View.findWebView(): android.webkit.WebView? = when (this) {
        is android.webkit.WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
