/*
 * Renders the update-version and profile screens in a Compose test rule under Robolectric, each
 * driven by its own view model against the stub backend that AppStart.serverUp starts once for the
 * class. A rule chain first registers ComponentActivity with the shadowed package manager and only
 * then lets the compose rule launch it. setUp initialises LibData360Manager with the generated
 * repository module for each test, and tearDown stops Koin so the next setUp can register it
 * again. The download test starts a watcher thread before tapping. That thread picks up the app's
 * enqueued request and moves it to paused and then failed while the test waits for the matching
 * texts.
 */
package com.global.imac.global360.ui.screens

import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel
import com.global.imac.global360.core.viewmodels.profile.ProfileIntent
import com.global.imac.global360.core.viewmodels.profile.ProfileViewModel
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.ui.screens.account.UpdateVersionRoute
import com.global.imac.global360.ui.screens.profile.ErrorLoadingProfile
import com.global.imac.global360.ui.screens.profile.ProfileScreen
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screens of the account and profile areas that the job tests don't reach, each drawn
 * with its real view model (built as Hilt builds it) against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w411dp-h2400dp")
class ScreensRenderTest {
    /**
     * JUnit runs a BeforeClass method only if it is static, so it sits in the companion with
     * JvmStatic and runs once before every test of the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    // The compose rule starts a ComponentActivity, which the app manifest does not declare.
    private val registerHostActivity = TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                // This must happen before base.evaluate, because base contains the compose rule,
                // which launches ComponentActivity. addActivityIfNotPresent means that repeating
                // it in each test adds no second entry.
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }

    /**
     * The rule is not annotated itself, so that it runs only inside registerHostActivity through
     * the chain below.
     */
    private val rule = createComposeRule()

    /**
     * The outer rule wraps everything else: the activity is registered first, then the compose
     * rule starts it, and both end in reverse order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity).around(rule)

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // This runs for each test because tearDown stops Koin, and the profile test reads its
        // repository from that Koin context.
        LibData360Manager.init(app, getModuleRepositoryAutoGen())
    }

    @After
    fun tearDown() {
        // Clearing the global Koin context lets the next setUp start it again without a clash.
        stopKoin()
    }

    private fun tap(text: String) {
        // Both the text and a click action must be on the same node. onFirst keeps the lookup from
        // failing when several nodes match.
        val node = rule.onAllNodes(hasClickAction() and hasText(text)).onFirst()
        // performScrollTo throws for a node outside any scrollable container, so its failure is
        // ignored and the click still goes ahead.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /**
     * The host's DownloadManager (its own process on a device, a thread here) takes the app's next
     * download and reports it paused at 25 % (Robolectric's shadow reports status 0 until told).
     */
    private fun hostPausesTheNextDownload(): Future<DownloadManager.Request> = Executors.newSingleThreadExecutor().submit<DownloadManager.Request> {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        val deadline = System.currentTimeMillis() + 30_000
        // The loop polls every 50 ms for up to 30 s until the app enqueues. The latest request, at
        // index requestCount - 1, is the one taken.
        while (manager.requestCount == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        manager.getRequest(manager.requestCount - 1L).also {
            // 1024 of 4096 bytes is 25 %, which is the figure the paused text below shows.
            shadowOf(it).totalSize = 4096
            shadowOf(it).bytesSoFar = 1024
            shadowOf(it).status = DownloadManager.STATUS_PAUSED
        }
    }

    @Test
    fun updateVersionSearchesShowsTheVersionAndItsDownloadStates() {
        // Frames wait for the clock, so the search screen stays up while the version is looked up.
        rule.mainClock.autoAdvance = false
        // While the clock is held, only the first frame is drawn, so the searching text can be
        // checked before the lookup's result replaces it.
        rule.setContent {
            RetailTheme { UpdateVersionRoute(remember { UpdateVersionViewModel(app) }) {} }
        }
        rule.onNodeWithText("Buscando actualizaciones...").assertExists()
        // Releasing the clock lets frames advance, so the found version can be drawn.
        rule.mainClock.autoAdvance = true

        rule.waitForText("Nueva version disponible")
        rule.onNodeWithText("Origen de la actualización").assertExists()
        rule.waitForText("Mejoras en la jornada laboral")
        // The file on the server is known: its card, then the download and its states
        rule.waitForText("retail360-15.apk")
        // The watcher starts before the tap so that it is already polling when the download is
        // enqueued.
        val download = hostPausesTheNextDownload()
        tap("Descargar")
        rule.waitForText("Descarga pausada")
        rule.waitForText("Descargado: 25%. Continuará al recuperar la conexión.")
        // download.get() blocks until the watcher hands back the request. Setting that same
        // request to failed is what leads to the error text.
        shadowOf(download.get()).status = DownloadManager.STATUS_FAILED
        rule.waitForText("Error al descargar archivo")
    }

    @Test
    fun profileErrorRetryLoadsTheStoredProfile() {
        // The view model is built outside setContent, so state collection and the retry lambda
        // share one instance across recompositions.
        val viewModel = ProfileViewModel(app)
        // As the Profile destination of the navigation graph draws it
        rule.setContent {
            RetailTheme {
                val state = viewModel.state.collectAsState().value
                // A loaded profile shows the screen. A finished load without a profile shows the
                // error with its retry. Anything still loading shows a progress bar.
                when {
                    state.profile != null && !state.isLoading -> ProfileScreen(state.profile!!, {}, {})
                    !state.isLoading -> ErrorLoadingProfile { viewModel.onIntent(ProfileIntent.GetProfile) }
                    else -> LinearProgressIndicator()
                }
            }
        }
        rule.waitForText("No se pudo cargar el perfil")
        // The profile is stored only after the first load has failed, so it is the retry that
        // finds it. runBlocking finishes the insert before the tap.
        runBlocking {
            // The repository comes from the Koin context that LibData360Manager.init set up in
            // setUp.
            GlobalContext.get().get<Profile360LocalRepository>().insert(
                Profile360Entity(userId = "1001", email = "laura.mendez@retail.example", name = "Laura",
                    lastName = "Méndez", motherName = "Ruiz", company = "Retail", workCenter = "Tienda Centro")
            )
        }
        tap("Reintentar")
        // The awaited text is the stored entity's name, last name and mother name, joined by
        // spaces.
        rule.waitForText("Laura Méndez Ruiz")
        rule.onNodeWithText("Datos Personales").assertExists()
        rule.onNodeWithText("Tienda Centro").assertExists()
    }
}
