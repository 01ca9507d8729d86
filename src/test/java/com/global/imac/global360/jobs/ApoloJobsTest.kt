package com.global.imac.global360.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.cameraTakesThePhoto
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Apolo store activities, driven from the program's start against the stubs (pos host
 * REST and the STOMP socket). The stub server keeps its state for the whole class, so the tests run
 * in name order as one story: the manager's list and a help request arriving by socket, his
 * decision on it, the collaborator's controls, her own help request and her evidence; then the
 * manager's assignments, substitute, reports, and his refusal of her help request.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ApoloJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    val rule = createAndroidComposeRule<MainActivity>()

    /** What the screen showed when a test failed, in target/apolo-failed-<test>.png. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(rule).around(object : TestWatcher() {
        override fun failed(e: Throwable, description: Description) {
            runCatching { rule.savePng("apolo-failed-" + description.methodName) }
        }
    })

    private fun openApoloTab(user: String, password: String, name: String) {
        rule.logIn(user, password, expect = name)
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasClickAction() and hasContentDescription("Apolo")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNode(hasClickAction() and hasContentDescription("Apolo")).performClick()
        rule.waitForText("Actividades")
    }

    private fun click(text: String) = click(hasText(text, substring = true))

    private fun click(matcher: SemanticsMatcher) {
        reveal(hasClickAction() and matcher)
        rule.onAllNodes(hasClickAction() and matcher).onFirst().performScrollTo().performClick()
    }

    /** Waits until a node matching [matcher] is composed, scrolling the lazy lists towards it. */
    private fun reveal(matcher: SemanticsMatcher) {
        rule.waitUntil(20_000) {
            rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() || run {
                val lists = rule.onAllNodes(hasScrollToNodeAction())
                repeat(lists.fetchSemanticsNodes().size) { runCatching { lists[it].performScrollToNode(matcher) } }
                false
            }
        }
    }

    /** Answers a dialog: waits for [message], then taps [button] inside the dialog. */
    private fun dialog(message: String, button: String) {
        rule.waitForText(message)
        rule.onAllNodes(hasClickAction() and hasText(button) and hasAnyAncestor(isDialog())).onFirst().performClick()
    }

    private fun waitForDescription(description: String) {
        rule.waitUntil(20_000) {
            rule.onAllNodesWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Picks [date] in the date field labelled [hint], whose dialog opens on [shown]'s month. */
    private fun pickDate(hint: String, shown: java.time.LocalDate, date: java.time.LocalDate) {
        click(hint)
        var months = (date.year - shown.year) * 12 + date.monthValue - shown.monthValue
        while (months != 0) {
            rule.onNode(hasContentDescription(if (months < 0) "Change to previous month" else "Change to next month")).performClick()
            months += if (months < 0) 1 else -1
        }
        // A day of the picker is one button whose text is the whole date, e.g. "Tuesday, December 15, 2026".
        val day = java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, y", java.util.Locale.US).format(date)
        rule.onAllNodes(hasClickAction() and hasText(day, substring = true) and hasAnyAncestor(isDialog())).onFirst().performClick()
        rule.onAllNodes(hasClickAction() and hasText("Aceptar") and hasAnyAncestor(isDialog())).onFirst().performClick()
    }

    /** The same user on another device: logs in and calls the pos host with its own bearer. */
    private class OtherDevice(user: String, password: String) {
        private val http = OkHttpClient()
        private val json = "application/json".toMediaType()
        val id360: String
        private var token: String? = null

        init {
            val login = post("https://control.backend.example/CONTROLADOR/API/cuenta360/login", """{"usuario":"$user","password":"$password"}""")
            id360 = login.getAsJsonArray("perfil")[0].asJsonObject["id"].asString
            val session = login["id_sesion"].asString
            token = post("https://company.backend.example/api/appMovil/token", """{"id360":"$id360","id_sesion":"$session"}""")["token"].asString
        }

        fun post(url: String, body: String): JsonObject {
            val builder = Request.Builder().url(url).post(body.toRequestBody(json))
            token?.let { builder.header("Authorization", "Bearer $it") }
            http.newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
        }

        /** Today's activities from api/user-activities/[route] (summary, or summary_subordinates for the team's). */
        fun summary(route: String = "summary"): List<JsonObject> =
            post("https://pos.backend.example/api/user-activities/$route", """{"id360":"$id360","filters":{}}""")
                .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("activities") }.map { it.asJsonObject }

        fun activityId(description: String): Long =
            summary().first { it["description"].asString.startsWith(description) }["id"].asLong
    }

    /** D8: the Apolo tab connects the socket, syncs today's summary into Room, filters, and follows socket events. */
    @Test
    fun a_activityListAndSocket() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        waitForDescription("Conectado")
        rule.waitForText("Asignar cambios de precio de Abarrotes")
        rule.waitForText("Asignar colocación de promociones")
        click("Pendientes (2)")
        rule.waitForText("Asignar cambios de precio de Abarrotes")
        click("En Progreso (0)")
        rule.waitForText("Sin actividades para el filtro seleccionado.")
        click("Todas (2)")
        // The collaborator asks for help from her own device: the server creates a help activity for
        // her boss and pushes USER_ACTIVITIES_NEW on the socket.
        val marta = OtherDevice("mdiaz", "Apolo#Col1")
        marta.post("https://pos.backend.example/api/user-activities-help",
            """{"id360":"${marta.id360}","activityId":${marta.activityId("Imprimir etiquetas")},"reason":"Falta papel de etiquetas"}""")
        rule.waitForText("Apoyo para: Imprimir etiquetas", 30_000)
        rule.savePng("apolo-list")
    }

    /** H5: the manager accepts the help request, naming a collaborator to give it. */
    @Test
    fun b_supportDecisionAccept() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Apoyo para: Imprimir etiquetas")
        click("Aceptar apoyo")
        click("Pedro")
        rule.savePng("apolo-support-decision")
        click("Enviar respuesta")
        rule.waitForText("Solicitud de soporte aceptada correctamente.")
    }

    /** H1: the collaborator opens an activity and starts, pauses, resumes it; completing it with open sub-activities is refused. */
    @Test
    fun c_detailAndControls() {
        openApoloTab("mdiaz", "Apolo#Col1", "Marta")
        click("Limpieza y acomodo del pasillo 5")
        rule.waitForText("Subactividades")
        rule.waitForText("Retirar producto dañado")
        click("Iniciar")
        dialog("¿Deseas iniciar la actividad?", "Iniciar")
        dialog("Actividad iniciada correctamente.", "Aceptar")
        click("Pausar")
        dialog("¿Deseas pausar la actividad?", "Pausar")
        dialog("Actividad pausada correctamente.", "Aceptar")
        click("Reanudar")
        dialog("¿Deseas reanudar la actividad?", "Reanudar")
        dialog("Actividad reanudada correctamente.", "Aceptar")
        rule.waitForText("Esta actividad tiene varias sub-actividades sin completar.")
        rule.savePng("apolo-detail")
        click("Aprobar")
        dialog("¿Deseas finalizar la actividad?", "Completar")
        rule.waitForText("La actividad tiene subactividades pendientes.")
    }

    /** H4: the collaborator asks her leader for help with an activity in progress. */
    @Test
    fun d_requestSupport() {
        openApoloTab("mdiaz", "Apolo#Col1", "Marta")
        click("Limpieza y acomodo del pasillo 5")
        click("Lider")
        rule.waitForText("Describe por qué necesitas apoyo con esta actividad.")
        rule.onNode(hasSetTextAction()).performTextInput("Hay mucha merma en el pasillo")
        click("Enviar solicitud")
        rule.waitForText("Solicitud de soporte enviada correctamente.")
        rule.savePng("apolo-request-support")
    }

    /** H2, H3: the collaborator photographs a sub-activity with a comment; it uploads, finishes, and its evidence opens. */
    @Test
    fun e_evidenceForm() {
        openApoloTab("mdiaz", "Apolo#Col1", "Marta")
        click("Limpieza y acomodo del pasillo 5")
        click("Retirar producto dañado")
        rule.waitUntil(20_000) { rule.onAllNodes(hasClickAction() and hasText("Evidencia")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasClickAction() and hasText("Evidencia")).performScrollTo().performClick()
        rule.waitForText("Captura de evidencia")
        click("Tomar foto")
        rule.cameraTakesThePhoto()
        rule.waitForText("Vista previa")
        rule.onNode(hasSetTextAction()).performTextInput("Merma separada en caja")
        rule.savePng("apolo-evidence-form")
        click("Confirmar evidencia")
        dialog("Subactividad finalizada correctamente.", "Aceptar")
        rule.waitForText("Subactividades")
        // Back on the detail the finished sub-activity shows as done; its evidences show once it is open.
        rule.waitForText("Completado")
        if (rule.onAllNodesWithContentDescription("Ampliar").fetchSemanticsNodes().isEmpty()) click("Retirar producto dañado")
        // The evidence thumbnail (its uploaded image) opens the detail; its zoom badge only previews the photo.
        val thumbnail = hasClickAction() and hasContentDescription("Avatar") and hasAnyAncestor(hasText("Retirar producto dañado"))
        rule.waitUntil(20_000) {
            rule.onAllNodes(thumbnail).fetchSemanticsNodes().isNotEmpty()
        }
        // A tap at the centre of the thumbnail lands on its zoom badge here, so its own click action is used.
        rule.onAllNodes(thumbnail).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Detalle evidencia")
        rule.waitForText("Merma separada en caja")
        rule.savePng("apolo-evidence-detail")
    }

    /** H6, H7: the manager hands his price-change assignment to Marta and his promotion to Pedro. */
    @Test
    fun f_assignPriceChangeAndPromotion() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Asignar cambios de precio de Abarrotes")
        click("Marta")
        click("Asignar Actividad")
        dialog("Actividad finalizada correctamente.", "Aceptar")
        click("Asignar colocación de promociones")
        click("Pedro")
        rule.savePng("apolo-assign-promotion")
        click("Asignar Actividad")
        dialog("Actividad finalizada correctamente.", "Aceptar")
        // Marta and Pedro now have the placements, under the assignments' descriptions.
        val team = OtherDevice("jsalas", "Apolo#Mgr1").summary("summary_subordinates")
            .map { it["id360"].asString + " " + it["description"].asString }
        org.junit.Assert.assertTrue(team.toString(), "1005 Asignar cambios de precio de Abarrotes" in team)
        org.junit.Assert.assertTrue(team.toString(), "1006 Asignar colocación de promociones de temporada" in team)
    }

    /** H8: the manager designates Marta as his substitute; reopening the screen shows her as the current one. */
    @Test
    fun g_substitute() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Sustitutos")
        rule.waitForText("Sin sustituto designado")
        click("Marta")
        click("Designar sustituto")
        rule.waitForText("Actualizar sustituto")
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Sustitutos")
        rule.waitForText("Actualizar sustituto")
        rule.waitForText("Marta")
        rule.savePng("apolo-substitute")
    }

    /** H9: the price-change report for a range without today is empty; up to today it shows Marta's placements. */
    @Test
    fun h_priceChangeReport() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Cambios de precio")
        rule.waitForText("Reporte de cambios de precio")
        val today = java.time.LocalDate.now()
        pickDate("Hasta", currentWeekRange().second, today.minusDays(1))
        click("Actualizar reporte")
        rule.waitForText("Sin registros para el rango seleccionado.")
        pickDate("Hasta", today.minusDays(1), today)
        click("Actualizar reporte")
        rule.waitForText("Abarrotes")
        rule.waitForText("Marta")
        rule.savePng("apolo-price-report")
    }

    /** H10: the collaborators' report lists the team's activities; one opens as a read-only preview. */
    @Test
    fun i_collaboratorsReport() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Colaboradores")
        rule.waitForText("Actividades de colaboradores")
        click(hasText("Marta", substring = true) and hasText("2 subactividades"))
        rule.waitForText("Sincronizar")
        rule.waitForText("Limpieza de pasillo")
        rule.waitForText("Retirar producto dañado")
        rule.savePng("apolo-collaborator-preview")
        // Read-only: none of the detail's controls.
        org.junit.Assert.assertTrue(rule.onAllNodes(hasText("Iniciar") or hasText("Pausar") or hasText("Lider")).fetchSemanticsNodes().isEmpty())
    }

    /** H5: the manager turns down Marta's help request on the aisle cleaning. */
    @Test
    fun j_supportDecisionReject() {
        openApoloTab("jsalas", "Apolo#Mgr1", "Jorge")
        click("Apoyo para: Limpieza y acomodo del pasillo 5")
        // On the decision screen, not the list's "Rechazadas" filter, once the request has loaded
        // (its type shows); sending waits for the choice.
        reveal(hasText("Enviar respuesta"))
        rule.waitForText("Solicitud de apoyo en actividad")
        click(hasText("Rechazar"))
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Enviar respuesta") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Enviar respuesta")
        dialog("Solicitud de soporte rechazada correctamente.", "Aceptar")
        rule.waitForText("Rechazada")
    }
}
