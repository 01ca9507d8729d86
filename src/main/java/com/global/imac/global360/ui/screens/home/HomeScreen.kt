/*
 * Composes the home dashboard: it collects several state flows from HomeViewModel and
 * WorkDayViewModel, builds an ordered list of visible sections from flags in that state, and draws
 * each module in one vertically scrolling column. One-shot navigation and error events arrive
 * through a LiveData of event wrappers. Each event is peeked to choose a branch, then consumed
 * with getContentIfNotHandled before acting, so recomposing with an already handled wrapper does
 * nothing. Loading and message dialogs are hosted in one place, with work-day messages shown
 * before home messages. On first composition it asks for branches and the user profile, while the
 * requests and authorizations modules load their own data when their flags become true.
 */
package com.global.imac.global360.ui.screens.home

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.global360.core.extensions.format
import com.global.imac.global360.core.extensions.roundOneDecimal
import com.global.imac.global360.core.extensions.toFloatHours
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.core.viewmodels.splash.HomeEvent
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.core.viewmodels.work.WorkDayViewModel
import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeIntent
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel
import com.global.imac.global360.domain.models.home.HomeSection
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestType
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.components.cards.workingday.WorkJournalModule
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.screens.communication.CommunicationModule
import com.global.imac.global360.ui.theme.RetailTheme
import java.time.LocalDate

