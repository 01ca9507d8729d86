package com.global.imac.global360.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import com.global.imac.global360.core.viewmodels.work.workDayStore
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.global360.ui.components.multimedia.photos.ScannerActivity
import com.global.imac.global360.ui.screens.analytics.FullScreenCameraInLive
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home modules (jobs §C5-C6, D, F, J) run from the start, logged in as lmendez. The stub backend
 * lives for the whole JVM, so the tests run in name order.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HomeModulesJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    /** The launcher starts the app (or a notification's deep link does). */
    private fun start(data: Uri? = null) {
        scenario?.close()
        val intent = Intent(app, MainActivity::class.java)
        if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data)
        scenario = ActivityScenario.launch(intent)
    }

    private fun activity(): Activity {
        var found: Activity? = null
        scenario!!.onActivity { found = it }
        return found!!
    }

    private fun logInHome() {
        start()
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
    }

    /** The device's location: a device with a location service (HMS Core here) and a GPS fix. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid" }
        })
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    private fun tap(text: String) {
        rule.onAllNodes(hasClickAction() and hasText(text, substring = true))
            .onFirst().performScrollTo().performClick()
    }

    private fun count(text: String) =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size

    private fun waitForCount(text: String, expected: Int) = rule.waitUntil(20_000) { count(text) == expected }

    // ---- another employee's phone (Marta Díaz, 1005) sends requests that lmendez authorizes ----

    private val http = OkHttpClient()

    private fun post(url: String, body: JSONObject, bearer: String? = null): String {
        val request = Request.Builder().url(url)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }
            .build()
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$url -> ${response.code} $text" }
            return text
        }
    }

    private fun martaBearer(): String {
        val login = JSONObject(post("https://control.backend.example/CONTROLADOR/API/cuenta360/login",
            JSONObject().put("usuario", "mdiaz").put("password", "Apolo#Col1")))
        return JSONObject(post("https://company.backend.example/api/appMovil/token",
            JSONObject().put("id360", "1005").put("id_sesion", login.getString("id_sesion")))).getString("token")
    }

    /** A support-day request of 1005 for today; its authorizer is 1001 (lmendez). Returns its id. */
    private fun martaRequestsSupportDay(bearer: String = martaBearer()): Int {
        val today = java.time.LocalDate.now().toString()
        return JSONObject(post("https://company.backend.example/api/chedraui/overtime/supportdays/request",
            JSONObject().put("mi_id360", "1005").put("id360", "1005").put("id_motivo", 2)
                .put("fecha_inicio", today).put("fecha_fin", today), bearer)).getInt("id_solicitud")
    }

    /** States of 1005's requests as the stub holds them, by id. */
    private fun martaRequestStates(): Map<Int, String> {
        val week = java.time.LocalDate.now()
        val history = JSONObject(post("https://company.backend.example/api/chedraui/overtime/history",
            JSONObject().put("id360", "1005").put("rango_fecha",
                JSONObject().put("fecha_inicio", week.minusDays(7).toString()).put("fecha_fin", week.plusDays(7).toString())),
            martaBearer()))
        val out = HashMap<Int, String>()
        for (type in listOf("overtime", "workBreak", "supportDay")) {
            val list: JSONArray = history.getJSONArray(type)
            for (i in 0 until list.length()) list.getJSONObject(i).let { out[it.getInt("id")] = it.getString("estado") }
        }
        return out
    }

    // ---- the web module's WebView as the host holds it ----

    private fun webView(): WebView {
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var web: WebView? = null
        rule.waitUntil(10_000) { web = find(activity().window.decorView); web != null }
        return web!!
    }

    /** The page follows a link: the host asks the WebView's client whether the app takes it. */
    private fun pageFollows(web: WebView, url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        var taken = false
        activity().runOnUiThread { taken = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request) }
        rule.waitForIdle()
        return taken
    }

    /** Waits until the app has answered the page with `window.<key> = ...`. */
    private fun pageAnswer(web: WebView, key: String): String {
        var answer: String? = null
        rule.waitUntil(20_000) {
            answer = shadowOf(web).lastEvaluatedJavascript?.takeIf { it.startsWith("window.$key = ") }
            answer != null
        }
        return answer!!
    }

    private fun roomWorkDayStatus(): Int? = runBlocking {
        GlobalContext.get().get<StatusWorkingDayLocalRepository>().getStatus()?.idStatus
    }

    private fun cachedWorkDay(): String? = runBlocking {
        app.workDayStore.data.first()[stringPreferencesKey("cached_work_day_model")]
    }

    @Test
    fun a_workDayStartPauseResumeFinish() {
        deviceAt(19.4326, -99.1332)
        logInHome()
        rule.waitForText("Sin iniciar")
        tap("Iniciar jornada")
        rule.waitForText("En jornada")
        assertEquals(1, roomWorkDayStatus())
        assertTrue(cachedWorkDay()!!.contains("\"idStatus\":1"))
        tap("Pausar")
        rule.waitForText("En pausa")
        assertEquals(2, roomWorkDayStatus())
        tap("Reanudar")
        rule.waitForText("Finalizar jornada")
        assertEquals(3, roomWorkDayStatus())
        tap("Finalizar jornada")
        rule.waitForText("Jornada finalizada")
        assertEquals(4, roomWorkDayStatus())
        rule.savePng("h14-workday")
    }

    @Test
    fun e_reportModulesSearchAndOpenWithToken() {
        logInHome()
        rule.waitForText("Reportes")
        rule.waitForText("Supercitos")
        rule.onNode(hasSetTextAction() and hasText("Buscar reporte")).performScrollTo().performTextInput("cadu")
        rule.waitUntil(10_000) { count("Supercitos") == 0 }
        tap("Caducidades")
        val web = webView()
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://portal.example/apps/caducidades/API/cuenta360/access_token/1001/"))
        assertTrue(url, url.endsWith("/Android") && !url.contains("/1001//"))
    }

    @Test
    fun f_reportRole25OpensInventory() {
        logInHome()
        rule.waitForText("Consulta de inventario")
        tap("Consulta de inventario")
        rule.waitForText("Tipo de búsqueda")
    }

    @Test
    fun h_alertsHistoryTapOpensItsPage() {
        logInHome()
        rule.waitForText("Productos por caducar")
        rule.waitForText("Caducidad vencida")
        tap("Productos por caducar")
        val url = shadowOf(webView()).lastLoadedUrl
        assertTrue(url, url.startsWith("https://portal.example/apps/caducidades/API/cuenta360/access_token/1001/"))
    }

}
