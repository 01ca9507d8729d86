/*
 * Builds the app's single Compose navigation graph, starting at Splash and branching to home,
 * login, app update, forced password change or the Pgc flow. Every exit from Splash or Login pops
 * that screen, so Back never returns to it. Each destination gets its view model from Hilt, turns
 * that view model's one-shot events or the screen's callbacks into navigate calls, and usually
 * pops back with popBackStack. Feature areas such as communication, authorizations, analytics,
 * overtime, profile, Pgc and Apolo add their destinations through nav* builder functions on the
 * same graph. Home and report screens can also be opened from app360 deep links.
 */
package com.global.imac.global360.core.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute

import com.global.imac.global360.core.navigation.analytics.BranchDetailAnalytics
import com.global.imac.global360.core.navigation.analytics.navAnalytics
import com.global.imac.global360.core.navigation.authorizations.Authorizations
import com.global.imac.global360.core.navigation.authorizations.navAuthorizations
import com.global.imac.global360.core.navigation.overtime.OverTimeHistorical
import com.global.imac.global360.core.navigation.overtime.OvertimeRequest
import com.global.imac.global360.core.navigation.overtime.OvertimeSupportDay
import com.global.imac.global360.core.navigation.overtime.OvertimeWorkBreak
import com.global.imac.global360.core.navigation.overtime.navOvertime
import com.global.imac.global360.core.navigation.work.Pgc
import com.global.imac.global360.core.navigation.work.apolo.ActivityAssignmentChangePriceApolo
import com.global.imac.global360.core.navigation.work.apolo.ActivityDetailApolo
import com.global.imac.global360.core.navigation.work.apolo.AssignmentPromotionApolo
import com.global.imac.global360.core.navigation.work.apolo.RequestSupportDecisionApolo
import com.global.imac.global360.core.navigation.work.apolo.navApolo
import com.global.imac.global360.core.navigation.work.navPoc
import com.global.imac.global360.core.viewmodels.SettingsViewModel
import com.global.imac.global360.core.viewmodels.account.ChangePasswordEvent
import com.global.imac.global360.core.viewmodels.account.ChangePasswordIntent
import com.global.imac.global360.core.viewmodels.account.ChangePasswordViewModel
import com.global.imac.global360.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.global360.core.viewmodels.account.LoginEvent
import com.global.imac.global360.core.viewmodels.account.LoginIntent
import com.global.imac.global360.core.viewmodels.account.LoginViewModel
import com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel
import com.global.imac.global360.core.viewmodels.download.DownloadViewModel
import com.global.imac.global360.core.viewmodels.network.NetworkTestViewModel
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.core.viewmodels.work.WorkDayViewModel
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.global360.ui.screens.account.ChangePasswordScreen
import com.global.imac.global360.ui.screens.account.LoginScreen
import com.global.imac.global360.ui.screens.account.RegisterAccountUserDataScreen
import com.global.imac.global360.ui.screens.account.UpdateVersionRoute
import com.global.imac.global360.ui.screens.common.WebViewScreen
import com.global.imac.global360.ui.screens.configuration.ConfigurationScreen
import com.global.imac.global360.ui.screens.home.HomeScaffold
import com.global.imac.global360.ui.screens.home.RequestType
import com.global.imac.global360.ui.screens.network.NetworkTestRoute
import com.global.imac.global360.ui.screens.splash.SplashScreen
import com.global.imac.global360.ui.screens.work.reports.ReportsScreen
import com.global.imac.global360.ui.screens.work.reports.RequestInventoryScreen
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo

import timber.log.Timber