@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    viewModel: HomeViewModel = hiltViewModel(),
    workDayViewModel: WorkDayViewModel = hiltViewModel(),
    navigateToReports: (String, String, String) -> Unit,
    navigateToCommunication: () -> Unit,
    navigateToAnalytics: (Int) -> Unit,
    navigateToRequests: (RequestType) -> Unit,
    navigateToHistorical: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToAlertModule: (String, String) -> Unit,
    navigateToAuthorizations: () -> Unit
) {

    // Data compartida entre componentes
    val context = LocalContext.current
    // Cases Flow Out
    val homeState by viewModel.homeState.collectAsStateWithLifecycle()
    val branchesState by viewModel.branchesState.collectAsStateWithLifecycle()
    val reportModulesState by viewModel.reportModulesState.collectAsStateWithLifecycle()
    val historicalRetailState by viewModel.historicalRetailState.collectAsStateWithLifecycle()
    val workDayState by workDayViewModel.state.collectAsStateWithLifecycle()
    val requestsModuleState by viewModel.requestsModuleState.collectAsStateWithLifecycle()
    val profile by viewModel.profile360Model.collectAsStateWithLifecycle()


    // The latest loading flags are held in State objects: the work-day flag feeds
    // WorkJournalModule and the home flag feeds the dialog host below.
    val currentWorkDayLoading by rememberUpdatedState(
        newValue = workDayState.isLoading
    )
    val currentHomeLoading by rememberUpdatedState(
        newValue = homeState.isLoading
    )

    // Se le pasa el contexto de messageContext
    val typeMessageContext by remember {
        // derivedStateOf tracks the reads of both state delegates, so the remember block needs no
        // keys. A work-day message always wins; a home message shows only when the work-day
        // context is None; if both are None the result is None.
        derivedStateOf {
            when {
                workDayState.typeMessageContext != TypeMessageContext.None -> workDayState.typeMessageContext
                homeState.typeMessageContext != TypeMessageContext.None -> homeState.typeMessageContext
                else -> TypeMessageContext.None
            }
        }
    }

    //region Handle UI View Event
    val homeEvent by viewModel.homeEvent.observeAsState()

    // The effect restarts whenever a new event wrapper instance is observed; homeEvent is null
    // until an event has been posted.
    LaunchedEffect(homeEvent) {
        if (homeEvent == null) return@LaunchedEffect
        // Cada evento se consume una sola vez antes de actuar
        when (val event = homeEvent!!.peekContent()) {
            is HomeEvent.DispatcherRolSelected -> {
                // getContentIfNotHandled returns null for an event already consumed, which ends
                // the effect without navigating again.
                homeEvent!!.getContentIfNotHandled() ?: return@LaunchedEffect
                if (event.roleUrl.isEmpty() && event.roleId == "25") {
                    navigateToReports(event.roleId, event.roleName, "")
                    return@LaunchedEffect
                }
                navigateToReports(event.roleId, event.roleName, event.roleUrl)
            }

            HomeEvent.CloseSession -> {
                // CloseSession is matched as a single object rather than with is, so it carries no
                // data and only leads to the login route.
                homeEvent!!.getContentIfNotHandled() ?: return@LaunchedEffect
                navigateToLogin()
            }

            is HomeEvent.DispatcherAlertModules -> {
                homeEvent!!.getContentIfNotHandled() ?: return@LaunchedEffect
                navigateToAlertModule(event.name, event.url)
            }

            is HomeEvent.OnError -> {
                homeEvent!!.getContentIfNotHandled() ?: return@LaunchedEffect
                // Errors are shown as a long Toast through the composition's context instead of
                // the shared dialog host.
                Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            }
        }
    }
    //endregion

    //region Manejo de Loaders de UI
    AppDialogHostBaseViewModelContext(
        currentHomeLoading,
        typeMessageContext,
        {
            // Both view models are cleared on dismiss because the shown message can come from
            // either one. Clearing only the work-day context would let a pending home message
            // appear next through the priority above.
            viewModel.clearMessageContext()
            workDayViewModel.clearMessageContext()
        }
    )
    //endregion

    // Extraemos ubicacion de inicio de labor
    val typePermission by rememberUpdatedState(workDayState.typePermission)
    // The permission screen stays in composition while the work-day state asks for a permission. A
    // result is forwarded only when its code matches the tag passed here.
    if (typePermission != null) {
        RequestPermissionScreen(
            typePermission = typePermission,
            tag = "LocationPermissionRequest",
            onPermissionResult = { isGranted, code ->
                if (code == "LocationPermissionRequest") {
                    workDayViewModel.onLocationPermissionResult(isGranted)
                }
            }
        )
    }

    // Sections
    val sections = buildList {
        // Modulos independientes del perfil
        add(HomeSection.Home)
        // The order of this list matters, because sectionPadding gives extra bottom padding only
        // to its last element. Home, Communication and WorkJournal are always added, so
        // WorkJournal is the last one when none of the optional sections apply.
        add(HomeSection.Communication)
        add(HomeSection.WorkJournal)
        // Modulos dependientes del perfil
        if (reportModulesState.reportsModules.isNotEmpty() || reportModulesState.fullReportsSize > 0) {
            // This condition is the same one that drives the AnimatedVisibility of ReportsModule,
            // so the padding choice matches what is actually visible.
            add(HomeSection.Reports)
        }
        if (homeState.hasRequest) {
            add(HomeSection.Requests)
        }
        if (homeState.hasAuthorizations) {
            add(HomeSection.Authorizations)
        }
        if (homeState.hasAlertsModule) {
            add(HomeSection.Alerts)
        }
        if (homeState.hasVideoAnalytics) {
            add(HomeSection.VideoAnalytics)
        }
    }

    // La ultima seccion visible agrega el padding inferior recibido
    fun sectionPadding(section: HomeSection): Modifier {
        // With bottomPadding 56.dp, the last section gets 64.dp of bottom padding and every other
        // section gets 8.dp. Comparison uses equality on HomeSection values.
        val currentBottomPadding = if (section == sections.lastOrNull()) bottomPadding + 8.dp else 8.dp

        return Modifier.padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = currentBottomPadding)
    }

    // The caller's modifier comes first, and the whole column scrolls, so the sections inside are
    // measured with unbounded height.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //region UI View
        // Modulo Home
        HomeModule(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            userName = profile?.getFullName() ?: "User",
            urlImage = profile?.urlImage ?: ""
        )

        // Modulo de Comunicacion

        CommunicationModule(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            onGoToModule = {
                navigateToCommunication()
            }
        )

        // Modulo de Jornada Laboral

        WorkJournalModule(
            modifier = Modifier
                .fillMaxWidth()
                .then(sectionPadding(HomeSection.WorkJournal)),
            progress = workDayState.workDayProgress.progress,
            currentTime = workDayState.workDayProgress.worked.format(),
            totalTime = workDayViewModel.visualTargetHours,
            startTime = workDayState.startWorkTime,
            endTime = workDayState.endWorkTime,
            currentTimeFloat = workDayState.workDayProgress.worked.toFloatHours().roundOneDecimal(),
            workJournalStatus = workDayState.workDayState,
            isLoading = currentWorkDayLoading,
            onWorkActionClick = workDayViewModel::onWorkDayAction
        )

        // Modulo de Reportes

        AnimatedVisibility(
            visible = reportModulesState.reportsModules.isNotEmpty() || reportModulesState.fullReportsSize > 0,
        ) {
            // The fixed padding and sectionPadding add up here: start and end become 20.dp, top
            // 16.dp, and bottom 16.dp, or 16.dp plus bottomPadding when Reports is last.
            ReportsModule(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                    .then(sectionPadding(HomeSection.Reports)),
                searchQuery = reportModulesState.searchQuery,
                roles = reportModulesState.reportsModules,
                fullRolesSize = reportModulesState.fullReportsSize,
                onSearchRol = { filter ->
                    viewModel.searchReportsAvailable(filter)
                },
                onRefreshRoles = { viewModel.getUserProfile() },
                onSelectRol = { roleModel ->
                    viewModel.dispatcherRolSelected(roleModel)
                }
            )
        }

        // Modulo de solicitudes

        if (homeState.hasRequest) {
            // The OvertimeViewModel is requested only while the request flag is true, so its state
            // is collected only in that branch.
            val viewModelRequests = hiltViewModel<OvertimeViewModel>()
            val stateRequests by viewModelRequests.state.collectAsStateWithLifecycle()

            // Keyed on Unit, this runs each time the branch enters composition and loads history
            // for the week held in the state at that moment.
            LaunchedEffect(Unit) {
                viewModelRequests.onIntent(
                    OverTimeIntent.LoadHistoricalData(
                        startDate = stateRequests.week.first, endDate = stateRequests.week.second
                    )
                )
            }

            // The items of each request type are flattened into one list, kept in the order of
            // overTimeRequestType. The when must name every subtype to compile as an expression.
            RequestsModule(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(sectionPadding(HomeSection.Requests)),
                currentWeek = stateRequests.week, requestItems = stateRequests.overTimeRequestType.flatMap { data ->
                    when (data) {
                        is OverTimeRequestType.OverTime -> data.data

                        is OverTimeRequestType.SupportDay -> data.data

                        is OverTimeRequestType.WorkBreak -> data.data
                    }
                }, onHistoricalSelected = navigateToHistorical, onNavigateToRequests = navigateToRequests
            )
        }

        // Modulo de autorizaciones

        if (homeState.hasAuthorizations) {
            // Authorizations are fetched each time this branch enters composition; onReload calls
            // the same method on demand.
            LaunchedEffect(Unit) { viewModel.retrieveAuthorizations() }

            AuthorizationsModule(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(sectionPadding(HomeSection.Authorizations)),
                isLoading = requestsModuleState.isLoading,
                isLoadingAuthorizations = requestsModuleState.isLoadingAuthorizations,
                authorizations = requestsModuleState.authorizations,
                onAccept = viewModel::onAcceptAuthorization,
                onCancel = viewModel::onCancelAuthorization,
                onReload = viewModel::retrieveAuthorizations,
                onSeeMore = navigateToAuthorizations
            )
        }

        // Modulo de alertas

        if (homeState.hasAlertsModule) {
            // Picking a date goes through the view model, and getAlerts lets the module ask for
            // the historical data itself.
            AlertsModule(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(sectionPadding(HomeSection.Alerts)),
                date = historicalRetailState.currentDate,
                alertHistorical = historicalRetailState.historicalRetailItems,
                onSelectedDate = { date: LocalDate ->
                    viewModel.onSelectedDateHistorical(date)
                },
                onDispatcherAlert = { alert ->
                    viewModel.onDispatcherAlert(
                        url = alert.url.toString(), name = alert.title.toString()
                    )
                },
                getAlerts = { viewModel.getHistoricalRetailData() }
            )
        }

        if (homeState.hasVideoAnalytics) {

            // Tapping a branch sends only its branchId to analytics navigation; onUpdate calls
            // getBranchesAvailable with true, unlike the initial load, which uses the default
            // argument.
            VideoAnalyticsModule(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(0.3F)
                    .then(sectionPadding(HomeSection.VideoAnalytics)),
                branches = branchesState.branchesAvailable,
                searchQuery = branchesState.searchQuery,
                onSearch = { query -> viewModel.searchBranchesAvailable(query) },
                onUpdate = { viewModel.getBranchesAvailable(true) },
                onClickItem = {
                    navigateToAnalytics(it.branchId)
                })
        }
    }
        //endregion

    //region Condiciones de inicio inicializador de componentes

    LaunchedEffect(Unit) {
        // Effects run after composition, so writing this effect after the column does not delay
        // the first frame. The profile request also supplies the name and image shown in
        // HomeModule.
        viewModel.getBranchesAvailable()
        viewModel.getUserProfile()
    }

    //endregion


}



@PreviewScreenSizes
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview draws only an empty theme, since HomeScreen needs Hilt view models to be
    // composed.
    RetailTheme {
    }
}
