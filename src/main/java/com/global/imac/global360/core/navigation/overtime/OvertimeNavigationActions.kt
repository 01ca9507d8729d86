package com.global.imac.global360.core.navigation.overtime

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeEvent
import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeIntent
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel
import com.global.imac.global360.core.viewmodels.work.overtime.RequestsModuleState

import java.time.LocalDate

/**
 * Pops the overtime screen once per Close event, when the state allows closing. A null event (the
 * LiveData has not emitted yet) does nothing.
 */
internal suspend fun handleOvertimeEvent(
    navController: NavHostController,
    overtimeEvent: Event<OverTimeEvent>?,
    overtimeState: RequestsModuleState
) {
    if (overtimeEvent == null) return
    // Peeks first, so only a Close event is taken and any other event is left as it is.
    when (overtimeEvent.peekContent()) {
        OverTimeEvent.Close -> {
            // The Close is taken before canClose is checked, so a refused Close is not retried.
            if (overtimeEvent.getContentIfNotHandled() == null) return
            if (overtimeState.canClose) navController.popBackStack()
        }
    }
}

/**
 * Loads the catalogs a request form needs. Only the support-day form asks for branches; the
 * work-break and overtime forms send Initial(false), as their retry buttons do.
 */
internal suspend fun loadOvertime(overtimeViewModel: OvertimeViewModel, branches: Boolean = false) {
    overtimeViewModel.onIntent(OverTimeIntent.Initial(branches))
}

/**
 * Loads the request history for the week held in currentWeek.
 */
internal suspend fun loadCurrentWeek(
    overTimeViewModel: OvertimeViewModel,
    currentWeek: MutableState<Pair<LocalDate, LocalDate>>
) {
    overTimeViewModel.onIntent(
        OverTimeIntent.LoadHistoricalData(
            currentWeek.value.first,
            currentWeek.value.second
        )
    )
}

/**
 * Back from an overtime form: pops its entry, whatever its state.
 */
internal fun NavController.onBack() {
    popBackStack()
}
