/*
 * Registers a nested navigation graph for overtime requests. It starts on the day-support form and
 * adds three sibling destinations: worked rest, overtime hours and request history. Each
 * destination gets its own OvertimeViewModel, reads its state flow as uiState and sends every user
 * action to onIntent as an OverTimeIntent, so the screens only receive data and error flags. The
 * three request destinations also watch the event LiveData and pass each new value to
 * handleOvertimeEvent. Each destination starts loading in a LaunchedEffect keyed on Unit, which
 * runs once per entry into composition and not on every recomposition.
 */
package com.global.imac.global360.core.navigation.overtime

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeIntent
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.screens.work.overtime.RequestDaySupportScreen
import com.global.imac.global360.ui.screens.work.overtime.RequestHistoryScreen
import com.global.imac.global360.ui.screens.work.overtime.RequestOvertimeHoursScreen
import com.global.imac.global360.ui.screens.work.overtime.RequestWorkedRestScreen
import com.global.imac.libdata360.core.extensions.toYearMonthDayString

/**
 * The navController is captured by every destination, both for back navigation and for
 * handleOvertimeEvent.
 */
fun NavGraphBuilder.navOvertime(
    navController: NavHostController
){
    // Destinations are typed route classes, and entering Overtime lands on OvertimeSupportDay.
    navigation<Overtime>(
        startDestination = OvertimeSupportDay
    ) {
        composable<OvertimeSupportDay>{
            // hiltViewModel inside a composable destination is scoped to that back stack entry, so
            // each of the four screens works on a separate OvertimeViewModel instance and their
            // states are not shared.
            val viewmodel = hiltViewModel<OvertimeViewModel>()
            val uiState by viewmodel.state.collectAsState()

            // observeAsState starts from the LiveData's current value, which is null until an
            // event is set, and handleOvertimeEvent receives that value as it is.
            val event by viewmodel.event.observeAsState()
            // Keyed on Unit, so the first load runs once when this destination enters composition;
            // this is the only call that passes branches = true.
            LaunchedEffect(Unit) {
                loadOvertime(viewmodel, branches = true)
            }
            // This effect restarts only when event changes to an unequal value, so posting an
            // equal event twice in a row does not run it again. uiState is read when the effect
            // starts, so the handler sees the state as it stood when the event arrived.
            LaunchedEffect(event) {
                handleOvertimeEvent(navController, event, uiState)
            }
            // Shows the loading indicator and any message held in uiState. Cancelling the dialog
            // sends ClearMessageContext to the view model.
            AppDialogHostBaseViewModelContext(
                isLoading = uiState.isLoading,
                messageContext = uiState.messageContext, onCancel = {
                    viewmodel.onIntent(OverTimeIntent.ClearMessageContext)
                }

            )
            // The submit callback turns the selected objects into plain values for
            // RequestDaySupport: the applicant's id360, the reason id, the branch id taken from
            // the schedule argument, both dates formatted by toYearMonthDayString, and the comment
            // as otherReason. Refresh sends Initial(true), which matches the branches flag of the
            // first load.
            RequestDaySupportScreen(
                hasErrorLoadApplicants = uiState.hasErrorLoadApplicants,
                applicants = uiState.applicants,
                hasErrorLoadReasons= uiState.hasErrorLoadReasons,
                reasons = uiState.reasons,
                hasErrorLoadBranches = uiState.hasErrorLoadBranches,
                branches = uiState.branches,
                onRequestSubmit = { reason,schedule, applicants, ini, end, comment ->
                    viewmodel.onIntent(
                        OverTimeIntent.RequestDaySupport(
                            collaboratorId360 = applicants.id360,
                            startDate = ini.toYearMonthDayString(),
                            endDate = end.toYearMonthDayString(),
                            reasonId = reason.id,
                            branchId = schedule.idBranch,
                            otherReason = comment
                        )
                    )
                },
                onBackClick = {
                    navController.onBack()
                },
                onRefreshClick = {
                    viewmodel.onIntent(OverTimeIntent.Initial(true))

                }
            )
        }
        // Worked-rest destination: its first load leaves out the branches argument, and its
        // refresh sends Initial(false).
        composable<OvertimeWorkBreak>{
            val viewmodel = hiltViewModel<OvertimeViewModel>()
            val uiState by viewmodel.state.collectAsState()

            val event by viewmodel.event.observeAsState()
            LaunchedEffect(Unit) {
                loadOvertime(viewmodel)
            }
            LaunchedEffect(event) {
                handleOvertimeEvent(navController, event, uiState)
            }
            AppDialogHostBaseViewModelContext(
                isLoading = uiState.isLoading,
                messageContext = uiState.messageContext, onCancel = {
                    viewmodel.onIntent(OverTimeIntent.ClearMessageContext)
                }

            )
            // Picking an applicant or date asks for that applicant's schedules, and the screen
            // shows whatever uiState.schedules holds. The chosen applicant, reason, comment and
            // schedule objects go into RequestWorkBreak without conversion.
            RequestWorkedRestScreen(
                hasErrorLoadApplicants = uiState.hasErrorLoadApplicants,
                applicants = uiState.applicants,
                hasErrorLoadReasons= uiState.hasErrorLoadReasons,
                reasons = uiState.reasons,
                hasErrorLoadSchedules = uiState.hasErrorLoadSchedules,
                schedules = uiState.schedules,
                onScheduleOrDateSelected = { applicant , date->
                    viewmodel.onIntent(
                        OverTimeIntent.GetSchedulesFromApplicant(applicant,date)
                    )
                },
                onBackClick = {
                    navController.onBack()
                },
                onRefreshClick = {
                    viewmodel.onIntent(OverTimeIntent.Initial(false))
                },
                onRequestWorkBreak = {
                        applicants, reason, comment, schedule ->
                    viewmodel.onIntent(
                        OverTimeIntent.RequestWorkBreak(
                            applicant = applicants,
                            reason = reason,
                            otherReason = comment,
                            schedule = schedule
                        )
                    )
                }
            )
        }
        // Overtime-hours destination, wired like the worked-rest one but with an extra lookup of
        // overtime states.
        composable<OvertimeRequest>{
            val viewmodel = hiltViewModel<OvertimeViewModel>()
            val uiState by viewmodel.state.collectAsState()

            val event by viewmodel.event.observeAsState()
            LaunchedEffect(Unit) {
                loadOvertime(viewmodel)
            }
            LaunchedEffect(event) {
                handleOvertimeEvent(navController, event, uiState)
            }
            AppDialogHostBaseViewModelContext(
                isLoading = uiState.isLoading,
                messageContext = uiState.messageContext, onCancel = {
                    viewmodel.onIntent(OverTimeIntent.ClearMessageContext)
                }

            )
            // Two lookups feed this screen. Choosing an applicant and date requests schedules,
            // which are read from uiState.schedules. Choosing an applicant and schedule requests
            // overtime states, which are read from uiState.overtimeState. The state argument of
            // onRequestClick is sent as hoursAmount in RequestOvertime.
            RequestOvertimeHoursScreen(
                enableError = uiState.hasErrorLoadApplicants,
                applicants = uiState.applicants,
                enableErrorReason= uiState.hasErrorLoadReasons,
                reasons = uiState.reasons,
                enableErrorSchedules = uiState.hasErrorLoadSchedules,
                schedules = uiState.schedules,
                overtimeStates = uiState.overtimeState,
                onSearchOvertimeStates = { applicant, schedule ->
                    viewmodel.onIntent(
                        OverTimeIntent.GetOvertimeState(applicant,schedule)
                    )
                },
                onSearchSchedulesFromApplicant = { applicant , date->
                    viewmodel.onIntent(
                        OverTimeIntent.GetSchedulesFromApplicant(applicant,date)
                    )
                },
                onRequestClick = {
                    applicants, reason, comment, schedule,  state , date->
                    viewmodel.onIntent(
                        OverTimeIntent.RequestOvertime(
                            applicant = applicants,
                            reason=reason,
                            otherReason=comment,
                            hoursAmount = state,
                            schedule = schedule,
                            date = date
                        )
                    )
                },
                onBackClick = {
                    navController.onBack()
                },
                onRetryClick = {
                    viewmodel.onIntent(OverTimeIntent.Initial(false))

                }
            )
        }
        // The history destination does not observe the event LiveData, and its back action calls
        // popBackStack directly instead of onBack.
        composable<OverTimeHistorical>{
            val viewmodel = hiltViewModel<OvertimeViewModel>()
            val uiState by viewmodel.state.collectAsState()

            // currentWeekRange is evaluated once and kept across recompositions. Its first and
            // second values seed the start and end pickers.
            val weekRange = remember { mutableStateOf(currentWeekRange()) }
            // startDate and endDate are separate states copied from weekRange, so editing a picker
            // changes only them and leaves weekRange untouched.
            var startDate = remember { mutableStateOf(weekRange.value.first) }
            var endDate = remember { mutableStateOf(weekRange.value.second) }
            // loadCurrentWeek receives the weekRange state itself, not the picker dates, for the
            // first load.
            LaunchedEffect(Unit) {
                loadCurrentWeek(viewmodel, weekRange)
            }
            AppDialogHostBaseViewModelContext(
                isLoading = uiState.isLoading,
                messageContext = uiState.messageContext, onCancel = {
                    viewmodel.onIntent(OverTimeIntent.ClearMessageContext)
                }

            )
            // Changing a date only updates local state, and nothing reloads at that point.
            // Pressing the request button sends LoadHistoricalData with the dates selected at that
            // moment.
            RequestHistoryScreen(
                startDate = startDate.value,
                endDate = endDate.value,
                requestType = uiState.overTimeRequestType,
                onStartDateChange = { startDate.value = it },
                onEndDateChange = { endDate.value = it },
                onBackClick = { navController.popBackStack() },
                onRequestClick = { viewmodel.onIntent(OverTimeIntent.LoadHistoricalData(startDate.value,endDate.value)) }
            )
        }

    }

}
