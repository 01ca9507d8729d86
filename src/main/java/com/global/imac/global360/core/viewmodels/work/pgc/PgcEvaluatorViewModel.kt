/*
 * Backs the PGC evaluator screen. It reloads KPI indicators and collaborator activities from the
 * POC manager at start, whenever the selected date changes, and whenever the socket flow emits. UI
 * intents either change the date, which triggers a reload through the state flow, or change the
 * collaborator filter, which re-filters the cached list locally without a request. Loads run
 * concurrently on the IO dispatcher and share a counter, so isLoading stays true until every load
 * in flight has finished.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.SingletonPgc
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.KpiIndicator
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcCollaboratorActivityFilter
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.indicators
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcEvaluatorViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<PgcEvaluatorState, Event<PgcEvaluatorEvent>>(context) {

    override val _state = MutableStateFlow(PgcEvaluatorState())
    override val state: StateFlow<PgcEvaluatorState> get() = _state

    override val _event = MutableLiveData<Event<PgcEvaluatorEvent>>()
    override val event: LiveData<Event<PgcEvaluatorEvent>>
        get() = _event

    /**
     * Source of both requests; each request is made for the date read from state at call time.
     */
    private val pocManager = LibData360Provider.providePocManager()

    /**
     * Only its actionPocFlow is used here, as a trigger to reload both lists.
     */
    private val pgcSocketActions = LibData360Provider.providePocSocketManager()

    /**
     * Unfiltered result of the last collaborator load. It is replaced on success and cleared on
     * error, so changing the filter never needs a new request.
     */
    private var allCollaboratorActivityKpiModel: List<CollaboratorActivityKpiModel> =
        emptyList()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                // A StateFlow hands its current value to a new collector, so this also runs once
                // for the initial date. collectLatest cancels the running pair of loads when a
                // newer date arrives.
                state.map { it.currentDate }
                    .distinctUntilChanged().collectLatest {
                        getKpiIndicators()
                        collaborators()
                    }
            }

            launch {
                getKpiIndicators()
            }

            launch {
                collaborators()
            }

            launch {
                // Each socket emission reloads both lists for the current date. A newer emission
                // cancels the reload still in progress.
                pgcSocketActions.actionPocFlow.collectLatest {
                    getKpiIndicators()
                    collaborators()
                }
            }
        }
    }

    fun onIntent(intent: PgcEvaluatorIntent) {
        when (intent) {
            is PgcEvaluatorIntent.ChangeCollaboratorActivityFilter -> {
                changeCollaboratorActivityFilter(intent.filter)
            }

            is PgcEvaluatorIntent.ChangeDate -> changeDate(intent.date)
        }
    }

    /**
     * On error, the list holds a single Empty indicator carrying the message instead of being
     * emptied. On success, the response is mapped with indicators().
     */
    private suspend fun getKpiIndicators() {
        emitLoading(true)
        try {
            val dateValue = state.value.currentDate
            val responseDataIndicators = pocManager.getGenericKpisBoss(dateValue)
            when (responseDataIndicators) {
                is Result.Error -> {
                    _state.update {
                        it.copy(
                            kpiIndicators = listOf(KpiIndicator.Empty((responseDataIndicators).message)),
                        )
                    }
                }

                is Result.Success -> {
                    _state.update {
                        it.copy(
                            kpiIndicators = responseDataIndicators.data.indicators()
                        )
                    }
                }
            }
        } finally {
            // This also runs when the coroutine is cancelled by collectLatest, which keeps the
            // decrement paired with the increment above.
            emitLoading(false)
        }
    }

    /**
     * On error, this clears both the cache and the visible list and sets an error message. On
     * success, it caches the raw list and shows it through the filter currently selected.
     */
    private suspend fun collaborators() {
        emitLoading(true)
        try {
            val dateValue = state.value.currentDate
            val response = pocManager.getKpisCollaboratorActivities(dateValue)
            when (response) {
                is Result.Error -> {
                    allCollaboratorActivityKpiModel = emptyList()
                    _state.update {
                        it.copy(
                            collaborators = emptyList(),
                            typeMessageContext = TypeMessageContext.Error(response.message)
                        )
                    }
                }

                is Result.Success -> {
                    allCollaboratorActivityKpiModel = response.data

                    _state.update {
                        // The filter is read when the response arrives, so a filter chosen during
                        // the request is still applied.
                        it.copy(
                            collaborators = applyCollaboratorFilter(
                                response.data,
                                _state.value.collaboratorActivityFilter
                            )
                        )
                    }
                }
            }
        } finally {
            emitLoading(false)
        }
    }

    /**
     * Filters the cached list from the last load; a failed load leaves it empty. Until that load
     * completes, the cache is empty and every filter shows nothing.
     */
    private fun changeCollaboratorActivityFilter(filter: PgcCollaboratorActivityFilter) {
        _state.update {
            it.copy(
                collaboratorActivityFilter = filter,
                collaborators = applyCollaboratorFilter(allCollaboratorActivityKpiModel, filter)
            )
        }
    }

    private fun changeDate(date: Date) {
        // Updating currentDate wakes the date collector in init, which reloads both lists. A date
        // equal to the current one produces an equal state, so the StateFlow does not emit and no
        // reload happens.
        SingletonPgc.date = date
        _state.update { it.copy(currentDate = date) }
    }

    /**
     * Number of loads in progress across IO threads. It is only changed inside emitLoading's
     * synchronized block.
     */
    private var activeLoads = 0

    private fun emitLoading(loading: Boolean) {
        synchronized(this) {
            // Example: both loads start, so the count goes 0 → 2. The indicators load ends, giving
            // 1, and isLoading is still true. The collaborators load ends, giving 0, and isLoading
            // becomes false.
            activeLoads += if (loading) 1 else -1
            _state.update { it.copy(isLoading = activeLoads > 0) }
        }
    }


    /**
     * Except for ALL, which returns the list unchanged, this keeps collaborators with at least one
     * activity type whose id matches the filter. For example, a collaborator with ids [2, 4]
     * passes STOCKING and EXPIRATIONS but not SHELF_CLEANING. One with no activity types appears
     * only under ALL.
     */
    private fun applyCollaboratorFilter(
        list: List<CollaboratorActivityKpiModel>,
        filter: PgcCollaboratorActivityFilter
    ): List<CollaboratorActivityKpiModel> =
        when (filter) {

            PgcCollaboratorActivityFilter.ALL -> list

            // ---------------- Limpieza de Anaqueles ----------------
            PgcCollaboratorActivityFilter.SHELF_CLEANING -> {
                list.filter { collaboratorActivity ->
                    collaboratorActivity.activityTypes.any { activityType ->
                        activityType.activityTypeId == 1
                    }
                }
            }

            // ---------------- Surtido ----------------
            PgcCollaboratorActivityFilter.STOCKING -> {
                list.filter { collaboratorActivity ->
                    collaboratorActivity.activityTypes.any { activityType ->
                        activityType.activityTypeId == 2
                    }
                }
            }

            // ---------------- Cambio precio ----------------
            PgcCollaboratorActivityFilter.PRICE_CHANGE -> {
                list.filter { collaboratorActivity ->
                    collaboratorActivity.activityTypes.any { activityType ->
                        activityType.activityTypeId == 3
                    }
                }
            }

            // ---------------- Caducidades ----------------
            PgcCollaboratorActivityFilter.EXPIRATIONS -> {
                list.filter { collaboratorActivity ->
                    collaboratorActivity.activityTypes.any { activityType ->
                        activityType.activityTypeId == 4
                    }
                }
            }
        }
}
