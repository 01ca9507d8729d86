/*
 * Holds the collaborators-report state and fills it from two coroutines that load() starts. One is
 * a long-lived collector of the manager's subordinate-activities flow, which recomputes the status
 * counts and type groups on each emission. The other is a one-shot sync call that only reports
 * errors and clears isLoading. A new collector starts only when none is active, and a new sync is
 * skipped while one is running. Errors from either go to messageContext until a
 * ClearMessageContext intent resets it to None.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.common.Result

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ReportCollaboratorsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<ReportCollaboratorsViewState, Event<Any>>(context) {

    /**
     * Taken from LibData360Provider rather than the constructor, so Hilt does not supply it.
     */
    private val activitiesApoloManager: ActivitiesApoloManager =
        LibData360Provider.provideActivitiesApoloManager()

    override val _state = MutableStateFlow(ReportCollaboratorsViewState())
    override val state: StateFlow<ReportCollaboratorsViewState> = _state.asStateFlow()

    override val _event = MutableLiveData<Event<Any>>()
    override val event: LiveData<Event<Any>> = _event
    /**
     * The collector of the observed flow; it is kept so that repeated loads do not stack extra
     * collectors.
     */
    private var observeActivitiesJob: Job? = null
    /**
     * The latest sync coroutine; load() checks it so that only one sync is in flight.
     */
    private var syncJob: Job? = null

    fun onIntent(intent: ReportCollaboratorsIntent) {
        when (intent) {
            ReportCollaboratorsIntent.Load -> load()
            ReportCollaboratorsIntent.ClearMessageContext -> {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.None)
                }
            }
        }
    }

    /**
     * load() drops the request while a sync is active, so this waits first to make sure the reload
     * really runs; the loop re-checks because syncJob may be replaced by another launch during the
     * join.
     */
    suspend fun reloadAfterSocketReconnect() {
        // Wait for any running sync to finish before starting a new load
        while (syncJob?.isActive == true) {
            syncJob?.join()
        }
        load()
    }

    private fun load() {
        // A Load that arrives during a sync is ignored, not queued.
        if (syncJob?.isActive == true) return

        _state.update { it.copy(isLoading = true) }

        // A collector that ended, through an error or because the flow completed, is replaced
        // here; a live one is reused.
        if (observeActivitiesJob?.isActive != true) {
            observeActivitiesJob = viewModelScope.launch {
                try {
                    activitiesApoloManager.observeSubordinatesActivities().collect { activities ->
                        Timber.d("ReportCollaboratorsViewModel: observeSubordinatesActivities: ${activities.size} activities")

                        _state.update {
                            it.copy(
                                pendingCount = activities.count {
                                    it.status == ActivityStatusApoloCatalog.Pending
                                },
                                inProgressCount = activities.count {
                                    it.status == ActivityStatusApoloCatalog.Started ||
                                            it.status == ActivityStatusApoloCatalog.Paused ||
                                            it.status == ActivityStatusApoloCatalog.Resumed
                                },
                                completedCount = activities.count {
                                    it.status == ActivityStatusApoloCatalog.Completed
                                },
                                groupedByType = activities.toGroupedByTypeUi()
                            )
                        }
                    }
                } catch (exception: CancellationException) {
                    // Rethrown so that cancellation of viewModelScope ends the coroutine instead
                    // of showing an error.
                    throw exception
                } catch (exception: Exception) {
                    // Collection stops after this, so no further updates arrive until the next
                    // load() starts a new collector.
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Error(
                                exception.message ?: "No fue posible observar actividades de colaboradores."
                            )
                        )
                    }
                }
            }
        }

        // Each accepted load replaces the reference with a new sync job.
        syncJob = viewModelScope.launch {
            try {
                // Success changes no state here; the counts on screen come only from the
                // collector's emissions.
                when (val result = activitiesApoloManager.syncSubordinatesActivities()) {
                    is Result.Error -> {
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }
                    }
                    is Result.Success -> Unit
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // Sets isLoading to false together with the error; the finally block clears it
                // again anyway.
                _state.update {
                    it.copy(
                        isLoading = false,
                        messageContext = TypeMessageContext.Error(
                            exception.message ?: "No fue posible cargar actividades de colaboradores."
                        )
                    )
                }
            } finally {
                // Runs on success, error and cancellation, so the spinner is cleared in every
                // case.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }
}
