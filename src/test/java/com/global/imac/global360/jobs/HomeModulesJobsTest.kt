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
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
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
import com.global.imac.global360.testing.AppStart.startFromOutside
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.global360.ui.components.multimedia.photos.ScannerActivity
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
 * Home modules (work day, authorizations, requests summary, report modules and their web bridge,
 * alerts history, scanner) run from the start, logged in as lmendez. The stub backend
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

    private var opened: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
        opened?.pause()?.stop()?.destroy()
    }

    /**
     * A link (a notification's, say) opens the app from outside: the system adds NEW_TASK. Where the
     * navigation restarts the task for the deep link, the activity it starts is the one that shows.
     */
    private fun openDeepLink(uri: Uri): MainActivity {
        scenario?.close()
        scenario = null
        while (shadowOf(app).nextStartedActivity != null) Unit
        opened = rule.startFromOutside(Intent(Intent.ACTION_VIEW, uri, app, MainActivity::class.java))
        return opened!!.get()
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

    /** Taps [text]'s button; by its click action, since a scrolled-to row can end under Home's bottom bar. */
    private fun tap(text: String) {
        val button = hasClickAction() and hasText(text, substring = true)
        // The work-day card shows its buttons only once its status has loaded.
        rule.waitUntil(20_000) { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        val node = rule.onAllNodes(button).onFirst()
        runCatching { node.performScrollTo() }
        node.performSemanticsAction(SemanticsActions.OnClick)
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

    /** A support-day request of 1005 for today ("Otro"); its authorizer is 1001 (lmendez). Returns its id. */
    private fun martaRequestsSupportDay(bearer: String = martaBearer(), reason: Int = 16, id360: String = "1005",
                                        day: java.time.LocalDate = java.time.LocalDate.now()): Int {
        return JSONObject(post("$company/overtime/supportdays/request",
            JSONObject().put("mi_id360", "1005").put("id360", id360).put("id_motivo", reason)
                .put("fecha_inicio", day.toString()).put("fecha_fin", day.toString()), bearer)).getInt("id_solicitud")
    }

    private val company = "https://company.backend.example/api/chedraui"

    /** States of 1005's requests as the stub holds them, by id. */
    private fun martaRequestStates(): Map<Int, String> {
        val week = java.time.LocalDate.now()
        val history = JSONObject(post("$company/overtime/history",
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

    /**
     * Lets the device's time pass (main looper and its frame callbacks, up to 20 s) until [done]:
     * the page's answer comes through View.post and a recomposition, which need frames to run.
     */
    private fun passTime(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "still waiting after 20 s" }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            rule.waitForIdle()
        }
    }

    /** The value in the page's answer `window.key = "...";` (a JS string literal). */
    private fun answered(answer: String) = JSONArray("[" + answer.substringAfter(" = ").removeSuffix(";") + "]").getString(0)

    private fun fetch(url: String): List<Byte> =
        http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes().toList() }

    /** Waits until the app has answered the page with `window.<key> = ...`. */
    private fun pageAnswer(web: WebView, key: String): String {
        var answer: String? = null
        passTime {
            answer = shadowOf(web).lastEvaluatedJavascript?.takeIf { it.startsWith("window.$key = ") }
            answer != null
        }
        return answer!!
    }

    /** Waits until the app starts an activity for a result whose intent matches [match]. */
    private fun startedForResult(match: (Intent) -> Boolean): Intent {
        val shadow = shadowOf(activity())
        var found: Intent? = null
        rule.waitUntil(20_000) {
            found = generateSequence { shadow.nextStartedActivityForResult }.map { it.intent }.firstOrNull(match) ?: found
            found != null
        }
        return found!!
    }

    /** Opens the Caducidades report module and returns its page's WebView. */
    private fun openReportPage(): WebView {
        rule.waitForText("Caducidades")
        tap("Caducidades")
        return webView().also { rule.waitUntil(10_000) { shadowOf(it).lastLoadedUrl != null } }
    }

    /** The person picks [file] in the document picker the app opened. */
    private fun picks(file: java.io.File) {
        val picker = startedForResult { it.action == Intent.ACTION_OPEN_DOCUMENT }
        val uri = androidx.core.content.FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        // The picked document's bytes, as its provider serves them (the host JVM can't close a
        // provider's file descriptor stream).
        for (resolver in listOf(app.contentResolver, activity().contentResolver)) {
            shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
        shadowOf(activity()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun photo(name: String) = java.io.File(app.cacheDir, name).apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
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
        // Started offers Finish beside Pause.
        rule.waitForText("Finalizar jornada")
        assertEquals(1, roomWorkDayStatus())
        assertTrue(cachedWorkDay()!!.contains("\"idStatus\":1"))
        tap("Pausar")
        rule.waitForText("En pausa")
        assertEquals(2, roomWorkDayStatus())
        tap("Reanudar")
        rule.waitForText("Finalizar jornada")
        // Resumed offers Pause again beside Finish.
        rule.waitForText("Pausar")
        assertEquals(3, roomWorkDayStatus())
        tap("Finalizar jornada")
        rule.waitForText("Jornada finalizada")
        assertEquals(4, roomWorkDayStatus())
        rule.savePng("h14-workday")
    }

    @Test
    fun b2_theNextAuthorizationCanBeAcceptedAfterOne() {
        val bearer = martaBearer()
        martaRequestsSupportDay(bearer)
        val next = martaRequestsSupportDay(bearer)
        logInHome()
        rule.waitUntil(20_000) { count("Marta Díaz Soto") == 2 }
        tap("Aceptar")
        rule.waitUntil(20_000) { count("Marta Díaz Soto") == 1 }
        // The one left takes the accepted one's row, but its own buttons were never pressed.
        rule.waitUntil(20_000) { rule.onAllNodes(hasClickAction() and hasText("Aceptar") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Aceptar")
        rule.waitForText("No hay autorizaciones")
        assertEquals("Autorizada", martaRequestStates()[next])
    }

    @Test
    fun b_authorizationsOnHomeAcceptAndCancel() {
        val bearer = martaBearer()
        val accepted = martaRequestsSupportDay(bearer)
        val rejected = martaRequestsSupportDay(bearer)
        logInHome()
        rule.waitForText("Autorizaciones")
        rule.waitUntil(20_000) { count("Marta Díaz Soto") == 2 }
        tap("Aceptar")
        rule.waitUntil(20_000) { count("Marta Díaz Soto") == 1 }
        tap("Rechazar")
        rule.waitForText("No hay autorizaciones")
        val states = martaRequestStates()
        assertEquals("Autorizada", states[accepted])
        assertEquals("Rechazada", states[rejected])
        rule.savePng("h14-authorizations-home")
    }

    @Test
    fun c_authorizationsGraphAndDeepLink() {
        val id = martaRequestsSupportDay()
        logInHome()
        tap("Ver más")
        rule.waitForText("1 Pendientes")
        rule.waitForText("Marta Díaz Soto")
        // A notification's deep link opens the graph on the same request, which is accepted there.
        val main = openDeepLink(Uri.parse("app360://authorizations/$id"))
        rule.waitForText("1 Pendientes", 30_000)
        assertEquals("$id", main.navController.currentBackStackEntry!!.arguments?.getString("idAuthorization"))
        tap("Aceptar")
        rule.waitForText("0 Pendientes")
        assertEquals("Autorizada", martaRequestStates()[id])
        rule.savePng("h14-authorizations-deeplink")
    }

    @Test
    fun d_requestsSummaryShowsThisWeek() {
        val bearer = martaBearer()
        val week = com.global.imac.global360.core.extensions.currentWeekRange()
        // Overtime for Pedro López on the week's first day, a support day for Marta, and a worked
        // rest for Laura on her rest day (Wednesday in the seed), all inside this week.
        post("$company/overtime/request", JSONObject().put("id360", "1006").put("fecha", week.first.toString())
            .put("id_motivo", 3).put("cantidad_horas", 2).put("id_horario", 0), bearer)
        martaRequestsSupportDay(bearer, reason = 1, day = week.first)
        val wednesday = generateSequence(week.first) { it.plusDays(1) }.first { it.dayOfWeek == java.time.DayOfWeek.WEDNESDAY }
        val schedule = JSONArray(post("$company/workday/schedules_user_date",
            JSONObject().put("id360", "1001").put("date", wednesday.toString()), bearer)).getJSONObject(0)
        post("$company/overtime/workbreak/request", JSONObject().put("mi_id360", "1005").put("id360", "1001")
            .put("id_motivo", 2).put("id_horario", schedule.getInt("id")), bearer)
        logInHome()
        rule.waitForText("Colaborador:")
        val list = rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Colaborador:")))
        // Overtime shows its reason, the support day its period, the worked rest its reason and day.
        for (shown in listOf("Temporada alta", "${week.first} - ${week.first}", "Cobertura de ausencia", "$wednesday")) {
            list.performScrollToNode(hasText(shown))
            rule.waitForText(shown)
        }
        rule.savePng("h14-requests-summary")
    }

    @Test
    fun e_reportModulesSearchAndOpenWithToken() {
        logInHome()
        rule.waitForText("Reportes")
        rule.waitForText("Supercitos")
        // A search with no match keeps the module and its field, so the search can be changed.
        rule.onNode(hasSetTextAction() and hasText("Buscar reporte")).performScrollTo().performTextInput("zz")
        rule.waitUntil(10_000) { count("Supercitos") == 0 }
        rule.onNode(hasSetTextAction() and hasText("zz")).performTextClearance()
        rule.waitForText("Supercitos")
        // All the user's reports are listed again, out of all of them.
        assertEquals(1, count("5/5"))
        rule.onNode(hasSetTextAction() and hasText("Buscar reporte")).performScrollTo().performTextInput("cadu")
        rule.waitUntil(10_000) { count("Supercitos") == 0 }
        tap("Caducidades")
        val web = webView()
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://portal.example/apps/caducidades/API/cuenta360/access_token/1001/"))
        assertTrue(url, url.endsWith("/Android") && !url.contains("/1001//"))
    }

    @Test
    fun g_webModuleBridgeAnswersThePage() {
        deviceAt(19.4326, -99.1332)
        logInHome()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val web = openReportPage()
        // 2: an image from the picker, uploaded; the page gets its address.
        assertTrue(pageFollows(web, "app360android://?value=2&type=2"))
        picks(photo("evidencia.png"))
        val image = answered(pageAnswer(web, "scanCodeAndroid3602"))
        assertTrue(image, image.startsWith("https://uploads.example/public/mobil/android/"))
        assertTrue(image, fetch(image).take(4) == listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
        // 5 with a watermark: the picked image is uploaded as a watermarked copy.
        assertTrue(pageFollows(web, "app360android://?value=5&type=1&watermark=Tienda%200101"))
        picks(photo("anaquel.png"))
        val marked = answered(pageAnswer(web, "scanCodeAndroid3605"))
        assertTrue(marked, marked.startsWith("https://uploads.example/public/mobil/android/"))
        // The upload is the drawn-on JPEG copy, not the picked PNG.
        assertTrue(marked, fetch(marked).take(2) == listOf(0xFF.toByte(), 0xD8.toByte()))
        // 6: the file is downloaded and handed to a viewer.
        assertTrue(pageFollows(web, "app360android://?value=6&type=6&url=https://downloads.example/docs/manual.pdf"))
        var viewer: Intent? = null
        passTime {
            viewer = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } ?: viewer
            viewer != null
        }
        assertEquals("application/pdf", viewer!!.type)
        // 3: the app takes the link, but no code 3 exists in the bridge, so the page gets no answer.
        assertTrue(pageFollows(web, "app360android://?value=3"))
        // 7: the device's coordinates.
        assertTrue(pageFollows(web, "app360android://?value=7&type=7"))
        assertEquals("window.scanCodeAndroid3607 = \"19.4326,-99.1332\";", pageAnswer(web, "scanCodeAndroid3607"))
        rule.savePng("h14-web-bridge")
    }

    @Test
    fun h_alertsHistoryTapOpensItsPage() {
        logInHome()
        rule.waitForText("Productos por caducar")
        // The expired-products item is dated yesterday, so today's list leaves it out.
        assertEquals(0, count("Caducidad vencida"))
        tap("Productos por caducar")
        val url = shadowOf(webView()).lastLoadedUrl
        assertTrue(url, url.startsWith("https://portal.example/apps/caducidades/API/cuenta360/access_token/1001/"))
    }

    @Test
    fun j_scannerReturnsTheScannedCodeToThePage() {
        logInHome()
        val web = openReportPage()
        // 1: the page asks for a code; the app opens the scanner for a result.
        assertTrue(pageFollows(web, "app360android://?value=1&type=1"))
        val request = startedForResult { it.component?.className == ScannerActivity::class.java.name }
        val scanner = org.robolectric.Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        rule.waitForText("Escanea un código")
        // No camera here: one frame goes to the analyzer the activity set on its camera, and ML Kit's
        // detector (stand-in) finds a barcode in the middle of it.
        fun find(v: View): androidx.camera.view.PreviewView? = when (v) {
            is androidx.camera.view.PreviewView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var preview: androidx.camera.view.PreviewView? = null
        rule.waitUntil(10_000) { preview = find(scanner.window.decorView); preview != null }
        val analyzer = androidx.camera.view.CameraController::class.java.getDeclaredField("mAnalysisAnalyzer")
            .apply { isAccessible = true }.get(preview!!.controller) as androidx.camera.core.ImageAnalysis.Analyzer
        ScannerActivity::class.java.getDeclaredField("barcodeScanner").apply { isAccessible = true }
            .set(scanner, stubs.device.ScannedFrame.detectorFinding(
                stubs.device.ScannedFrame.barcode("7501055300075", android.graphics.Rect(600, 320, 680, 400))))
        val frame = stubs.device.ScannedFrame.Frame(1280, 720)
        scanner.runOnUiThread { analyzer.analyze(frame.proxy) }
        rule.waitForText("7501055300075")
        assertTrue(frame.closed)
        tap("Listo")
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("7501055300075", result.resultIntent.getStringExtra(ScannerActivity.EXTRA_SCAN_RESULT_KEY))
        // The caller gets the result and answers the page.
        shadowOf(activity()).receiveResult(request, result.resultCode, result.resultIntent)
        assertEquals("window.scanCodeAndroid3601 = \"7501055300075\";", pageAnswer(web, "scanCodeAndroid3601"))
    }

}
