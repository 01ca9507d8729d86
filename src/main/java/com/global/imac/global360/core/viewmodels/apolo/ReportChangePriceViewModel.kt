/*
 * Runs the price-change metrics report screen. The UI sends intents to onIntent: date intents only
 * edit the range held in the state flow, and Load or Refresh start loadMetrics. loadMetrics checks
 * permission, builds a filter from the current dates, asks the repository for metrics and turns
 * the branch, department and collaborator groups into UI rows. All results, warnings and errors go
 * into the single state flow, so a new date range shows up only after the next Load or Refresh.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.extensions.toDate
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.apolo.PriceChangeMetricsFilterApolo
import com.global.imac.libdata360.domain.models.common.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportChangePriceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<ReportChangePriceViewState, Event<Any>>(context) {

    /**
     * Taken from the provider once for each view model; both the permission check and the metrics
     * fetch go through this one instance.
     */
    private val changePriceRepository = LibData360Provider.providePriceChangesApoloManager()
    override val _state = MutableStateFlow(ReportChangePriceViewState())
    override val _event = MutableLiveData<Event<Any>>()
    override val state: StateFlow<ReportChangePriceViewState> = _state.asStateFlow()
    override val event: LiveData<Event<Any>> = _event

    /**
     * Load and Refresh do the same thing, and the two date intents never start a load by
     * themselves.
     */
    fun onIntent(intent: ReportChangePriceIntent) {
        when (intent) {
            ReportChangePriceIntent.Load,
            ReportChangePriceIntent.Refresh -> loadMetrics()

            is ReportChangePriceIntent.UpdateStartDate -> updateStartDate(intent.date)

            is ReportChangePriceIntent.UpdateEndDate -> updateEndDate(intent.date)

            // Only this intent sets messageContext back to None, so a warning or error stays in
            // state until the UI sends it.
            ReportChangePriceIntent.ClearMessageContext -> _state.update {
                it.copy(messageContext = TypeMessageContext.None)
            }
        }
    }

    /**
     * Keeps start on or before end by moving end forward, e.g. start set to the 10th while end is
     * the 5th gives a range from the 10th to the 10th.
     */
    private fun updateStartDate(date: LocalDate) {
        _state.update {
            it.copy(
                dateStart = date,
                dateEnd = if (date.isAfter(it.dateEnd)) date else it.dateEnd,
            )
        }
    }

    /**
     * Mirrors updateStartDate: an end before the current start pulls the start back to the same
     * day.
     */
    private fun updateEndDate(date: LocalDate) {
        _state.update {
            it.copy(
                dateStart = if (date.isBefore(it.dateStart)) date else it.dateStart,
                dateEnd = date,
            )
        }
    }

    private fun loadMetrics() {
        viewModelScope.launch {
            // Set before the permission check so loading also covers that call; the finally block
            // clears it on every path.
            _state.update { it.copy(isLoading = true) }

            // Repository exceptions are not caught here; the finally block still resets isLoading
            // before they propagate.
            try {
                // When permission is denied, only a warning is set and any metrics already shown
                // stay in state.
                if (!changePriceRepository.canSeeMetrics()) {
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Warning(
                                "No tienes permisos para consultar métricas.",
                            ),
                        )
                    }
                    // Leaves the coroutine early, but the finally block still runs.
                    return@launch
                }

                // The dates are read after the permission check, so this request uses the range
                // held in state at that moment.
                val current = _state.value
                val filter = PriceChangeMetricsFilterApolo(
                    dateStart = current.dateStart.toDate(),
                    dateEnd = current.dateEnd.toDate(),
                )

                when (val result = changePriceRepository.getMetrics(filter)) {
                    is Result.Success -> {
                        val metrics = result.data
                        // Supplies the summary figures, which are kept apart from the per-group
                        // lists below.
                        val total = metrics.getTotal()

                        // sortedByDescending is stable, so groups with equal compliance keep the
                        // order the repository gave.
                        val branches = metrics.branches
                            .map { group ->
                                group.values.toMetricGroupUi(
                                    title = group.branch,
                                    subtitle = "Sucursal: ${group.branchId}",
                                )
                            }
                            .sortedByDescending { it.compliancePercentage }

                        // For departments, the branch name is used as the subtitle.
                        val departments = metrics.departments
                            .map { group ->
                                group.values.toMetricGroupUi(
                                    title = group.department,
                                    subtitle = group.branch,
                                )
                            }
                            .sortedByDescending { it.compliancePercentage }

                        val collaborators = metrics.collaborators
                            .map { group ->
                                group.values.toMetricGroupUi(
                                    title = group.fullName,
                                    subtitle = "Nómina: ${group.payrollNumber}",
                                )
                            }
                            .sortedByDescending { it.compliancePercentage }

                        // The counts use the raw list sizes, which match the UI lists because map
                        // drops no item; a success does not clear an earlier message.
                        _state.update {
                            it.copy(
                                activitiesCount = total.activities,
                                priceChangesCount = total.priceChanges,
                                requiredValidationsCount = total.requiredValidations,
                                approvedValidationsCount = total.correctValidations,
                                rejectedValidationsCount = total.incorrectValidations,
                                compliancePercentage = total.compliancePercentage,
                                branchesCount = metrics.branches.size,
                                departmentsCount = metrics.departments.size,
                                collaboratorsCount = metrics.collaborators.size,
                                branchesMetrics = branches,
                                departmentsMetrics = departments,
                                collaboratorsMetrics = collaborators,
                            )
                        }
                    }

                    is Result.Error -> {
                        // On error, only the message changes and the previous metrics stay on
                        // screen.
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(result.message),
                            )
                        }
                    }
                }
            } finally {
                // Runs after success, error, early return or an exception, so loading never stays
                // set.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }
}
