/*
 * Registers the Apolo activity, evidence, support, substitute and report destinations on a
 * NavGraphBuilder. Each destination follows the same pattern: it reads its typed route arguments,
 * gets its ViewModel from hiltViewModel, collects the state flow and the one-shot LiveData event,
 * and sends load intents when it first composes. It then draws a dialog host and a screen, and
 * turns each screen callback into either a ViewModel intent or a NavController call. The activity
 * detail and the evidence form pass results through the detail entry's savedStateHandle, under the
 * keys "finished_subactivity_id" and "returned_subactivity_id", which the form writes when it pops
 * back.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.global.imac.global360.R
import com.global.imac.global360.core.navigation.popBackStackFrom
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceEvent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceIntent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceViewModel
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsEvent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsIntent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsViewModel
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloEvent
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloIntent
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloIntent
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormEvent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormIntent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloIntent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceIntent
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsIntent
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewModel
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportEvent
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportIntent
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementIntent
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionEvent
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionIntent
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.dialogs.common.AlertDialogAndroid
import com.global.imac.global360.ui.screens.apolo.ActivityDetailApoloScreen
import com.global.imac.global360.ui.screens.apolo.ActivityDetailPreviewApoloScreen
import com.global.imac.global360.ui.screens.apolo.ActividadesColaboradoresScreen
import com.global.imac.global360.ui.screens.apolo.ApoloEvidenceScreen
import com.global.imac.global360.ui.screens.apolo.AssignmentChangePriceScreen
import com.global.imac.global360.ui.screens.apolo.AssignmentPromotionScreen
import com.global.imac.global360.ui.screens.apolo.DetailEvidenceApoloScreen
import com.global.imac.global360.ui.screens.apolo.ReporteCambioPrecioScreen
import com.global.imac.global360.ui.screens.apolo.RequestSupportScreen
import com.global.imac.global360.ui.screens.apolo.SubstituteScreen
import com.global.imac.global360.ui.screens.apolo.SupportDecisionScreen
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import kotlin.text.contains

/**
 * Registra destinos de Apolo (actividades y reportes). ViewModels con [hiltViewModel] en cada destino.
 */
