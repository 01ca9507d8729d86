/*
 * Runs end-to-end account jobs on the host against the server that AppStart sets up once for the
 * class. Each test launches MainActivity through the compose rule and works the screens by visible
 * text and content descriptions. It then checks what the app stored (Datastore360, encrypted
 * preferences, files) and what the stub server recorded, read by reflection from its in-memory
 * store. That store is shared by every test in the class, so tests that change a stub user or the
 * app record put the values back in finally blocks.
 */
package com.global.imac.global360.jobs

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import com.global.imac.global360.ui.screens.account.LoginEntraIdRoute
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import java.net.URL
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.allowPermissions
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.encryptedPreferences
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDownloadManager
import stubs.server.StubServer

/** Start, session and account jobs, each driven from the program's start. */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    /**
     * Order 0 makes the compose rule the outer rule. The failure watcher (order 1) therefore runs
     * inside it and can still capture the screen before the activity is torn down.
     */
    @get:Rule(order = 0)
    val rule = createAndroidComposeRule<MainActivity>()

    /** What the screen showed when a test failed: target/fail-<test>.png. */
    @get:Rule(order = 1)
    val pngOnFailure = object : TestWatcher() {
        override fun failed(e: Throwable?, description: Description) {
            // runCatching keeps a failed capture from hiding the test's own failure.
            runCatching { rule.savePng("fail-${description.methodName}") }
        }
    }

    /**
     * This is a getter because Robolectric gives each test its own application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The stub backend's in-memory state (package-private there), to look at what the server got. */
    private fun stubField(name: String): Any? {
        // Three reflective reads, in order: the static running server, its store, then the named
        // field. The result is null only when no server is running.
        val server = StubServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null) ?: return null
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store)
    }

    /**
     * getValue throws when the id is not among the stub's users, so a wrong id stops the test at
     * once.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stubUser(id360: String): JsonObject = (stubField("users") as Map<String, JsonObject>).getValue(id360)

    /** A device with a location service (HMS Core here) and a GPS fix, as login's device registration needs. */
    private fun deviceWithGpsFix() {
        // The shadow package manager records this package only in this test's environment.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid" }
        })
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, so it is as recent as possible when login reads it.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.4326
            longitude = -99.1332
            time = System.currentTimeMillis()
        })
    }

    /**
     * Gson's getAsJsonObject returns the stub's own object, not a copy, so edits through it change
     * the data the stub holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stubApp(): JsonObject = (stubField("data") as JsonObject).getAsJsonObject("app")

    private fun tap(text: String) {
        // The same text can appear on more than one node, such as a title and a button, so only
        // clickable nodes count and the first one is used.
        val node = rule.onAllNodes(hasClickAction() and hasText(text)).onFirst()
        // performScrollTo throws when the node has no scrollable parent, so the scroll is tried
        // and its failure ignored.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    private fun typeCredentials(user: String, password: String) {
        rule.waitForText("Iniciar sesión")
        // Permission prompts are answered before typing.
        allowPermissions()
        // Empty values are skipped, so a test can leave a field blank and get the app's
        // missing-field message.
        if (user.isNotEmpty()) field("Correo electrónico").performTextInput(user)
        if (password.isNotEmpty()) field("Contraseña").performTextInput(password)
        rule.onAllNodes(hasClickAction() and hasText("Iniciar sesión")).onFirst().performClick()
    }

    /** The app is closed and started again (a new MainActivity over the same stored data). */
    private fun restartApp(): ActivityScenario<MainActivity> {
        // Closing the rule's scenario finishes the activity. The application, its stored data and
        // the stub server remain, so the new launch starts from the same state. The caller closes
        // the returned scenario.
        rule.activityRule.scenario.close()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * The host's DownloadManager, which runs beside the app (in its own process on a device, a
     * thread here): it takes the app's next download, writes the file at the request's URL where the
     * request asked and reports it SUCCESSFUL (Robolectric's shadow stores requests but downloads
     * nothing, and reports status 0 meanwhile).
     */
    private fun hostDownloadService(): Future<DownloadManager.Request> = Executors.newSingleThreadExecutor().submit<DownloadManager.Request> {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 50 ms, for at most 30 s, until the app has queued a request.
        while (manager.requestCount == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // requestCount - 1 picks the newest request; for example, when one request is queued, it
        // is index 0.
        val request = manager.getRequest(manager.requestCount - 1L)
        val shadow = shadowOf(request)
        // The bytes are fetched from the request's own URL and written to the destination the app
        // chose. The size and status that follow let the app's progress query see a finished
        // download.
        val bytes = URL(shadow.uri.toString()).readBytes()
        File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        shadow.totalSize = bytes.size.toLong()
        shadow.bytesSoFar = bytes.size.toLong()
        shadow.status = DownloadManager.STATUS_SUCCESSFUL
        request
    }

    /** Waits until [condition] holds, letting the main looper and the composition run meanwhile. */
    private fun waitFor(timeoutMillis: Long, condition: () -> Boolean) = rule.waitUntil(timeoutMillis) { rule.waitForIdle(); condition() }

    /** The next activity the app started from [starter] that [matches], skipping others. */
    private fun startedActivity(starter: () -> Intent?, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor(20_000) {
            // Each call to the starter takes the next started intent off the queue.
            // generateSequence drains them until one matches or null ends the sequence, and found
            // keeps the first match across retries.
            found = found ?: generateSequence(starter).firstOrNull(matches)
            found != null
        }
        return found!!
    }

    @Test
    fun logInShowsTheHomeTheRolesAllow() {
        val okHttpLog = mutableListOf<String>()
        val logged = object : Handler() {
            // Messages are collected under the OkHttpClient logger name. publish can be called
            // from network threads, hence the lock around the shared list.
            override fun publish(record: LogRecord) { synchronized(okHttpLog) { okHttpLog += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(logged)
        try {
            rule.logIn("cortega", "Pgc#Colab1", expect = "Carlos")
            rule.waitForText("Horario")
        } finally {
            // The handler is removed even when login fails, so later tests do not keep writing
            // into this list.
            Logger.getLogger(OkHttpClient::class.java.name).removeHandler(logged)
        }
        rule.savePng("account-login-pgc")
        // Stub user 1002 is the one stored after login.
        assertEquals("1002", runBlocking { Datastore360.getDataUser() }.id360)
        // Login registers the device and leaves a module id behind.
        assertTrue(runBlocking { Datastore360.getDeviceModuleId() }.isNotEmpty())
        val token = runBlocking { Datastore360.getAuthToken() }
        assertTrue(token.isNotEmpty())
        // A release build writes neither the credentials nor the session token to the device log.
        synchronized(okHttpLog) { assertTrue(okHttpLog.none { it.contains("Pgc#Colab1") || it.contains(token) }) }
        // The saved round profile picture keeps transparent corners.
        val photo = BitmapFactory.decodeFile(File(app.filesDir, "profile_image.jpg").path)
        // Pixel (0,0) is a corner outside the round crop, so its alpha must be 0.
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)))
    }

    @Test
    fun entraIdLoginRouteLogsInWithTheTypedCredentials() {
        rule.waitForText("Iniciar sesión")
        var opened = ""
        // setContent replaces the activity's screen with this route alone. The two navigation
        // lambdas record which way the route went instead of navigating.
        rule.activity.setContent { LoginEntraIdRoute(navigateToPoc = { opened = "Poc" }, navigateToHome = { opened = "Home" }) }
        allowPermissions()
        field("Correo electrónico").performTextInput("lmendez")
        field("Contraseña").performTextInput("Home#2024")
        // The login button is the one button with neither a label nor a description.
        rule.onNode(SemanticsMatcher("login button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }).performScrollTo().performClick()
        waitFor(30_000) { opened.isNotEmpty() }
        assertEquals("Home", opened)
        // Stub user 1001 is stored, which ties the result to the typed credentials.
        assertEquals("1001", runBlocking { Datastore360.getDataUser() }.id360)
    }

    @Test
    fun logInErrorsShowTheAppsMessages() {
        // The password is left empty first to get the missing-field message. A wrong password then
        // gets the wrong-credentials message.
        typeCredentials("lmendez", "")
        rule.waitForText("Completa todos los campos")
        tap("Aceptar")
        field("Contraseña").performTextInput("mala")
        rule.onAllNodes(hasClickAction() and hasText("Iniciar sesión")).onFirst().performClick()
        rule.waitForText("Usuario o contraseña incorrectos")
        rule.savePng("account-login-error")
    }

    @Test
    fun logOutWipesTheSessionAndShowsLogin() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        // The module id is read before logout, because it is what identifies this device among the
        // user's devices at the stub.
        val moduleId = runBlocking { Datastore360.getDeviceModuleId() }
        rule.onNode(hasContentDescription("Cerrar Sesión") and hasClickAction()).performClick()
        rule.waitForText("Iniciar sesión")
        // The stored id is cleared after the screen changes, so the check polls for up to 10 s.
        rule.waitUntil(10_000) { runBlocking { Datastore360.getId360() }.isEmpty() }
        val local = runBlocking { LibData360Provider.provideGetDataLocalUserUseCase().invoke() }
        assertFalse(local is GetDataLocalUserUseCase.LocalDataUserResult.Success)
        // The server was told: this device's session is no longer active.
        val device = stubUser("1001").getAsJsonArray("dispositivos").map { it.asJsonObject }
            .first { it.get("idModulo").asString == moduleId }
        assertEquals("0", device.get("sesion_activa").asString)
        rule.savePng("account-logout")
    }

    @Test
    fun mandatoryPasswordChangeThenLogInWithTheNewOne() {
        val newPassword = "Nube#Verde#7Kxq"
        // user is the stub's own JsonObject, so the finally block restores the password and the
        // mustChangePassword flag for later tests.
        val user = stubUser("1006")
        try {
            deviceWithGpsFix()
            // With mustChangePassword set on the stub user, login lands on the mandatory change
            // screen instead of home.
            rule.logIn("plopez", "Temporal#1", expect = "Este cambio es obligatorio")
            field("Contraseña actual").performTextInput("Temporal#1")
            // The rules are listed while the new password breaks them.
            field("Nueva contraseña").performTextInput("abc")
            // "abc" breaks both the 14-character minimum and the sequence rule, and each shows as
            // its own message.
            rule.waitForText("Requiere 14 caracteres o más")
            rule.waitForText("No puede contener secuencias como abc o 123")
            field("Nueva contraseña").performTextReplacement(newPassword)
            field("Confirmar contraseña").performTextInput(newPassword)
            rule.savePng("account-password-mandatory")
            tap("Actualizar Contraseña")
            rule.waitForText("Iniciar sesión")
            // The stub now holds the new password, so the change request reached it.
            assertEquals(newPassword, user.get("password").asString)
            rule.logIn("plopez", newPassword, expect = "Pedro")
            rule.savePng("account-password-mandatory-relogin")
        } finally {
            user.addProperty("password", "Temporal#1")
            user.addProperty("mustChangePassword", true)
        }
    }

    @Test
    fun voluntaryPasswordChangeFromConfiguration() {
        val newPassword = "Rio#Claro#92Mtq"
        val user = stubUser("1001")
        try {
            rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
            rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
            tap("Cambiar contraseña")
            rule.waitForText("Contraseña actual")
            // Reached from configuration, the change is voluntary, so no "Importante" notice is
            // shown.
            assertTrue(rule.onAllNodes(hasText("Importante")).fetchSemanticsNodes().isEmpty())
            field("Contraseña actual").performTextInput("Home#2024")
            // A password holding the user's own name breaks the personal-data rule.
            field("Nueva contraseña").performTextInput("Laura#Xy7Qwz#Pt")
            rule.waitForText("No puede contener datos personales")
            field("Nueva contraseña").performTextReplacement(newPassword)
            field("Confirmar contraseña").performTextInput(newPassword)
            tap("Actualizar Contraseña")
            rule.waitForText("Contraseña actualizada", 30_000)
            tap("Aceptar")
            rule.waitForText("Laura Méndez")
            assertEquals(newPassword, user.get("password").asString)
            // The new password is also kept locally, as the password use case returns it.
            assertEquals(newPassword, runBlocking { LibData360Provider.provideGetPasswordUseCase().invoke() }.password)
            // No screen of the session stays behind Login: back from it closes the app.
            rule.onNode(hasContentDescription("Cerrar Sesión") and hasClickAction()).performClick()
            rule.waitForText("Iniciar sesión")
            var activity: Activity? = null
            rule.activityRule.scenario.onActivity { activity = it; it.onBackPressedDispatcher.onBackPressed() }
            // Back on Login finishes the activity, so no screen of the ended session lies beneath
            // it.
            assertTrue(activity!!.isFinishing)
        } finally {
            user.addProperty("password", "Home#2024")
        }
    }

    @Test
    fun aSessionWithoutTheSavedPasswordStartsAtLogin() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        // The token stays stored, the password is gone: the start asks for the credentials again.
        runBlocking { app.encryptedPreferences.updateData { it.copy(password = null) } }
        // use closes the scenario when the block ends.
        restartApp().use { rule.waitForText("Iniciar sesión", 30_000) }
    }

    @Test
    fun registerAccountFromLoginThenLogIn() {
        rule.waitForText("Iniciar sesión")
        tap("Crear cuenta")
        rule.waitForText("Registrarse")
        // These are six fields in screen order. Index 3 is the e-mail, which is replaced below.
        val values = listOf("Rosa", "Nava", "Gil", "lmendez", "Rosa#2025x", "Rosa#2025x")
        val fields = rule.onAllNodes(hasSetTextAction())
        values.forEachIndexed { i, value -> fields[i].performTextInput(value) }
        // The e-mail check comes first: an address already registered stops here.
        tap("Registrarse")
        rule.waitForText("Ya existe una cuenta con este correo")
        tap("Aceptar")
        // The address is built from the current time, so it is new on every run and the stub
        // accepts it even after earlier runs.
        val email = "rosa.nava.${System.currentTimeMillis()}@retail.example"
        fields[3].performTextReplacement(email)
        tap("Registrarse")
        rule.waitForText("Cuenta registrada correctamente")
        rule.savePng("account-register")
        tap("Aceptar")
        rule.logIn(email, "Rosa#2025x", expect = "Rosa")
    }

    @Test
    fun requiredUpdateSendsToUpdateAppAndBackClosesTheApp() {
        // Version 15 is offered as optional: the start goes on to Login.
        rule.waitForText("Iniciar sesión")
        // Setting required to 1 on the stub's app record makes the same offered version mandatory
        // at the next start. finally puts 0 back.
        val appVersion = stubApp()
        appVersion.addProperty("required", 1)
        try {
            val scenario = restartApp()
            rule.waitForText("Nueva version disponible", 30_000)
            rule.waitForText("Versión 1.0.0.11")
            rule.savePng("account-update-required")
            var activity: Activity? = null
            scenario.onActivity { activity = it; it.onBackPressedDispatcher.onBackPressed() }
            // With a required update, back on the update screen closes the app instead of moving
            // on.
            assertTrue(activity!!.isFinishing)
        } finally {
            appVersion.addProperty("required", 0)
        }
    }

    @Test
    fun networkTestAgainstTheStubHosts() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
        tap("Prueba de red")
        tap("Iniciar prueba")
        // Both waits allow up to 60 s. "Reintentar" shows once the test is over, and one of the
        // four quality labels must show with it.
        rule.waitForText("Mbps", 60_000)
        rule.waitForText("Reintentar", 60_000)
        rule.savePng("account-network-test")
        assertTrue(listOf("Excelente", "Buena", "Estable", "Deficiente").any {
            rule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty()
        })
    }

    @Test
    fun darkThemeIsSavedAndAppliedAfterARestart() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
        tap("Oscuro")
        // The choice shows selected once it is stored: only then is the app closed.
        rule.waitUntil(15_000) { runCatching { rule.onNode(hasText("Oscuro") and hasClickAction()).assertIsSelected() }.isSuccess }
        val scenario = restartApp()
        try {
            rule.waitForText("Laura Méndez", 30_000)
            // The stored theme is read asynchronously after the start: wait for it to be applied.
            var luminance = 255
            // runCatching lets a timeout fall through to the assertion below, which reports the
            // last luminance measured.
            runCatching {
                rule.waitUntil(15_000) {
                    val image = rule.onRoot(useUnmergedTree = true).captureToImage().asAndroidBitmap()
                    // The window background beside the cards, whatever the cards show.
                    val pixel = image.getPixel(2, image.height - 10)
                    // This is the weighted luma 0.299R + 0.587G + 0.114B in integer form. White
                    // gives 255 and pure black gives 0, and anything below 100 counts as dark.
                    luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                    luminance < 100
                }
            }
            rule.savePng("account-theme-dark")
            assertTrue("background luminance $luminance", luminance < 100)
            rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
            rule.waitForText("Tema")
            // The stored choice is still selected after the restart.
            rule.onNode(hasText("Oscuro") and hasClickAction()).assertIsSelected()
        } finally {
            scenario.close()
        }
    }

    @Test
    fun editProfileUploadsTheNewPhotoAndTheServerGetsItsUrl() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val oldImage = stubUser("1001").getAsJsonObject("perfil")?.get("img")?.asString
        rule.onNode(hasContentDescription("Perfil") and hasClickAction()).performClick()
        rule.waitForText("Datos Personales")
        rule.onNode(hasContentDescription("Editar Perfil") and hasClickAction()).performClick()
        rule.waitForText("Toca para cambiar foto")
        // The person allows reading images, taps the photo and picks a new one in the document picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = File(app.cacheDir, "nueva-foto.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // FileProvider turns the cache file into a content URI under the app's own provider
        // authority, the kind of URI a picker returns.
        val photoUri = FileProvider.getUriForFile(app, "${app.packageName}.provider", photo)
        rule.onNode(hasContentDescription("Camera") and hasClickAction()).performClick()
        val activity = shadowOf(rule.activity)
        // The picker intent is taken from the queue of activities started for a result.
        // receiveResult then answers it with the photo's URI, as if the person had chosen it.
        val picker = startedActivity({ activity.nextStartedActivityForResult?.intent }) { it.action == Intent.ACTION_OPEN_DOCUMENT }
        activity.receiveResult(picker, Activity.RESULT_OK, Intent().setData(photoUri))
        tap("Guardar Cambios")
        rule.waitForText("Cambios guardados", 30_000)
        rule.savePng("account-edit-profile")
        val newImage = stubUser("1001").getAsJsonObject("perfil").get("img").asString
        assertNotEquals(oldImage, newImage)
        // The key in the stub's files map is the URL without its host prefix, so the uploaded file
        // itself is checked.
        assertTrue(newImage, newImage.startsWith("https://uploads.example/public/mobil/android/"))
        @Suppress("UNCHECKED_CAST")
        assertTrue((stubField("files") as Map<String, *>).containsKey(newImage.removePrefix("https://uploads.example/")))
    }

    @Test
    fun editProfileSavesTheEditedPersonalData() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.onNode(hasContentDescription("Perfil") and hasClickAction()).performClick()
        rule.waitForText("Datos Personales")
        rule.onNode(hasContentDescription("Editar Perfil") and hasClickAction()).performClick()
        rule.waitForText("Toca para cambiar foto")
        try {
            // The field can lie below the visible part of the form, so it is scrolled into view
            // first.
            field("Genero").performScrollTo().performTextReplacement("Femenino")
            tap("Guardar Cambios")
            rule.waitForText("Cambios guardados", 30_000)
            assertEquals("Femenino", stubUser("1001").getAsJsonObject("perfil").get("genero").asString)
        } finally {
            // The gender is reset even when the test fails, because later tests read the same stub
            // profile.
            stubUser("1001").getAsJsonObject("perfil")?.addProperty("genero", "")
        }
    }

    @Test
    fun updateAppFromTheCompanyServerDownloadsAndOpensTheInstaller() {
        val appVersion = stubApp()
        // A store link makes two sources offer the update; finally clears it again.
        appVersion.addProperty("playstore", "https://play.google.com/store/apps/details?id=${app.packageName}")
        try {
            rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
            rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
            tap("Actualizar aplicación")
            rule.waitForText("Versión 1.0.0.11", 30_000)
            // Two sources offer it: the person changes from the store to the company's server.
            tap("Change")
            tap("Servidor de la empresa")
            // The host download thread starts before the tap, so it is already polling when the
            // request is queued.
            val download = hostDownloadService()
            tap("Descargar")
            // get waits up to 30 s for the handled request. Its URL names the version-15 package.
            assertTrue(shadowOf(download.get(30, TimeUnit.SECONDS)).uri.toString().endsWith("retail360-15.apk"))
            rule.waitForText("Instalar", 30_000)
            rule.savePng("account-update-downloaded")
            tap("Instalar")
            // The install step starts an ACTION_VIEW intent with the package-archive MIME type,
            // checked next.
            val installer = startedActivity({ shadowOf(rule.activity).nextStartedActivity }) { it.action == Intent.ACTION_VIEW }
            assertEquals("application/vnd.android.package-archive", installer.type)
            // Version 15 is recorded locally as the downloaded package.
            assertEquals(15L, runBlocking { Datastore360.getNewApkVersionDownloadedModel() }.version)
        } finally {
            appVersion.addProperty("playstore", "")
        }
    }

    @Test
    fun downloadVersionWorkerScheduledAtStartStoresTheDownloadedVersion() {
        rule.waitForText("Iniciar sesión")
        // single() fails unless exactly one work item is stored under this unique name.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("download_version_at_time").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // The host's WorkManager a day later, over the same stored work (the test's own
        // configuration: the app's worker factory, a clock one day ahead, this process as the app's).
        val dayLater = Configuration.Builder()
            .setWorkerFactory((app as Configuration.Provider).workManagerConfiguration.workerFactory)
            .setClock { System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1) }
            .setDefaultProcessName(app.packageName)
            .build()
        // This makes the test process count as the configuration's default process, so WorkManager
        // agrees to run work here.
        ShadowApplication.setProcessName(app.packageName)
        val stored = WorkManagerImpl.getInstance(app).workDatabase
        // The new WorkManagerImpl reuses the stored work database, so the work already enqueued at
        // the start is found.
        val workManager = WorkManagerImpl(app, dayLater, WorkManagerTaskExecutor(dayLater.taskExecutor), stored)
        // While the delegate is set, getInstance returns this instance; finally clears it.
        WorkManagerImpl.setDelegate(workManager)
        try {
            val download = hostDownloadService()
            // rescheduleEligibleWork runs on the task executor's thread. The clock is a day ahead,
            // so the scheduled download runs through the app's worker factory.
            workManager.workTaskExecutor.executeOnTaskThread { workManager.rescheduleEligibleWork() }
            waitFor(30_000) { download.isDone }
            assertEquals("Nueva version disponible", shadowOf(download.get()).title.toString())
            // The worker stores version 15 after the download, and the wait polls Datastore for up
            // to 30 s.
            waitFor(30_000) { runBlocking { Datastore360.getNewApkVersionDownloadedModel() }.version == 15L }
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
    }

    @Test
    fun withNoNewVersionTheStartGoesHomeAndTheUpdateScreenSaysSo() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val appVersion = stubApp()
        // The stub now offers version 14 instead of 15, and the start and the update screen both
        // treat that as nothing new. finally puts 15 back.
        appVersion.addProperty("latestVersion", 14)
        try {
            val scenario = restartApp()
            rule.waitForText("Laura Méndez", 30_000)
            rule.onNode(hasContentDescription("Configuración") and hasClickAction()).performClick()
            tap("Actualizar aplicación")
            rule.waitForText("Tu aplicación está actualizada", 30_000)
            rule.savePng("account-update-none")
            // The relaunched scenario is closed here; the rule's own scenario was already closed
            // by restartApp.
            scenario.close()
        } finally {
            appVersion.addProperty("latestVersion", 15)
        }
    }
}
