package com.global.imac.global360.core.navigation.work

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

@Composable
internal fun QrCodeScannerIcon() {
    // Null description marks the icon decorative, so accessibility services skip it.
    Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null)
}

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
                content = {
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
                            userName = username,
                            urlImage = photo,
                            kpiIndicators = kpiIndicatorsState,
                            collaborators = collaboratorsState,
                            filterCollaborator = collaboratorActivityFilterState,
                            currentDay = currentDate,
                            onDateChange = { model.onIntent(PgcEvaluatorIntent.ChangeDate(it.toDate())) },
                            onFilterCollaborator = { model.onIntent(PgcEvaluatorIntent.ChangeCollaboratorActivityFilter(it)) },
                            navigateToDetail = { subtitle, pocKpiType, id ->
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
                            messageContext = typeMessageContexts,
                            onCancel = { model.onIntent(PgcCollaboratorIntent.ClearTypeMessageContext) }
                        )

                        val username = profileState?.name ?: "-"
                        val photo = profileState?.urlImage
                            ?: "https://storage.example/public/MobileCard/perfil.png"
                        val currentDate = currentDateState.toLocalDate()

                        PgcCollaboratorScreen(
                            isLoading = isLoadingState,
                            userName = username,
                            urlImage = photo,
                            activities = activitiesState,
                            activityStatusFilters = activityStatusFiltersState,
                            scheduleModel = scheduleState,
                            workingDayStatus = workDayStatusState,
                            currentDay = currentDate,
                            onWeekDaySelected = { model.onIntent(PgcCollaboratorIntent.ChangeDate(it.toDate())) },
                            onFilterSelected = { model.onIntent(PgcCollaboratorIntent.ChangeCollaboratorActivityFilter(it)) },
                            onSubActivityEvidence = { navController.navigate(PgcEvidence(it)) },
                            onIntent = model::onIntent
                        )
                    }
                },
                floatingActionButton = {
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
                                    sharedContentState = sharedState,
                                    animatedVisibilityScope = this@composable,
                                    boundsTransform = boundsTransform
                                )
                            },
                            onClick = { navController.navigate(IsChedrauiReport) },
                            content = { fabIcon() }
                        )
                    }
                },
                onLogout = { homeModel.logoutUser(); navigateToLogin() }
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
                messageContext = typeMessageState,
                onCancel = { model.onIntent(PgcEvidenceIntent.ClearMessageContext) }
            )

            PgcEvidenceScreen(
                currentSubActivity = subActivityState,
                onSaveEvidence = { evidenceFileUri, newCommit, saveDraft ->
                    model.onIntent(
                        PgcEvidenceIntent.UpdateEvidence(
                            subActivityId = pgcEvidence.subActivityId,
                            comment = newCommit,
                            photoUri = evidenceFileUri,
                            isEdit = saveDraft
                        )
                    )
                },
                onClose = { navController.popBackStack() }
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
                messageContext = typeMessageContexts,
                onCancel = { model.onIntent(PgcDetailIntent.ClearMessageContext) }
            )

            PgcDetailScreen(
                title = pgcDetail.title,
                isLoading = isLoading,
                pgcDetailItems = pgcDetailsState,
                onSubActivityStateChange = model::onIntent,
                onNavigateTo = { pgcDetailAction ->
                    when (pgcDetailAction) {
                        is PgcDetailAction.NavigateToDecline -> navController.navigate(PgcDecline(pgcDetailAction.subActivityId))
                        is PgcDetailAction.NavigateToReactivate -> navController.navigate(PgcReactivate(pgcDetailAction.activityId))
                        is PgcDetailAction.NavigateToReassign -> navController.navigate(PgcReassign(pgcDetailAction.activityId, pgcDetailAction.id360, false))
                    }
                },
                onClose = { navController.popBackStack() }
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
                messageContext = typeMessageContexts,
                onCancel = { model.onIntent(PgcDeclineIntent.ClearMessageContext) }
            )

            PgcDeclineScreen(
                onClose = { navController.popBackStack() },
                onDeclineActivity = { comment ->
                    model.onIntent(
                        PgcDeclineIntent.DeclineSubActivity(
                            idSubActivity = pgcDecline.subActivityId,
                            reason = comment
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
                messageContext = typeMessageContexts,
                onCancel = { model.onIntent(PgcReactivateIntent.ClearMessageContext) }
            )

            PgcReactivateActivityScreen(
                onClose = { navController.popBackStack() },
                onReactivateActivity = { comment ->
                    model.onIntent(
                        PgcReactivateIntent.ReactivateActivity(
                            activityId = pgcReactivate.activityId,
                            reason = comment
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
                messageContext = typeMessageContexts,
                onCancel = { model.onIntent(PgcReassignIntent.ClearMessageContext) }
            )

            val filteredCollaborators = collaboratorsState.filter {
                it.id360.toString() != pgcReassign.id360
            }

            PgcReassignScreen(
                collaborators = filteredCollaborators,
                isFromAssign = pgcReassign.isFromAssign,
                onReassign = { isAssign, collaborator ->
                    if (isAssign) {
                        model.onIntent(
                            PgcReassignIntent.AssignActivity(
                                activityId = pgcReassign.activityId,
                                assigneeId = collaborator.id360
                            )
                        )
                    } else {
                        model.onIntent(
                            PgcReassignIntent.ReassignActivity(
                                activityId = pgcReassign.activityId,
                                newAssigneeId = collaborator.id360
                            )
                        )
                    }
                },
                onClose = { navController.popBackStack() }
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
