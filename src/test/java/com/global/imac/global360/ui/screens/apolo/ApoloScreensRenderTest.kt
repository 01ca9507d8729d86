package com.global.imac.global360.ui.screens.apolo

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceViewModel
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsViewModel
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewModel
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel
import com.global.imac.global360.core.viewmodels.apolo.mockActivities
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.data.local.database.AnalyticDatabaseRepositoryImp
import com.global.imac.global360.data.local.database.analytics.AnalyticsDatabase
import com.global.imac.global360.data.repository.claro360.caducidades.ChedrauiCaducidadesRepository
import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.HistoricalRetailItemResponse
import com.global.imac.global360.domain.usecases.analytics.GetBranchesAvailableUseCase
import com.global.imac.global360.domain.usecases.caducidades.HistoricalRetailUseCase
import com.global.imac.global360.domain.usecases.overtime.AuthorizationUseCase
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each Apolo screen composes with the state of its real view model (nothing loaded yet) and shows
 * its own content. The activity detail is also drawn with a sample activity and its sub-activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ApoloScreensRenderTest {

    // The compose rule starts a ComponentActivity, which the app manifest does not declare.
    private val registerHostActivity = TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(
                    ComponentName(app, ComponentActivity::class.java)
                )
                base.evaluate()
            }
        }
    }

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity).around(composeRule)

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

    @Test
    fun apoloTabRendersWithHomeViewModel() {
        val analyticsDatabase = Room.inMemoryDatabaseBuilder(app, AnalyticsDatabase::class.java).build()
        val noHistory = object : ChedrauiCaducidadesRepository {
            override suspend fun getHistoricalRetail(historicalRetailRequest: HistoricalRetailRequest) =
                emptyList<HistoricalRetailItemResponse>()
        }
        val viewModel = HomeViewModel(
            app,
            GetBranchesAvailableUseCase(AnalyticDatabaseRepositoryImp(analyticsDatabase.getAnalyticsDao())),
            HistoricalRetailUseCase(noHistory),
            AuthorizationUseCase()
        )
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.apoloState.collectAsStateWithLifecycle()
                ApoloScreen(
                    bottomPadding = 16.dp,
                    filteredActivities = state.activities,
                    allFilters = state.filters,
                    hasSubstituteManagementFeature = true,
                    hasReportChangePriceFeature = true,
                    hasReportsCollaboratorsFeature = true,
                    hasActivities = state.hasActivities,
                    isLoading = state.isLoading,
                    onRefresh = {},
                    onSelectFilter = {},
                    onSelectActivity = {},
                    onGoToSubstituteManager = {},
                    onGoToReportChangePrice = {},
                    onGoToReportsCollaborators = {}
                )
            }
        }
        composeRule.onNodeWithText("Actividades").assertExists()
        composeRule.onNodeWithText("Sustitutos").assertExists()
        analyticsDatabase.close()
    }

    @Test
    fun activityDetailRendersWithItsViewModel() {
        val viewModel = DetailActivityApoloViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                DetailScreen(state.activity, state.subActivities, state.loadedSubActivitiesCount, state.filters)
            }
        }
        // Nothing loaded: the back label shows and the card has no actions yet.
        composeRule.onNodeWithText(app.getString(R.string.days_support_overtime_hours_back)).assertExists()
        composeRule.onNodeWithText("Acciones disponibles").assertDoesNotExist()
    }

    @Test
    fun activityDetailRendersAnActivityWithSubActivities() {
        // Pending keeps the timer still, so the composition can settle.
        val activity = mockActivities.first().copy(status = ActivityStatusApoloCatalog.Pending)
        composeRule.setContent {
            RetailTheme {
                DetailScreen(activity, activity.subactivities, activity.subactivities.size, emptyList())
            }
        }
        composeRule.onNodeWithText("Visita a tienda").assertExists()
        composeRule.onNodeWithText("Subactividades").assertExists()
        composeRule.onNodeWithText("Subactividad 1").assertExists()
    }

    @androidx.compose.runtime.Composable
    private fun DetailScreen(
        activity: com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel?,
        subActivities: List<com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel>,
        loaded: Int,
        filters: List<com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo>
    ) {
        ActivityDetailApoloScreen(
            activity = activity,
            subActivities = subActivities,
            totalSubActivitiesCount = loaded,
            subActivitiesFilters = filters,
            isLoadingSubActivities = false,
            onPreConfirmActivityControl = {},
            onRequestSupport = {},
            onSubActivityFinished = {},
            onLoadMoreActivities = {},
            onFilterSubActivities = {},
            onBack = {},
            onEvidence = {},
            onEvidenceDetail = { _, _ -> },
            onRefresh = {},
            onToggleSubActivityExpand = {},
            onClearScrollToSubActivity = {},
            onCheckSubActivityStatusAfterReturn = {},
            expandedSubActivityId = null,
            scrollToSubActivityId = null
        )
    }

    @Test
    fun activityPreviewRendersWithItsViewModel() {
        val viewModel = DetailActivityPreviewApoloViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                ActivityDetailPreviewApoloScreen(
                    activityDetail = state.activity,
                    subActivities = state.subActivities,
                    loadedSubActivitiesCount = state.loadedSubActivitiesCount,
                    subActivitiesFilters = state.filters,
                    isLoadingSubActivities = state.isLoadingSubActivities,
                    onLoadMoreSubActivities = {},
                    onSubActivityFilterSelected = {},
                    onBackClick = {},
                    onPreviewEvidence = { _, _ -> },
                    onRefreshClick = {}
                )
            }
        }
        composeRule.onNodeWithText("Actividad").assertExists()
    }

    @Test
    fun evidenceFormRendersWithItsViewModel() {
        val viewModel = EvidenceApoloFormViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                ApoloEvidenceScreen(model = state.subActivity, onIntent = viewModel::onIntent, onClose = {})
            }
        }
        composeRule.onNodeWithText("Captura de evidencia").assertExists()
    }

    @Test
    fun evidenceDetailRendersWithItsViewModel() {
        val viewModel = EvidenceDetailApoloViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                DetailEvidenceApoloScreen(model = state.evidence, onClose = {})
            }
        }
        composeRule.onNodeWithText("Detalle evidencia").assertExists()
    }

    @Test
    fun requestSupportRendersWithItsViewModel() {
        val viewModel = RequestSupportViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                RequestSupportScreen(activity = state.activity, onBack = {}, onConfirmRequestSupport = {})
            }
        }
        composeRule.onNodeWithText("Solicitud de apoyo").assertExists()
    }

    @Test
    fun supportDecisionRendersWithItsViewModel() {
        val viewModel = SupportDecisionViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                SupportDecisionScreen(
                    activity = state.activity,
                    collaborators = state.collaborators,
                    onBack = {},
                    onConfirmSupportRequest = { _, _ -> }
                )
            }
        }
        composeRule.onNodeWithText("Respuesta a la solicitud").assertExists()
        composeRule.onNodeWithText("Aceptar apoyo").assertExists()
    }

    @Test
    fun assignmentChangePriceRendersWithItsViewModel() {
        val viewModel = AssignmentChangePriceViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                AssignmentChangePriceScreen(
                    collaborators = state.collaborators,
                    activity = state.activity,
                    isLoadingCollaborators = state.isLoadingCollaborators,
                    onRefresh = {},
                    onBack = {},
                    onConfirmAssignmentChangePrice = {}
                )
            }
        }
        composeRule.onNodeWithText("Selecciona un colaborador").assertExists()
        composeRule.onNodeWithText("Sin colaboradores disponibles para asignar.").assertExists()
    }

    @Test
    fun assignmentPromotionRendersWithItsViewModel() {
        val viewModel = AssignmentPromotionsViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                AssignmentPromotionScreen(
                    isLoadingCollaborators = state.isLoadingCollaborators,
                    collaborators = state.collaborators,
                    activity = state.activity,
                    onBack = {},
                    onConfirmAssignmentPromotion = {}
                )
            }
        }
        composeRule.onNodeWithText("Selecciona un colaborador").assertExists()
    }

    @Test
    fun substituteRendersWithItsViewModel() {
        val viewModel = SubstituteManagementViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                SubstituteScreen(
                    substituteDesignatedCurrent = state.substituteDesignated,
                    substituteDesignatedIdSelected = state.substituteDesignatedId,
                    isUpdateSubstitute = state.isUpdateSubstitute,
                    collaborators = state.collaborators,
                    onSelectedSubstitute = {},
                    onUpdateSubstitute = {},
                    onBack = {}
                )
            }
        }
        composeRule.onNodeWithText("Sustituto designado").assertExists()
        composeRule.onNodeWithText("Sin sustituto designado").assertExists()
    }

    @Test
    fun priceChangeReportRendersWithItsViewModel() {
        val viewModel = ReportChangePriceViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                ReporteCambioPrecioScreen(
                    state = state,
                    onRefresh = {},
                    onDateStartSelected = {},
                    onDateEndSelected = {},
                    onBack = {}
                )
            }
        }
        composeRule.onNodeWithText("Reporte de cambios de precio").assertExists()
        composeRule.onNodeWithText("Sin registros para el rango seleccionado.").assertExists()
    }

    @Test
    fun collaboratorsReportRendersWithItsViewModel() {
        val viewModel = ReportCollaboratorsViewModel(app)
        composeRule.setContent {
            RetailTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                ActividadesColaboradoresScreen(state = state, onBack = {}, onNavigate = {})
            }
        }
        composeRule.onNodeWithText("Actividades de colaboradores").assertExists()
        composeRule.onNodeWithText("Sin actividades para mostrar.").assertExists()
    }
}
