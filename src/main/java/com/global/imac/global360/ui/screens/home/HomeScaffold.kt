/*
 * Hosts the home area as a Scaffold with a top toolbar for profile, settings, logout and network
 * test, and a floating bottom toolbar that switches between Home and Apolo. The bottom toolbar
 * appears only while Apolo is available. HomeScreen and ApoloScreen both stay composed at the same
 * time, and HomeViewModel's currentScreen decides which of them is placed and opaque. This lets
 * each screen keep its state across switches. State comes from the view model's homeState and
 * apoloState flows, and user actions go back to the view model or out through the navigation
 * callbacks. While Apolo is showing, pressing back returns to Home.
 */
package com.global.imac.global360.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.global.imac.global360.R
import com.global.imac.global360.core.navigation.HomeApp
import com.global.imac.global360.core.navigation.home.NavItem
import com.global.imac.global360.core.navigation.work.apolo.ReportActivitiesCollaboratorsApolo
import com.global.imac.global360.core.navigation.work.apolo.ReportChangePriceApolo
import com.global.imac.global360.core.navigation.work.apolo.SubstituteManagerApolo
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.core.viewmodels.work.WorkDayViewModel
import com.global.imac.global360.domain.models.home.ToolbarItem
import com.global.imac.global360.ui.components.appbars.FloatingNavToolbar
import com.global.imac.global360.ui.components.appbars.ToolbarHome
import com.global.imac.global360.ui.screens.apolo.ApoloScreen
import com.global.imac.global360.ui.screens.apolo.component.ApoloSocketStatusIndicator
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

/**
 * Always measures the content, but only places it when [visible] is true,
 * so the subtree stays composed and keeps its state while hidden.
 */
fun Modifier.keepAliveVisible(visible: Boolean): Modifier {
    // The layout always reports the measured size, so the parent reserves the same space whether
    // the content is visible or not. Only placement is skipped, and content that is not placed is
    // neither drawn nor hit-tested.
    return this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            if (visible) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}

/**
 * Most callbacks pass straight through to HomeScreen. The toolbar uses navigateToProfile,
 * navigateToConfiguration and navigateToNetworkTest, and ApoloScreen receives
 * navigateToApoloActivity.
 */
