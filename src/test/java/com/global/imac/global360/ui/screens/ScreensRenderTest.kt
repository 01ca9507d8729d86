package com.global.imac.global360.ui.screens

import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel
import com.global.imac.global360.core.viewmodels.profile.ProfileIntent
import com.global.imac.global360.core.viewmodels.profile.ProfileViewModel
import com.global.imac.global360.core.viewmodels.work.RequestInventoryViewModel
import com.global.imac.global360.di.modules.NetworkModule
import com.global.imac.global360.domain.usecases.chedraui.GetMaterialUseCase
import com.global.imac.global360.domain.usecases.chedraui.GetPrintersUseCase
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.ui.screens.account.UpdateVersionRoute
import com.global.imac.global360.ui.screens.profile.ErrorLoadingProfile
import com.global.imac.global360.ui.screens.profile.ProfileScreen
import com.global.imac.global360.ui.screens.work.reports.ReportsScreen
import com.global.imac.global360.ui.screens.work.reports.RequestInventoryScreen
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.domain.models.platform.StoreType
import kotlinx.coroutines.flow.update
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
 * Screens of the account, profile and report areas that the job tests don't reach, each drawn
 * with its real view model (built as Hilt builds it) against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w411dp-h2400dp")
class ScreensRenderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    // The compose rule starts a ComponentActivity, which the app manifest does not declare.
    private val registerHostActivity = TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }

    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity).around(rule)

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        LibData360Manager.init(app, getModuleRepositoryAutoGen())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun tap(text: String) {
        val node = rule.onAllNodes(hasClickAction() and hasText(text)).onFirst()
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
        while (manager.requestCount == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        manager.getRequest(manager.requestCount - 1L).also {
            shadowOf(it).totalSize = 4096
            shadowOf(it).bytesSoFar = 1024
            shadowOf(it).status = DownloadManager.STATUS_PAUSED
        }
    }

    @Test
    fun updateVersionSearchesShowsTheVersionAndItsDownloadStates() {
        // Frames wait for the clock, so the search screen stays up while the version is looked up.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            RetailTheme { UpdateVersionRoute(remember { UpdateVersionViewModel(app) }) {} }
        }
        rule.onNodeWithText("Buscando actualizaciones...").assertExists()
        rule.mainClock.autoAdvance = true

        rule.waitForText("Nueva version disponible")
        rule.onNodeWithText("Versión 1.0.0.11").assertExists()
        rule.onNodeWithText("Origen de la actualización").assertExists()
        rule.onNodeWithText("Servidor de la empresa").assertExists()
        rule.waitForText("Mejoras en la jornada laboral")
        // The file on the server is known: its card, then the download and its states
        rule.waitForText("retail360-15.apk")
        val download = hostPausesTheNextDownload()
        tap("Descargar")
        rule.waitForText("Descarga pausada")
        rule.waitForText("Descargado: 25%. Continuará al recuperar la conexión.")
        shadowOf(download.get()).status = DownloadManager.STATUS_FAILED
        rule.waitForText("Error al descargar archivo")
    }

    @Test
    fun updateVersionStoreChoice() {
        val viewModel = UpdateVersionViewModel(app)
        rule.setContent { RetailTheme { UpdateVersionRoute(viewModel) {} } }
        rule.waitForText("Servidor de la empresa")
        // The version is also published in the two stores.
        viewModel.updateVersionUi.update {
            it.copy(availableStores = listOf(StoreType.PlayStore("https://play.google.com/store/apps/details?id=retail"),
                StoreType.AppGallery("https://appgallery.huawei.com/app/retail")) + it.availableStores)
        }
        tap("Change")
        rule.waitForText("Play Store")
        tap("AppGallery")
        rule.waitForText("Versión 1.0.0.11 disponible en AppGallery")
        rule.onNodeWithText("Ir a la tienda").assertExists()
    }

    @Test
    fun profileErrorRetryLoadsTheStoredProfile() {
        val viewModel = ProfileViewModel(app)
        // As the Profile destination of the navigation graph draws it
        rule.setContent {
            RetailTheme {
                val state = viewModel.state.collectAsState().value
                when {
                    state.profile != null && !state.isLoading -> ProfileScreen(state.profile!!, {}, {})
                    !state.isLoading -> ErrorLoadingProfile { viewModel.onIntent(ProfileIntent.GetProfile) }
                    else -> LinearProgressIndicator()
                }
            }
        }
        rule.waitForText("No se pudo cargar el perfil")
        runBlocking {
            GlobalContext.get().get<Profile360LocalRepository>().insert(
                Profile360Entity(userId = "1001", email = "laura.mendez@retail.example", name = "Laura",
                    lastName = "Méndez", motherName = "Ruiz", company = "Retail", workCenter = "Tienda Centro")
            )
        }
        tap("Reintentar")
        rule.waitForText("Laura Méndez Ruiz")
        rule.onNodeWithText("Datos Personales").assertExists()
        rule.onNodeWithText("Tienda Centro").assertExists()
    }

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Test
    fun inventoryLookupShowsTheProductAndTheStorePrinters() {
        val chedraui = NetworkModule.provideChedrauiRepository(
            NetworkModule.provideChedrauiService(NetworkModule.provideChedrauiRetrofit()),
            NetworkModule.provideChedrauiPrinterService(NetworkModule.provideChedrauiPrinterRetrofit())
        )
        val viewModel = RequestInventoryViewModel(app, GetPrintersUseCase(chedraui), GetMaterialUseCase(chedraui))
        rule.setContent {
            RetailTheme {
                SharedTransitionLayout {
                    AnimatedContent(targetState = true) { _ ->
                        RequestInventoryScreen(this@SharedTransitionLayout, this, {}, viewModel)
                    }
                }
            }
        }
        rule.waitForText("Tipo de búsqueda")
        rule.onNode(hasSetTextAction() and hasText("Código de sucursal")).performTextInput("0101")
        rule.onNode(hasSetTextAction() and hasText("Código EAN")).performTextInput("7501000111111")
        tap("Buscar producto")
        rule.waitForText("LECHE ENTERA 1L")
        rule.onNodeWithText("Información del producto").assertExists()
        tap("Imprimir comprobante")
        rule.waitForText("Selecciona una impresora")
        rule.waitForText("10.1.1.20")
        rule.onNodeWithText("10.1.1.21").assertExists()
    }

    @Test
    fun reportsScreenListsItsReports() {
        rule.setContent { RetailTheme { ReportsScreen { _, _ -> } } }
        // The top bar and the category title
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Reportes").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Youtube").assertExists()
    }
}
