package com.global.imac.global360.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.global.imac.global360.testing.AppStart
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
import org.robolectric.annotation.GraphicsMode

/**
 * Apolo store activities (issue 17), driven from the program's start against the stubs (pos host
 * REST and the STOMP socket). The stub server keeps its state for the whole class, so the tests run
 * in name order as one story: the manager's list and a help request arriving by socket, his
 * decision on it, then the collaborator's controls and her own help request.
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

    private fun click(text: String) {
        rule.waitForText(text)
        rule.onAllNodes(hasClickAction() and hasText(text, substring = true)).onFirst().performScrollTo().performClick()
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

        fun activityId(description: String): Long {
            val summary = post("https://pos.backend.example/api/user-activities/summary", """{"id360":"$id360","filters":{}}""")
            return summary.getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("activities") }
                .map { it.asJsonObject }.first { it["description"].asString.startsWith(description) }["id"].asLong
        }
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
}