@Composable
fun HomeScaffold(
    navController: NavController,
    viewModel: HomeViewModel = hiltViewModel(),
    workDayViewModel: WorkDayViewModel = hiltViewModel(),
    navigateToReports: (String, String, String) -> Unit,
    navigateToCommunication: () -> Unit,
    navigateToNetworkTest: () -> Unit,
    navigateToAnalytics: (Int) -> Unit,
    navigateToRequests: (RequestType) -> Unit,
    navigateToHistorical: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToAlertModule: (String, String) -> Unit,
    navigateToAuthorizations: () -> Unit,
    navigateToConfiguration: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToApoloActivity: (ActivityApoloModel) -> Unit
) {
    // The two flows are collected separately, and collectAsStateWithLifecycle pauses collection
    // while the lifecycle is below STARTED.
    val state by viewModel.homeState.collectAsStateWithLifecycle()
    val apoloState by viewModel.apoloState.collectAsStateWithLifecycle()

    // Apolo gets a top bar that collapses fully and only expands again at the top of the content.
    // Every other screen gets a bar that reappears on any upward scroll.
    val scrollBehaviorCollapsable =
        if (state.currentScreen == NavItem.Apolo) TopAppBarDefaults.exitUntilCollapsedScrollBehavior() else TopAppBarDefaults.enterAlwaysScrollBehavior()

    val toolbarHeight = 72.dp

    // This is true only when the top back stack entry's route equals HomeApp's qualified class
    // name. As a result, the back handler below turns off whenever another destination has been
    // pushed over home.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    val isInHomeDestination = currentDestination?.route == HomeApp::class.qualifiedName

    // Back goes from Apolo to Home without popping the navigation stack. On Home the handler is
    // disabled, so back falls through to the default handling.
    BackHandler(enabled = state.currentScreen == NavItem.Apolo && isInHomeDestination) {
        viewModel.changeCurrentScreen(navItem = NavItem.Home)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehaviorCollapsable.nestedScrollConnection),
        topBar = {
            ToolbarHome(
                title = stringResource(R.string.app_name_360),
                items = listOf(
                    ToolbarItem(1, "Perfil", Icons.Default.Person),
                    ToolbarItem(2, "Configuración", Icons.Default.Settings),
                    ToolbarItem(3, "Cerrar Sesión", Icons.AutoMirrored.Filled.ExitToApp)
                ),
                onItemSelected = { itemId ->
                    when (itemId) {
                        // Ids 1 to 3 come from the menu items and id 4 from the always-visible
                        // network test item. Any other id is ignored.
                        1 -> navigateToProfile()
                        2 -> navigateToConfiguration()
                        // Logout only calls the view model. No navigation to login is triggered
                        // from this spot.
                        3 -> viewModel.logoutUser()
                        4 -> navigateToNetworkTest()
                    }
                },
                scrollBarBehavior = scrollBehaviorCollapsable,
                visibleItems = listOf(ToolbarItem(4, stringResource(R.string.network_test_title), Icons.Default.NetworkCheck))
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = apoloState.hasApolo
            ) {
                // This Box is composed only while hasApolo is true, and AnimatedVisibility
                // animates it in and out. The screens' padding logic below depends on the same
                // flag.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The toolbar has two entries. An entry counts as selected when its route
                    // equals the current screen's route.
                    FloatingNavToolbar(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            )
                            .wrapContentWidth()
                            .height(toolbarHeight),
                        items = listOf(NavItem.Home, NavItem.Apolo),
                        isSelected = { navItem -> state.currentScreen.route == navItem.route },
                        onItemClick = { navItem, _ ->
                            if (state.currentScreen != navItem.route)
                                viewModel.changeCurrentScreen(navItem)
                        }
                    )
                }
            }
        }
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // With Apolo, the Scaffold's bottom inset covers the bottom bar (72.dp toolbar plus
        // navigation bar insets), and that inset is passed on to the screen. Without Apolo, the
        // screen gets a fixed 4.dp.
        val bottomPadding = if (apoloState.hasApolo) {
            paddingValues.calculateBottomPadding()
        } else {
            4.dp
        }
        // With Apolo, bottom padding is zeroed here so the content extends behind the floating
        // toolbar. The screen receives the bottom space separately through bottomPadding. Without
        // Apolo, all Scaffold padding is applied directly.
        fun getModifierIfHasApolo(paddingValues: PaddingValues): Modifier {
            return if (apoloState.hasApolo) {
                Modifier.padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = 0.dp
                )
            } else {
                Modifier.padding(paddingValues)
            }
        }
        // Both child boxes fill this container and overlap. The Apolo box is declared last, so it
        // sits on top when both are placed.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Siempre se mantiene composables, pero se muestra/oculta

            // Home — placed only while it is the current screen
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Both alpha and placement follow the same condition, so a hidden screen
                        // is fully transparent and also unplaced.
                        alpha = if (state.currentScreen == NavItem.Home) 1f else 0f
                    }
                    .keepAliveVisible(state.currentScreen == NavItem.Home)
            ) {
                HomeScreen(
                    modifier = getModifierIfHasApolo(paddingValues)
                        .fillMaxSize(),
                    bottomPadding = bottomPadding,
                    viewModel = viewModel,
                    workDayViewModel = workDayViewModel,
                    navigateToReports = navigateToReports,
                    navigateToCommunication = navigateToCommunication,
                    navigateToAnalytics = navigateToAnalytics,
                    navigateToRequests = navigateToRequests,
                    navigateToHistorical = navigateToHistorical,
                    navigateToLogin = navigateToLogin,
                    navigateToAlertModule = navigateToAlertModule,
                    navigateToAuthorizations = navigateToAuthorizations
                )
            }

            // Apolo — same logic
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // This is the same toggle as for Home, keyed on NavItem.Apolo.
                        alpha = if (state.currentScreen == NavItem.Apolo) 1f else 0f
                    }
                    .keepAliveVisible(state.currentScreen == NavItem.Apolo)
            ) {
                // This re-collects the view model's apoloState flow inside the Apolo box,
                // shadowing the outer apoloState, and reads it through value.
                val apoloState = viewModel.apoloState.collectAsStateWithLifecycle()
                // The effect restarts only when hasActivities or requiredToSync changes, so a
                // change to hasApolo alone does not re-run it. The box stays composed while Home
                // is showing, so this fetch can also happen when Apolo is hidden.
                LaunchedEffect(apoloState.value.hasActivities,apoloState.value.requiredToSync) {
                    // Fetch activities when they still need to be synced
                    if(apoloState.value.hasActivities && apoloState.value.hasApolo && apoloState.value.requiredToSync) {
                        viewModel.fetchApoloActivities()
                    }
                }
                // Refresh and filter selection go to the view model, and activity taps go to
                // navigateToApoloActivity. The substitute-manager and report actions navigate
                // directly on navController to their Apolo destinations.
                ApoloScreen(
                    modifier = getModifierIfHasApolo(paddingValues)
                        .fillMaxSize(),
                    bottomPadding = bottomPadding,
                    filteredActivities = apoloState.value.activities,
                    allFilters = apoloState.value.filters,
                    hasSubstituteManagementFeature = apoloState.value.hasSubstituteManagement,
                    hasReportChangePriceFeature = apoloState.value.hasReportChangePrice,
                    hasReportsCollaboratorsFeature = apoloState.value.hasReportsCollaborators,
                    hasActivities = apoloState.value.hasActivities,
                    isLoading = apoloState.value.isLoading,
                    onRefresh = { viewModel.refreshApoloActivities() },
                    onSelectFilter = { filter -> viewModel.onSelectApoloFilter(filter) },
                    onSelectActivity = navigateToApoloActivity,
                    onGoToSubstituteManager = {
                        navController.navigate(SubstituteManagerApolo)
                    },
                    onGoToReportChangePrice = {
                        navController.navigate(ReportChangePriceApolo)
                    },
                    onGoToReportsCollaborators = {
                        navController.navigate(ReportActivitiesCollaboratorsApolo)
                    }
                )
                // Unlike ApoloScreen, the socket indicator is composed only while Apolo is
                // current, so it leaves composition on each switch to Home. It sits at the
                // bottom-end corner, above the navigation bar inset.
                if (state.currentScreen == NavItem.Apolo) {
                    ApoloSocketStatusIndicator(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .navigationBarsPadding()
                            .padding(end = 8.dp, bottom = 4.dp)
                    )
                }
            }
        }
    }
}
