package com.global.imac.global360.core.navigation.work

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.global.imac.global360.core.extensions.toDate
import com.global.imac.global360.core.extensions.toLocalDate
import com.global.imac.global360.core.navigation.IsChedrauiReport
import com.global.imac.global360.core.navigation.WebView
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcActivitiesWithoutAssignViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvaluatorIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvaluatorViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReassignIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReassignViewModel
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.screens.work.reports.pgc.PgcHomeApp
import com.global.imac.global360.ui.screens.work.reports.pgc.collaborator.PgcCollaboratorScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.collaborator.PgcEvidenceScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcAssignScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDeclineScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDetailAction
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDetailScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcEvaluatorScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcKpiType
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcReactivateActivityScreen
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcReassignScreen

val FabSharedElementSpec = spring(
    dampingRatio = Spring.DampingRatioLowBouncy,
    stiffness = Spring.StiffnessLow,
    visibilityThreshold = Rect.VisibilityThreshold
)

fun NavGraphBuilder.navPoc(
    navController: NavHostController,
    sharedTransitionScope: SharedTransitionScope,
    navigateToLogin: () -> Unit
) {
    navigation<Pgc>(startDestination = PgcHomeApp) {

        composable<PgcHomeApp> {

            val homeModel = hiltViewModel<HomeViewModel>()
            val homeState by homeModel.homeState.collectAsStateWithLifecycle()
            val profileState by homeModel.profile360Model.collectAsStateWithLifecycle()
            val hasChedrauiState by rememberUpdatedState(homeState.hasIsChedraui)
            val kpiSuffix = remember { mutableStateOf("") }
            val isEvaluatorState = rememberSaveable { mutableStateOf(false) }

            LaunchedEffect(Unit, homeEffect(homeModel, isEvaluatorState, profileState, kpiSuffix))

            PgcHomeApp(
                contentHomeApp = {
                    if (isEvaluatorState.value) {
                        val model = hiltViewModel<PgcEvaluatorViewModel>()
                        val state by model.state.collectAsStateWithLifecycle()
                        val isLoadingState by rememberUpdatedState(state.isLoading)
                        val currentDateState by rememberUpdatedState(state.currentDate)
                        val kpiIndicatorsState by rememberUpdatedState(state.kpiIndicators)
                        val collaboratorsState by rememberUpdatedState(state.collaborators)
                        val collaboratorActivityFilterState by rememberUpdatedState(state.collaboratorActivityFilter)

                        val username = profileState?.name ?: "-"
                        val photo = profileState?.urlImage
                            ?: "https://storage.example/public/MobileCard/perfil.png"
                        val currentDate = currentDateState.toLocalDate()

                        PgcEvaluatorScreen(
                            isLoading = isLoadingState,
                            username = username,
                            photo = photo,
                            kpiIndicators = kpiIndicatorsState,
                            collaborators = collaboratorsState,
                            onSelectCollaboratorActivityFilter = collaboratorActivityFilterState,
                            date = currentDate,
                            onDateChanged = { model.onIntent(PgcEvaluatorIntent.ChangeDate(it.toDate())) },
                            showCollaboratorActivityFilter = { model.onIntent(PgcEvaluatorIntent.ChangeCollaboratorActivityFilter(it)) },
                            onClickEvaluatorKpi = { subtitle, pocKpiType, id ->
                                when (pocKpiType) {
                                    PgcKpiType.INDICATORS -> navController.navigate(WebView("https://portal.example/ClientViews/GA/indicadores/${kpiSuffix.value}", "Indicadores"))
                                    PgcKpiType.TURNS -> navController.navigate(WebView("https://portal.example/ClientViews/GA/turnos/${kpiSuffix.value}", "Turnos"))
                                    PgcKpiType.NOT_ASSIGNED -> navController.navigate(PgcActivitiesWithoutAssign)
                                    else -> navController.navigate(PgcDetail(subtitle, pocKpiType, id))
                                }
                            }
                        )
                    } else {
                        val model = hiltViewModel<PgcCollaboratorViewModel>()
                        val state by model.state.collectAsStateWithLifecycle()
                        val isLoadingState by rememberUpdatedState(state.isLoading)
                        val activitiesState by rememberUpdatedState(state.activities)
                        val activityStatusFiltersState by rememberUpdatedState(state.activityStatusFilters)
                        val scheduleState by rememberUpdatedState(state.schedule)
                        val workDayStatusState by rememberUpdatedState(state.workDayStatus)
                        val currentDateState by rememberUpdatedState(state.currentDate)

                        val typeMessageContexts by rememberUpdatedState(state.typeScreenMessageContext)

                        AppDialogHostBaseViewModelContext(
                            isLoading = false,
                            typeMessageContext = typeMessageContexts,
                            onDismissDialog = { model.onIntent(PgcCollaboratorIntent.ClearTypeMessageContext) }
                        )

                        val username = profileState?.name ?: "-"
                        val photo = profileState?.urlImage
                            ?: "https://storage.example/public/MobileCard/perfil.png"
                        val currentDate = currentDateState.toLocalDate()

                        PgcCollaboratorScreen(
                            isLoading = isLoadingState,
                            username = username,
                            photo = photo,
                            activities = activitiesState,
                            activityStatusFilters = activityStatusFiltersState,
                            schedule = scheduleState,
                            workDayStatus = workDayStatusState,
                            date = currentDate,
                            onDateChanged = { model.onIntent(PgcCollaboratorIntent.ChangeDate(it.toDate())) },
                            onActivityFilter = { model.onIntent(PgcCollaboratorIntent.ChangeCollaboratorActivityFilter(it)) },
                            onNavigateToEvidence = { navController.navigate(PgcEvidence(it)) },
                            pgcCollaboratorHandler = model::onIntent
                        )
                    }
                },
                fabContent = {
                    AnimatedVisibility(
                        visible = !isEvaluatorState.value && hasChedrauiState,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        val sharedState = with(sharedTransitionScope) {
                            rememberSharedContentState(key = "fab_report")
                        }
                        val boundsTransform = BoundsTransform { _, _ -> FabSharedElementSpec }
                        FloatingActionButton(
                            modifier = with(sharedTransitionScope) {
                                Modifier.sharedElement(
                                    state = sharedState,
                                    animatedVisibilityScope = this@composable,
                                    boundsTransform = boundsTransform
                                )
                            },
                            onClick = { navController.navigate(IsChedrauiReport) },
                            content = { fabIcon() }
                        )
                    }
                },
                navigateToLogin = { homeModel.logoutUser(); navigateToLogin() }
            )
        }

        composable<PgcEvidence> { backStackEntry ->
            val pgcEvidence = backStackEntry.toRoute<PgcEvidence>()
            val model = hiltViewModel<PgcEvidenceViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val subActivityState by rememberUpdatedState(state.subActivity)
            val typeMessageState by rememberUpdatedState(state.typeMessageContext)
            val isLoading by rememberUpdatedState(state.isLoading)
            val event = model.event.observeAsState()

            LaunchedEffect(pgcEvidence.subActivityId, evidenceEffect(model, pgcEvidence))
            LaunchedEffect(event.value, evidenceEventEffect(navController, event))

            AppDialogHostBaseViewModelContext(
                isLoading = isLoading,
                typeMessageContext = typeMessageState,
                onDismissDialog = { model.onIntent(PgcEvidenceIntent.ClearMessageContext) }
            )

            PgcEvidenceScreen(
                subActivity = subActivityState,
                onRegisterEvidence = { evidenceFileUri, newCommit, saveDraft ->
                    model.onIntent(
                        PgcEvidenceIntent.UpdateEvidence(
                            subActivityId = pgcEvidence.subActivityId,
                            newCommit = newCommit,
                            fileUri = evidenceFileUri,
                            saveDraft = saveDraft
                        )
                    )
                },
                onBackPressed = { navController.popBackStack() }
            )
        }

        composable<PgcDetail> { backStackEntry ->
            val pgcDetail = backStackEntry.toRoute<PgcDetail>()
            val model = hiltViewModel<PgcDetailViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val pgcDetailsState by rememberUpdatedState(state.pgcDetails)
            val typeMessageContexts by rememberUpdatedState(state.typeMessageContext)
            val isLoading by rememberUpdatedState(state.isLoading)
            val isLoadingOverlay by rememberUpdatedState(state.isLoadingOverlay)
            val event = model.event.observeAsState()

            LaunchedEffect(pgcDetail.kpiType, detailEffect(model, pgcDetail))
            LaunchedEffect(event.value, detailEventEffect(navController, event))

            AppDialogHostBaseViewModelContext(
                isLoading = isLoadingOverlay,
                typeMessageContext = typeMessageContexts,
                onDismissDialog = { model.onIntent(PgcDetailIntent.ClearMessageContext) }
            )

            PgcDetailScreen(
                title = pgcDetail.title,
                isLoading = isLoading,
                pgcDetails = pgcDetailsState,
                pgcDetailHandler = model::onIntent,
                onNavigate = { pgcDetailAction ->
                    when (pgcDetailAction) {
                        is PgcDetailAction.NavigateToDecline -> navController.navigate(PgcDecline(pgcDetailAction.subActivityId))
                        is PgcDetailAction.NavigateToReactivate -> navController.navigate(PgcReactivate(pgcDetailAction.activityId))
                        is PgcDetailAction.NavigateToReassign -> navController.navigate(PgcReassign(pgcDetailAction.activityId, pgcDetailAction.id360, false))
                    }
                },
                onBack = { navController.popBackStack() }
            )
        }

        composable<PgcDecline> { backStackEntry ->
            val pgcDecline = backStackEntry.toRoute<PgcDecline>()
            val model = hiltViewModel<PgcDeclineViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val typeMessageContexts by rememberUpdatedState(state.typeMessageContext)
            val isLoading by rememberUpdatedState(state.isLoading)
            val event = model.event.observeAsState()

            LaunchedEffect(event.value, declineEventEffect(navController, event))

            AppDialogHostBaseViewModelContext(
                isLoading = isLoading,
                typeMessageContext = typeMessageContexts,
                onDismissDialog = { model.onIntent(PgcDeclineIntent.ClearMessageContext) }
            )

            PgcDeclineScreen(
                onBack = { navController.popBackStack() },
                onSend = { comment ->
                    model.onIntent(
                        PgcDeclineIntent.DeclineSubActivity(
                            subActivityId = pgcDecline.subActivityId,
                            comment = comment
                        )
                    )
                }
            )
        }

        composable<PgcReactivate> { backStackEntry ->
            val pgcReactivate = backStackEntry.toRoute<PgcReactivate>()
            val model = hiltViewModel<PgcReactivateViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val typeMessageContexts by rememberUpdatedState(state.typeMessageContext)
            val isLoading by rememberUpdatedState(state.isLoading)

            val event = model.event.observeAsState()
            LaunchedEffect(event.value, reactivateEventEffect(navController, event))

            AppDialogHostBaseViewModelContext(
                isLoading = isLoading,
                typeMessageContext = typeMessageContexts,
                onDismissDialog = { model.onIntent(PgcReactivateIntent.ClearMessageContext) }
            )

            PgcReactivateActivityScreen(
                onBack = { navController.popBackStack() },
                onSend = { comment ->
                    model.onIntent(
                        PgcReactivateIntent.ReactivateActivity(
                            activityId = pgcReactivate.activityId,
                            comment = comment
                        )
                    )
                }
            )
        }

        composable<PgcReassign> { backStackEntry ->
            val pgcReassign = backStackEntry.toRoute<PgcReassign>()
            val model = hiltViewModel<PgcReassignViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val collaboratorsState by rememberUpdatedState(state.collaborators)
            val typeMessageContexts by rememberUpdatedState(state.typeMessageContext)
            val isLoading by rememberUpdatedState(state.isLoading)

            val event = model.event.observeAsState()
            LaunchedEffect(event.value, reassignEventEffect(navController, event))

            AppDialogHostBaseViewModelContext(
                isLoading = isLoading,
                typeMessageContext = typeMessageContexts,
                onDismissDialog = { model.onIntent(PgcReassignIntent.ClearMessageContext) }
            )

            val filteredCollaborators = collaboratorsState.filter {
                it.id360.toString() != pgcReassign.id360
            }

            PgcReassignScreen(
                collaborators = filteredCollaborators,
                fromAssign = pgcReassign.isFromAssign,
                onAssign = { isAssign, collaborator ->
                    if (isAssign) {
                        model.onIntent(
                            PgcReassignIntent.AssignActivity(
                                activityId = pgcReassign.activityId,
                                id360 = collaborator.id360
                            )
                        )
                    } else {
                        model.onIntent(
                            PgcReassignIntent.ReassignActivity(
                                activityId = pgcReassign.activityId,
                                id360 = collaborator.id360
                            )
                        )
                    }
                },
                onBack = { navController.popBackStack() }
            )
        }

        composable<PgcActivitiesWithoutAssign> {
            val model = hiltViewModel<PgcActivitiesWithoutAssignViewModel>()
            val state by model.state.collectAsStateWithLifecycle()

            val activityCodesToAssign by rememberUpdatedState(state.activities)

            PgcAssignScreen(
                activities = activityCodesToAssign,
                onAssign = { activityId -> navController.navigate(PgcReassign(activityId, "", true)) },
                onBack = navController::popBackStack
            )
        }
    }
}