fun NavGraphBuilder.navApolo(navController: NavController) {
    // Main activity detail. It loads the activity, reacts to results from the evidence form, shows
    // its own alert dialog for messages and confirmations, and routes the screen's actions to
    // intents or to other Apolo destinations.
    apoloDestination<ActivityDetailApolo> { backStackEntry ->
        val route = backStackEntry.toRoute<ActivityDetailApolo>()
        // The route id is read once per composition and reused for the first load, the reconnect
        // reload and the manual refresh, so all three load the same activity.
        val activityId = route.activityId
        val viewModel = hiltViewModel<DetailActivityApoloViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val event by viewModel.event.observeAsState()

        // The reload lambda sends the same LoadActivity intent as the first load, so a reload run
        // through this helper rebuilds the detail the same way.
        RefreshDetailOnReconnect(
            entry = backStackEntry,
            activityId = activityId,
            reload = {
                viewModel.onIntent(DetailActivityApoloIntent.LoadActivity(activityId))
            }
        )

        // The evidence form writes this key on this entry when it pops with NavigatePop. A
        // StateFlow with a null default turns that write into a value change this composable can
        // key an effect on.
        val finishedSubActivityId by backStackEntry.savedStateHandle
            .getStateFlow<Long?>("finished_subactivity_id", null)
            .collectAsStateWithLifecycle()

        // The evidence form writes this key instead when it is closed from its onClose callback,
        // without a NavigatePop event.
        val returnedSubActivityId by backStackEntry.savedStateHandle
            .getStateFlow<Long?>("returned_subactivity_id", null)
            .collectAsStateWithLifecycle()

        // The effect is keyed on the id, so each new non-null value runs it once. For example, if
        // 42 arrives, OnSubActivityFinishedFromEvidence(42) is sent. Null returns early.
        LaunchedEffect(finishedSubActivityId) {
            val subActivityId = finishedSubActivityId ?: return@LaunchedEffect
            viewModel.onIntent(DetailActivityApoloIntent.OnSubActivityFinishedFromEvidence(subActivityId))
            // The key is reset to null after handling. Otherwise the same id would stay in the
            // handle and could be handled again when this destination composes again. Resetting it
            // also re-runs the effect with null, which returns at once.
            backStackEntry.savedStateHandle["finished_subactivity_id"] = null
        }

        LaunchedEffect(returnedSubActivityId) {
            // Only the presence of a value matters here. The id itself is not passed on, because
            // CheckSubActivityStatusAfterReturn takes no argument.
            returnedSubActivityId ?: return@LaunchedEffect
            // The intent is sent with no id; how the sub-activity is chosen is left to the
            // ViewModel.
            viewModel.onIntent(DetailActivityApoloIntent.CheckSubActivityStatusAfterReturn)
            // The key is cleared for the same reason as the finished key: each return is handled
            // once.
            backStackEntry.savedStateHandle["returned_subactivity_id"] = null
        }

        // Keyed on Unit, so it runs whenever this destination enters composition, including on
        // coming back to it from the evidence screens. The activity is therefore reloaded at that
        // point too.
        LaunchedEffect(Unit) {
            viewModel.onIntent(DetailActivityApoloIntent.LoadActivity(activityId))
        }

        val messageContext = state.messageContext

        // This destination shows the messageContext with its own AlertDialogAndroid rather than
        // the shared dialog host, so that the accept button can carry the name of the pending
        // control action.
        if (messageContext != TypeMessageContext.None) {
            // The when must cover every TypeMessageContext case to be used as a value, so None is
            // listed and maps to an empty message.
            val customMessage = when (messageContext) {
                is TypeMessageContext.Error -> messageContext.customMessage
                is TypeMessageContext.Information -> messageContext.customMessage
                TypeMessageContext.None -> ""
                is TypeMessageContext.Warning -> messageContext.customMessage
            }
            // This is true only for Information with requiredCancelButton set. Error and Warning,
            // and Information without a cancel button, give false and show a plain accept dialog.
            val isConfirmationDialog = (messageContext as? TypeMessageContext.Information)?.requiredCancelButton ?: false

            val title = if (messageContext == TypeMessageContext.None) {
                "App360"
            } else {
                // The title resource comes from the messageContext in state, the same value
                // already tested above.
                stringResource(state.messageContext.titleResource)
            }

            AlertDialogAndroid(
                title = title,
                message = customMessage,
                textButtonAccept = if (isConfirmationDialog) {
                    // For a confirmation, the accept label names the control waiting to be
                    // confirmed. For example, a pending Pause shows apolo_action_pause. Any other
                    // lastControl falls back to the generic accept text.
                    when (state.lastControl) {
                        is ActivityApoloControl.Start -> stringResource(R.string.apolo_action_start)
                        is ActivityApoloControl.Pause -> stringResource(R.string.apolo_action_pause)
                        is ActivityApoloControl.Resume -> stringResource(R.string.apolo_action_resume)
                        is ActivityApoloControl.Complete -> stringResource(R.string.apolo_action_complete)
                        else -> stringResource(R.string.accept)
                    }
                } else {
                    // Non-confirmation dialogs always use the generic accept label.
                    stringResource(R.string.accept)
                },
                textButtonCancel = if (
                    messageContext is TypeMessageContext.Information &&
                    messageContext.requiredCancelButton
                ) {
                    // A cancel label is produced under the same condition as isConfirmationDialog,
                    // so only confirmation dialogs get a second button.
                    stringResource(R.string.cancel)
                } else {
                    // Null is passed as the cancel text for Error, Warning and Information without
                    // requiredCancelButton.
                    null
                },
                onConfirm = {
                    viewModel.onIntent(DetailActivityApoloIntent.ClearMessageContext)
                    if (isConfirmationDialog) {
                        // The message is cleared first, then the control is confirmed.
                        // isConfirmationDialog was computed in this composition, so clearing the
                        // context does not change it inside this lambda.
                        viewModel.onIntent(DetailActivityApoloIntent.ConfirmActivityControl)
                    }
                },
                onDismiss = {
                    viewModel.onIntent(DetailActivityApoloIntent.ClearMessageContext)
                },
                onCancel = {
                    if (state.successFinished) {
                        // When the ViewModel has flagged a successful finish, SuccessFinished is
                        // sent before the message is cleared, so that intent runs while the
                        // success state still holds.
                        viewModel.onIntent(DetailActivityApoloIntent.SuccessFinished)
                    }
                    viewModel.onIntent(DetailActivityApoloIntent.ClearMessageContext)
                }
            )
        }

        // The event LiveData is read through getContentIfNotHandled, and only NavigatePop acts on
        // it by popping from this entry. Any other result, including null, does nothing.
        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {
                is DetailActivityApoloEvent.NavigatePop -> navController.popBackStackFrom(backStackEntry)
                else -> {}
            }
        }

        // The screen receives the lists, filters and paging flags from state. Its callbacks either
        // become DetailActivityApoloIntent values or navigate to the support, evidence form or
        // evidence detail destinations.
        ActivityDetailApoloScreen(
            activity = state.activity,
            subActivities = state.subActivities,
            totalSubActivitiesCount = state.loadedSubActivitiesCount,
            subActivitiesFilters = state.filters,
            isLoadingSubActivities = state.isLoadingSubActivities,
            onPreConfirmActivityControl = { control ->
                viewModel.onIntent(
                    DetailActivityApoloIntent.PreConfirmActivityControl(control)
                )
            },
            onRequestSupport = { id ->
                navController.navigate(RequestSupportFormApolo(id))
            },
            onSubActivityFinished = { id ->
                viewModel.onIntent(DetailActivityApoloIntent.SubActivityFinished(id))
            },
            onLoadMoreActivities = {
                viewModel.onIntent(DetailActivityApoloIntent.LoadMoreSubActivities)
            },
            onFilterSubActivities = { filter ->
                viewModel.onIntent(
                    DetailActivityApoloIntent.SelectSubActivitiesFilter(filter)
                )
            },
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onEvidence = { id ->
                viewModel.onIntent(
                    DetailActivityApoloIntent.TargetSubActivityForEvidence(subactivityId = id)
                )
                navController.navigate(EvidenceFormApolo(id))
            },
            onEvidenceDetail = { subActivityId, subActivityServerId ->
                navController.navigate(
                    EvidenceDetailApolo(subActivityId, subActivityServerId)
                )
            },
            onRefresh = {
                viewModel.onIntent(DetailActivityApoloIntent.LoadActivity(activityId))
            },
            onToggleSubActivityExpand = { subActivityId ->
                viewModel.onIntent(DetailActivityApoloIntent.ToggleSubActivityExpand(subActivityId))
            },
            onClearScrollToSubActivity = {
                viewModel.onIntent(DetailActivityApoloIntent.ClearScrollToSubActivity)
            },
            onCheckSubActivityStatusAfterReturn = {
                viewModel.onIntent(DetailActivityApoloIntent.CheckSubActivityStatusAfterReturn)
            },
            expandedSubActivityId = state.expandedSubActivityId,
            scrollToSubActivityId = state.scrollToSubActivityId,
        )
    }

    // Assigns the activity's price change to a collaborator chosen from a loaded list.
    apoloDestination<ActivityAssignmentChangePriceApolo> { backStackEntry ->
        val activityId = backStackEntry.toRoute<ActivityAssignmentChangePriceApolo>().activityId
        // Like the other destinations, this ViewModel is scoped to this back stack entry through
        // hiltViewModel, so its state lasts as long as the entry stays on the stack.
        val viewModel = hiltViewModel<AssignmentChangePriceViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val event by viewModel.event.observeAsState()

        // Collaborators are requested before the activity, in that order, each time this
        // destination enters composition.
        LaunchedEffect(Unit) {
            viewModel.onIntent(AssignmentChangePriceIntent.LoadCollaborators)
            viewModel.onIntent(AssignmentChangePriceIntent.LoadActivity(activityId))
        }

        // Only NavigatePop is handled; it pops this entry, for example after a successful
        // assignment.
        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {
                is AssignmentChangePriceEvent.NavigatePop -> navController.popBackStackFrom(backStackEntry)

                else -> {}
            }
        }

        // The shared dialog host shows loading and messages. Its cancel sends SuccessFinished
        // first when successFinished is set, then clears the message.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                if (state.successFinished) {
                    viewModel.onIntent(AssignmentChangePriceIntent.SuccessFinished)
                }
                viewModel.onIntent(AssignmentChangePriceIntent.ClearMessageContext)
            }
        )

        // onRefresh reloads only the collaborators, not the activity. Confirming sends the chosen
        // collaborator id in an AssignmentChangePriceActivity intent.
        AssignmentChangePriceScreen(
            collaborators = state.collaborators,
            activity = state.activity,
            isLoadingCollaborators = state.isLoadingCollaborators,
            onRefresh = {
                viewModel.onIntent(AssignmentChangePriceIntent.LoadCollaborators)
            },
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onConfirmAssignmentChangePrice = { collaboratorId ->
                viewModel.onIntent(
                    AssignmentChangePriceIntent.AssignmentChangePriceActivity(
                        collaboratorId = collaboratorId
                    )
                )
            }
        )
    }

    // Assigns a promotion activity to a collaborator. It has the same structure and load order as
    // the price-change assignment above.
    apoloDestination<AssignmentPromotionApolo> { backStackEntry ->
        val activityId = backStackEntry.toRoute<AssignmentPromotionApolo>().activityId
        val viewModel = hiltViewModel<AssignmentPromotionsViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val event by viewModel.event.observeAsState()

        // Collaborators are loaded first, then the activity for the route id.
        LaunchedEffect(Unit) {
            viewModel.onIntent(AssignmentPromotionsIntent.LoadCollaborators)
            viewModel.onIntent(AssignmentPromotionsIntent.LoadActivity(activityId))
        }

        // A NavigatePop event from the ViewModel closes this screen by popping from this entry.
        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {
                is AssignmentPromotionsEvent.NavigatePop -> navController.popBackStackFrom(backStackEntry)

                else -> {}
            }
        }

        // The cancel path sends SuccessFinished first when successFinished is set, then clears the
        // message.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                if (state.successFinished) {
                    viewModel.onIntent(AssignmentPromotionsIntent.SuccessFinished)
                }
                viewModel.onIntent(AssignmentPromotionsIntent.ClearMessageContext)
            }
        )

        // This screen has no refresh callback. The only ViewModel action is the assignment
        // confirmation.
        AssignmentPromotionScreen(
            isLoadingCollaborators = state.isLoadingCollaborators,
            collaborators = state.collaborators,
            activity = state.activity,
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onConfirmAssignmentPromotion = { idColaborador ->
                viewModel.onIntent(
                    AssignmentPromotionsIntent.AssignmentPromotionsActivity(
                        collaboratorId = idColaborador,
                    )
                )
            }
        )
    }

    // Form for requesting support on an activity. It is reached from the activity detail's
    // onRequestSupport callback.
    apoloDestination<RequestSupportFormApolo> { backStackEntry ->
        val activityId = backStackEntry.toRoute<RequestSupportFormApolo>().activityId
        val viewModel = hiltViewModel<RequestSupportViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val event by viewModel.event.observeAsState()

        // The activity is loaded so that the form can show it; the route id is kept to send with
        // the request.
        LaunchedEffect(Unit) {
            viewModel.onIntent(RequestSupportIntent.LoadActivity(activityId))
        }

        // Here the success flag is successForm. When it is set, cancel sends SuccessForm before
        // ClearMessageContext.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                if (state.successForm) {
                    viewModel.onIntent(RequestSupportIntent.SuccessForm)
                }
                viewModel.onIntent(RequestSupportIntent.ClearMessageContext)
            }
        )

        // This destination pops only through the NavigatePop event; all other events are ignored.
        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {
                is RequestSupportEvent.NavigatePop -> navController.popBackStackFrom(backStackEntry)

                else -> {}
            }
        }

        // The route id is sent again inside the request intent together with the typed observation
        // as the reason, so the request does not depend on the loaded activity in state.
        RequestSupportScreen(
            activity = state.activity,
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onConfirmRequestSupport = { observation ->
                viewModel.onIntent(
                    RequestSupportIntent.ActivityRequestSupportIntent(
                        activityId = activityId,
                        reason = observation
                    )
                )
            },
        )
    }

    // Evidence form for one sub-activity. Its two exits tell the activity detail below it which
    // way the form was left.
    apoloDestination<EvidenceFormApolo> { backStackEntry ->
        val subActivityId = backStackEntry.toRoute<EvidenceFormApolo>().subactivityId
        val viewModel = hiltViewModel<EvidenceApoloFormViewModel>()
        val event by viewModel.event.observeAsState()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The effect is keyed on the sub-activity id rather than Unit, so a different id in the
        // route would trigger a new load.
        LaunchedEffect(subActivityId) {
            viewModel.onIntent(EvidenceApoloFormIntent.LoadSubActivity(subActivityId))
        }

        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {
                is EvidenceApoloFormEvent.NavigatePop -> {
                    // On NavigatePop, the lambda given to popBackStackFrom stores the sub-activity
                    // id under finished_subactivity_id on the previous entry. This is what the
                    // detail's effect at "finished" picks up.
                    navController.popBackStackFrom(backStackEntry) { previous ->
                        previous.savedStateHandle["finished_subactivity_id"] = subActivityId
                    }
                }

                else -> {}
            }
        }

        // This destination's state names its message field contextMessage. Cancel clears it with a
        // Boolean flag instead of a separate success intent.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.contextMessage,
            onCancel = {
                if (state.contextMessage is TypeMessageContext.Information) {
                    // A second cast is needed because state is a delegated property, which Kotlin
                    // will not smart-cast after the is check.
                    val info = state.contextMessage as TypeMessageContext.Information
                    // Only an Information message whose text contains this exact phrase clears
                    // with true. Any other Information message, and every Error or Warning,
                    // reaches the false branch below.
                    if (info.customMessage.contains("Subactividad finalizada correctamente.")) {
                        viewModel.onIntent(EvidenceApoloFormIntent.ClearContextMessage(true))
                        // The early return keeps the false clear below from also being sent after
                        // the true one.
                        return@AppDialogHostBaseViewModelContext
                    }
                }

                viewModel.onIntent(EvidenceApoloFormIntent.ClearContextMessage(false))
            }
        )

        // The screen gets the ViewModel's onIntent directly, so all form actions go straight to
        // it. Only closing is handled here.
        ApoloEvidenceScreen(
            model = state.subActivity,
            onIntent = viewModel::onIntent,
            onClose = {
                navController.popBackStackFrom(backStackEntry) { previous ->
                    previous.savedStateHandle["returned_subactivity_id"] = subActivityId
                }
            },
        )

    }

    // Read-only view of the evidence for one sub-activity. It is reachable from both the detail
    // and the preview detail.
    apoloDestination<EvidenceDetailApolo> { backStackEntry ->
        val (idSubActivity, idSubActivityServer) = backStackEntry.toRoute<EvidenceDetailApolo>()
        val viewModel = hiltViewModel<EvidenceDetailApoloViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Both the local and the server id are sent to LoadEvidence in the same order as they were
        // read from the route.
        LaunchedEffect(Unit) {
            viewModel.onIntent(
                EvidenceDetailApoloIntent.LoadEvidence(
                    idSubActivity,
                    idSubActivityServer
                )
            )
        }

        // The host is used only for the loading indicator. The message is fixed to None and cancel
        // does nothing.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = TypeMessageContext.None,
            onCancel = {}
        )

        DetailEvidenceApoloScreen(
            model = state.evidence,
            onClose = {
                navController.popBackStackFrom(backStackEntry)
            }
        )
    }

    // Lets a user decide on a support request for an activity, choosing collaborators to involve.
    apoloDestination<RequestSupportDecisionApolo> { backStackEntry ->
        val activityId = backStackEntry.toRoute<RequestSupportDecisionApolo>().activityId
        val viewModel = hiltViewModel<SupportDecisionViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val event by viewModel.event.observeAsState()

        // The activity is requested on first composition; loading it also fetches the
        // collaborators.
        LaunchedEffect(Unit) {
            viewModel.onIntent(SupportDecisionIntent.LoadActivity(activityId))
        }

        // A NavigatePop event closes the decision screen by popping from this entry.
        LaunchedEffect(event) {
            when (event?.getContentIfNotHandled()) {

                is SupportDecisionEvent.NavigatePop -> navController.popBackStackFrom(backStackEntry)

                else -> {}
            }
        }

        // This state names its loading flag loading. On a successful decision, cancel sends
        // SuccessDecision before clearing the message.
        AppDialogHostBaseViewModelContext(
            isLoading = state.loading,
            messageContext = state.messageContext,
            onCancel = {
                if (state.successDecision) {
                    viewModel.onIntent(SupportDecisionIntent.SuccessDecision)
                }
                viewModel.onIntent(SupportDecisionIntent.ClearMessageContext)
            }
        )

        // The decision and the selected collaborator ids go together in one
        // ResponseSupportRequestIntent. The activity id is not repeated there.
        SupportDecisionScreen(
            activity = state.activity,
            collaborators = state.collaborators,
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onConfirmSupportRequest = { decision, idsCollaborators ->
                viewModel.onIntent(
                    SupportDecisionIntent.ResponseSupportRequestIntent(
                        supportDecision = decision,
                        ids360Collaborators = idsCollaborators,
                    )
                )
            },
        )
    }

    // Management of the user's designated substitute. The route carries no arguments.
    apoloDestination<SubstituteManagerApolo> { backStackEntry ->
        val viewModel = hiltViewModel<SubstituteManagementViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Load fetches the collaborators, then the current substitute, on first composition.
        LaunchedEffect(Unit) {
            viewModel.onIntent(SubstituteManagementIntent.Load)
        }

        // Cancel only clears the message; this destination has no success intent.
        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                viewModel.onIntent(SubstituteManagementIntent.ClearMessageContext)
            }
        )

        // Selecting a collaborator only sends DesignateSubstitute with its id. UpdateSubstitute
        // carries no id, so it works from whatever the ViewModel holds, such as
        // substituteDesignatedId.
        SubstituteScreen(
            substituteDesignatedCurrent = state.substituteDesignated,
            substituteDesignatedIdSelected = state.substituteDesignatedId,
            isUpdateSubstitute = state.isUpdateSubstitute,
            collaborators = state.collaborators,
            onSelectedSubstitute = { collaboratorTargetId ->
                viewModel.onIntent(
                    SubstituteManagementIntent.DesignateSubstitute(
                        collaboratorId = collaboratorTargetId
                    )
                )
            },
            onUpdateSubstitute = {
                viewModel.onIntent(SubstituteManagementIntent.UpdateSubstitute)
            },
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
        )
    }

    // Price-change report filtered by a date range, with no route arguments.
    apoloDestination<ReportChangePriceApolo> { backStackEntry ->
        val viewModel = hiltViewModel<ReportChangePriceViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The initial Load is a separate intent from the screen's Refresh, so each can behave
        // differently in the ViewModel.
        LaunchedEffect(Unit) {
            viewModel.onIntent(ReportChangePriceIntent.Load)
        }

        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                viewModel.onIntent(ReportChangePriceIntent.ClearMessageContext)
            }
        )

        // The whole state is passed to the screen. Picking a start or end date sends
        // UpdateStartDate or UpdateEndDate with that date.
        ReporteCambioPrecioScreen(
            state = state,
            onRefresh = {
                viewModel.onIntent(ReportChangePriceIntent.Refresh)
            },
            onDateStartSelected = { date ->
                viewModel.onIntent(ReportChangePriceIntent.UpdateStartDate(date = date))
            },
            onDateEndSelected = { date ->
                viewModel.onIntent(ReportChangePriceIntent.UpdateEndDate(date = date))
            },
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
        )
    }

    // Report of collaborators' activities. From it, the user opens a read-only preview of an
    // activity.
    apoloDestination<ReportActivitiesCollaboratorsApolo> { backStackEntry ->
        val viewModel = hiltViewModel<ReportCollaboratorsViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The reload lambda sends the same Load intent as the first load. The screen string is
        // passed to the helper as a label for this destination.
        RefreshOnSocketReconnect(
            entry = backStackEntry,
            screen = "actividades de colaboradores",
            reload = {
                viewModel.onIntent(ReportCollaboratorsIntent.Load)
            }
        )

        // This runs on every entry into composition, so returning from the preview reloads the
        // report.
        LaunchedEffect(Unit) {
            viewModel.onIntent(ReportCollaboratorsIntent.Load)
        }

        AppDialogHostBaseViewModelContext(
            isLoading = state.isLoading,
            messageContext = state.messageContext,
            onCancel = {
                viewModel.onIntent(ReportCollaboratorsIntent.ClearMessageContext)
            }
        )

        // Choosing an activity opens ActivityDetailPreviewApolo, not the editable
        // ActivityDetailApolo.
        ActividadesColaboradoresScreen(
            state = state,
            onBack = {
                navController.popBackStackFrom(backStackEntry)
            },
            onNavigate = { activityId ->
                navController.navigate(ActivityDetailPreviewApolo(activityId))
            },
        )
    }

    // Read-only detail of an activity. Compared with ActivityDetailApolo, it has no control
    // dialog, evidence form, support request or ViewModel events, so it closes only through
    // onBackClick.
    apoloDestination<ActivityDetailPreviewApolo> { backStackEntry ->
        val activityId = backStackEntry.toRoute<ActivityDetailPreviewApolo>().activityId
        val viewModel = hiltViewModel<DetailActivityPreviewApoloViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // This uses the same reconnect helper as the editable detail, with a reload that sends the
        // preview's LoadActivity for the route id.
        RefreshDetailOnReconnect(
            entry = backStackEntry,
            activityId = activityId,
            reload = {
                viewModel.onIntent(DetailActivityPreviewApoloIntent.LoadActivity(activityId))
            }
        )

        // The first load happens on each entry into composition, including after returning from an
        // evidence detail.
        LaunchedEffect(Unit) {
            viewModel.onIntent(DetailActivityPreviewApoloIntent.LoadActivity(activityId))
        }

        // The screen's paging, filter and expand callbacks map to preview intents. Opening
        // evidence navigates to the same EvidenceDetailApolo destination used by the editable
        // detail.
        ActivityDetailPreviewApoloScreen(
            activityDetail = state.activity,
            subActivities = state.subActivities,
            loadedSubActivitiesCount = state.loadedSubActivitiesCount,
            subActivitiesFilters = state.filters,
            isLoadingSubActivities = state.isLoadingSubActivities,
            onLoadMoreSubActivities = {
                viewModel.onIntent(DetailActivityPreviewApoloIntent.LoadMoreSubActivities)
            },
            onSubActivityFilterSelected = { filter ->
                viewModel.onIntent(
                    DetailActivityPreviewApoloIntent.SelectSubActivitiesFilter(filter)
                )
            },
            onBackClick = {
                navController.popBackStackFrom(backStackEntry)
            },
            onPreviewEvidence = { subActivityId, subActivityServerId ->
                navController.navigate(
                    EvidenceDetailApolo(subActivityId, subActivityServerId)
                )
            },
            onRefreshClick = {
                viewModel.onIntent(DetailActivityPreviewApoloIntent.LoadActivity(activityId))
            },
            expandedSubActivityId = state.expandedSubActivityId,
            onExpandToggle = { subActivityId ->
                viewModel.onIntent(
                    DetailActivityPreviewApoloIntent.ToggleSubActivityExpand(subActivityId)
                )
            },
        )
    }
}

/**
 * Thin wrapper over composable<T> that passes only the back stack entry to the content. T must be
 * reified so the type-safe route class reaches composable.
 */
private inline fun <reified T : Any> NavGraphBuilder.apoloDestination(
    noinline content: @Composable (NavBackStackEntry) -> Unit,
) {
    // content is captured inside the lambda passed to composable, which is why it is marked
    // noinline. The other composable parameters keep their defaults.
    composable<T> { content(it) }
}