@Composable
fun NavigationManager(
    parentActivity: MainActivity,
    navController: NavHostController,
    downloadViewModel: DownloadViewModel,
    settingsViewModel: SettingsViewModel,
    changeColorScheme: (ColorScheme) -> Unit,
) {
    // Pushes the route on top of the current entry with no pop options, so Back returns to the
    // screen that called it.
    val navigate = { route: Any -> navController.navigate(route) }

    // Wrapping the NavHost lets destinations pass this layout's scope, together with their own
    // animated content scope, to screens that animate shared elements.
    SharedTransitionLayout {
        NavHost(
            navController = navController, startDestination = Splash
        ) {

            composable<Splash> {
                SplashScreen(
                    navigateHome = {
                        navController.navigate(HomeApp) {
                            // The options builder runs synchronously inside navigate, so the chat
                            // socket is connected each time navigateHome fires, just before Home
                            // is shown.
                            LibData360Provider.provideSocketChatManager().connectSocket()
                            // Removing Splash from the back stack makes Home the root, so Back
                            // from Home cannot reach the splash again.
                            popUpTo(Splash) { inclusive = true }
                        }
                    },
                    navigatePoc = {
                        navController.navigate(Pgc) {
                            popUpTo(Splash) { inclusive = true }
                        }
                    },
                    navigateLogin = {
                        navController.navigate(Login) {
                            popUpTo(Splash) { inclusive = true }
                        }
                    },
                    navigateUpdateApp = {
                        navController.navigate(UpdateApp) {
                            popUpTo(Splash) { inclusive = true }
                        }
                    },
                    navigateChangePassword = {
                        navController.navigate(RequiredChangePassword(isMandatory = true)) {
                            popUpTo(Splash) { inclusive = true }
                        }
                    }
                )
            }

            // Reached either from Splash, which has been popped, or from Configuration, so there
            // may be no entry to go back to.
            composable<UpdateApp> {
                val updateVersionViewModel = hiltViewModel<UpdateVersionViewModel>()
                UpdateVersionRoute(
                    viewModel = updateVersionViewModel,
                    navigateBack = {
                        if (!navController.popBackStack()) {
                            // popBackStack returns false when nothing is left to pop, as when the
                            // update screen was opened from Splash; in that case the activity is
                            // closed instead of leaving an empty host.
                            parentActivity.finish()
                        }
                    }
                )
            }

            composable<Login> {
                // The Login back stack entry is fetched once per entry and used as the view model
                // owner, so the same LoginViewModel lives as long as Login stays on the stack.
                val parentEntry = remember(it) {
                    navController.getBackStackEntry(Login)
                }
                val loginViewModel = hiltViewModel<LoginViewModel>(parentEntry)
                val state by loginViewModel.state.collectAsStateWithLifecycle()
                val event by loginViewModel.event.observeAsState()

                // Re-runs whenever the view model emits a new event; getContentIfNotHandled is
                // read so the same event value is acted on once, and a null result falls into the
                // empty branch.
                LaunchedEffect(event) {
                    when (val loginEvent = event?.getContentIfNotHandled()) {
                        LoginEvent.GoToHome -> {
                            // Navegar según tipo de usuario
                            if (state.isPgcUser) {
                                navController.navigate(Pgc) {
                                    popUpTo(Login) { inclusive = true }
                                }
                            } else {
                                navController.navigate(HomeApp) {
                                    popUpTo(Login) { inclusive = true }
                                }
                            }
                        }
                        LoginEvent.RequiredChangePassword -> {
                            navController.navigate(RequiredChangePassword(isMandatory = true)) {
                                // A mandatory change is flagged with isMandatory = true, and Login
                                // is removed so Back from the password screen cannot return to it.
                                popUpTo(Login) { inclusive = true }
                            }
                        }
                        LoginEvent.NavigateToRegister -> {
                            // Login is kept on the back stack here because the registration
                            // destination scopes its view model to the Login entry.
                            navController.navigate(RegisterAccountUserData)
                        }
                        else -> {}
                    }
                }


                LoginScreen(
                    isLoading = state.isLoading,
                    typeMessageContext = state.message,
                    email = state.email,
                    password = state.password,
                    requestPermissions = state.permission,
                    onChangeEmail = { email ->
                        loginViewModel.onIntent(LoginIntent.ChangeEmail(email))
                    },
                    onChangePassword = { password ->
                        loginViewModel.onIntent(LoginIntent.ChangePassword(password))
                    },
                    onLogin = {
                        loginViewModel.onIntent(LoginIntent.Login)
                    },
                    onPermissionResult = { requestPermission, granted ->
                        loginViewModel.onIntent(LoginIntent.PermissionResult(requestPermission, granted))
                    },
                    onDismissMessageContext = {
                        loginViewModel.onIntent(LoginIntent.ClearMessageContext)
                    },
                    onRegister = {
                        loginViewModel.onIntent(LoginIntent.Register)
                    },
                )
            }

            composable<RegisterAccountUserData> {
                // getBackStackEntry throws if Login is not on the back stack, so this destination
                // must only be reached from Login, as NavigateToRegister does.
                val parentEntry = remember(it) { navController.getBackStackEntry(Login) }
                val createAccountViewModel = hiltViewModel<CreateAccountViewModel>(parentEntry)
                RegisterAccountUserDataScreen(createAccountViewModel, navigateLogin = {
                    navController.navigate(Login) {
                        // Popping Login inclusively and pushing a new one clears the registration
                        // screen and the old Login entry, together with the view models scoped to
                        // it.
                        popUpTo(Login) { inclusive = true }
                    }
                })
            }

            composable<RequiredChangePassword> {
                val changePasswordViewModel = hiltViewModel<ChangePasswordViewModel>()
                val state = changePasswordViewModel.state.collectAsStateWithLifecycle()
                val event  = changePasswordViewModel.event.observeAsState()

                // Runs once when the screen enters composition: isMandatory false, from
                // Configuration, loads the cached session, while true, from Splash or Login, sends
                // the mandatory validation intent.
                LaunchedEffect(Unit) {
                    if (!it.toRoute<RequiredChangePassword>().isMandatory) {
                        changePasswordViewModel.loadCachedSession()
                    } else {
                        changePasswordViewModel.onIntent(ChangePasswordIntent.ValidateMandatoryChangePassword(true))
                    }
                }
                LaunchedEffect(event.value) {
                    val changePasswordEvent = event.value?.getContentIfNotHandled()
                    when(changePasswordEvent) {
                        is ChangePasswordEvent.NavigateToFinished -> {
                            navController.navigate(HomeApp) {
                                // popUpTo the graph id with inclusive clears the whole back stack,
                                // so HomeApp becomes the only entry after a finished change.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }

                        }
                        is ChangePasswordEvent.NavigateToLogin -> {
                            navController.navigate(Login) {
                                // Clears the whole back stack before showing Login, so no earlier
                                // screen survives the return to login.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        }
                        null -> {}
                    }
                }
                ChangePasswordScreen(
                    changePasswordState = state.value,
                    onIntent = changePasswordViewModel::onIntent
                )
            }

            composable<HomeApp>(
                deepLinks = listOf(navDeepLink { uriPattern = "app360://home/apolo?isApolo={isApolo}" })
            ) { backStackEntry ->
                val isApolo = backStackEntry.arguments?.getString("isApolo")?.toIntOrNull() ?: 0

                // Home is the root after Splash or Login are popped, so Back closes the activity
                // instead of popping.
                BackHandler {
                    parentActivity.finish()
                }

                val homeViewModel = hiltViewModel<HomeViewModel>()
                val workDayViewModel = hiltViewModel<WorkDayViewModel>()

                // Keyed on isApolo, so delayedApoloScreen runs again only when a different deep
                // link value arrives, not on every recomposition.
                LaunchedEffect(isApolo) {
                    delayedApoloScreen(isApolo, homeViewModel)
                }

                HomeScaffold(
                    navController,
                    homeViewModel,
                    workDayViewModel,
                    navigateToReports = { idReport, nameReport, urlReport ->
                        if (urlReport.isNotEmpty()) {
                            navigate(ReportScreen(nameReport, urlReport))
                        } else if (idReport == "25") {
                            navigate(IsChedrauiReport)
                        }
                    },
                    navigateToCommunication = {
                        navigate(Communication)
                    },
                    navigateToNetworkTest = {
                        navigate(NetworkTest)
                    },
                    navigateToAnalytics = { userId ->
                        navigate(BranchDetailAnalytics(userId))
                    },
                    navigateToRequests = { typeRequest ->
                        when (typeRequest) {
                            RequestType.DAY_SUPPORT -> navigate(OvertimeSupportDay)
                            RequestType.OVERTIME -> navigate(OvertimeRequest)
                            RequestType.WORK_BREAK -> navigate(OvertimeWorkBreak)
                        }
                    },
                    navigateToHistorical = {
                        navigate(OverTimeHistorical)
                    },
                    navigateToLogin = {
                        navController.navigate(Login) {
                            // Logging out removes HomeApp from the back stack so Back from Login
                            // cannot reopen Home.
                            popUpTo(HomeApp) { inclusive = true }
                        }
                    },
                    navigateToAlertModule = { name, url ->
                        Timber.d("Navigating to alert module with URL: $url")
                        Timber.d("Navigating to alert module with Name: $name")
                        navigate(WebView(url, name))
                    },
                    navigateToAuthorizations = {
                        navigate(Authorizations)
                    },
                    navigateToConfiguration = {
                        navigate(Configuration)
                    },
                    navigateToProfile = {
                        navigate(Profile)
                    },
                    navigateToApoloActivity = { activityById ->
                         when(activityById.type) {
                             is ActivityTypeApolo.ActivityHelpRequest -> navigate(RequestSupportDecisionApolo(activityId = activityById.id))
                             is ActivityTypeApolo.PriceChangeAssignment -> navigate(ActivityAssignmentChangePriceApolo(activityId = activityById.id))
                             is ActivityTypeApolo.PromotionAssignment -> navigate(AssignmentPromotionApolo(activityId = activityById.id))
                             is ActivityTypeApolo.Unknown -> navigate(ActivityDetailApolo(activityId = activityById.id))
                             is ActivityTypeApolo.PriceChangePrinting -> navigate(ActivityDetailApolo(activityId = activityById.id))
                         }
                    },
                )
            }

            composable<Configuration> {
                // settingsViewModel is passed in by the caller rather than created by Hilt here,
                // so theme changes go to the same instance the caller holds.
                val state = settingsViewModel.themeMode.collectAsStateWithLifecycle()

                ConfigurationScreen(
                    currentTheme = state.value,
                    onThemeChange = settingsViewModel::changeTheme,
                    navigateToRequiredChangePassword = {
                        navigate(RequiredChangePassword(isMandatory = false))
                    },
                    navigateToNetworkTest = {
                        navigate(NetworkTest)
                    },
                    navigateToUpdateApp = {
                        navigate(UpdateApp)
                    },
                    onNavigateFromConfiguration = navController::popBackStack
                )
            }

            composable<NetworkTest> {
                val networkTestViewModel = hiltViewModel<NetworkTestViewModel>()
                NetworkTestRoute(
                    viewModel = networkTestViewModel,
                    navigateBack = navController::popBackStack
                )
            }

            composable<Reports> {
                ReportsScreen(
                    navigateToWebview = { url, name ->
                        navController.navigate(WebView(url, name)) {
                            // Opening a web view from this list also pops Login and everything
                            // above it, before the web view is pushed.
                            popUpTo(Login) { inclusive = true }
                        }
                    }
                )
            }

            composable<WebView> {
                // toRoute decodes the serializable WebView route from the entry's arguments,
                // giving the url and title it was navigated with.
                val args = it.toRoute<WebView>()
                WebViewScreen(
                    url = args.url,
                    title = args.title,
                    onBack = {
                        navController.popBackStack()
                    }
                )
            }

            // Feature builders add their destinations to this same graph; communication also
            // receives the shared DownloadViewModel.
            navCommunication(navController, downloadViewModel)

            navAuthorizations(navController)

            navAnalytics(navController)

            navOvertime(navController)

            navProfile(navController)

            composable<ReportScreen>(
                deepLinks = listOf(navDeepLink { uriPattern = "app360://reports/{nameReport}?urlReport={urlReport}" })
            ) { backStackEntry ->
                val report = backStackEntry.toRoute<ReportScreen>()

                WebViewScreen(
                    url = report.urlReport,
                    title = report.nameReport,
                    onBack = {
                        navController.popBackStack()
                    }
                )
            }

            // Reached only from Home's report callback with id "25" and an empty URL.
            composable<IsChedrauiReport> {
                RequestInventoryScreen(
                    sharedTransitionScope = this@SharedTransitionLayout,
                    animatedContentScope = this,
                    navigateBack = {
                        navController.popBackStack()
                    }
                )
            }

            navPoc(
                navController,
                sharedTransitionScope = this@SharedTransitionLayout,
                navigateToLogin = {
                    navController.navigate(Login) {
                        // Leaving the Pgc flow clears the whole back stack, so Login becomes the
                        // only entry.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
            )

            // Apolo destinations opened from Home's activity callback and from delayedApoloScreen
            // are registered here.
            navApolo(navController)
        }
    }
}
