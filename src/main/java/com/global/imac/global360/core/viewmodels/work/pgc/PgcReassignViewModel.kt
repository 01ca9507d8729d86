/*
 * Drives a screen that assigns or reassigns a work activity to a collaborator and keeps a live
 * collaborator list in one state flow. On creation it starts collecting collaborators from the
 * manager. The screen sends intents to onIntent, which launches each one in viewModelScope. Assign
 * and reassign await the manager's result, then update loading and message state, and on success
 * post a SuccessActivity event.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusActivity
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcReassignViewModel @Inject constructor(
    @ApplicationContext context: Context
) : BaseViewModelContext<PgcReassignViewState, Event<PgcReassignViewEvent>>(context) {
    /**
     * Only this class writes to the mutable holders; the read-only overrides below let the screen
     * observe state as a StateFlow and events as LiveData.
     */
    override val _state = MutableStateFlow(PgcReassignViewState())
    override val _event = MutableLiveData<Event<PgcReassignViewEvent>>()
    override val state: StateFlow<PgcReassignViewState> = _state
    override val event: LiveData<Event<PgcReassignViewEvent>> = _event

    /**
     * The manager comes from the provider rather than the constructor and serves both the
     * collaborator stream and the status changes.
     */
    private val pocManager = LibData360Provider.providePocManager()

    init {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // The collector runs in its own child coroutine, so the outer block is not held by the
            // collection and goes straight on to the next line.
            launch { observerCollaborators() }
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onIntent(intent: PgcReassignIntent) {
        // Each intent gets its own coroutine, so two quick taps can run two status changes at
        // once.
        viewModelScope.launch {
            when (intent) {
                is PgcReassignIntent.ReassignActivity -> {
                    reassignActivity(intent.activityId, intent.newAssigneeId)
                }
                PgcReassignIntent.ClearMessageContext -> {
                    // Resetting to None lets the screen dismiss a message so it is not shown again
                    // from the retained state.
                    _state.update {
                        it.copy(
                            typeMessageContext = TypeMessageContext.None
                        )
                    }
                }

                is PgcReassignIntent.AssignActivity -> {
                    assignActivity(intent.activityId, intent.assigneeId)
                }
            }
        }
    }

    private suspend fun observerCollaborators() {
        pocManager
            .observerCollaborators(true)
            .distinctUntilChanged()
            .collectLatest { collaborators ->
                _state.update { it.copy(collaborators = collaborators) }
            }
    }

    /**
     * Sets loading and asks the manager for a Reassigning change. An error wraps the manager's
     * message in an Error context. A success posts the event and shows an information message.
     * Loading is cleared in both branches.
     */
    private suspend fun reassignActivity(activityId: Long, newId360: Long) {
        _state.update { it.copy(isLoading = true) }
        val pocActivity = ChangeStatusActivity.Reassigning(activityId, newId360)
        val result = pocManager.changeStatusActivity(pocActivity)
        when (result) {
            is ChangeStatusActivityUseCase.Result.Error -> {
                Timber.e("Error reassigning activity: $activityId, newId360: $newId360")
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Error(
                            "Error al reasignar la actividad: ${result.message}"
                        )
                    )
                }
            }
            is ChangeStatusActivityUseCase.Result.Success -> {
                Timber.d("Activity reassigned successfully: $activityId to newId360: $newId360")
                // postValue hands the value to the main thread, and if several are posted before
                // it runs, only the latest is delivered.
                _event.postValue(Event(PgcReassignViewEvent.SuccessActivity))
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Information(
                            "Se reasigno la tarea correctamente"
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same steps as reassignActivity with an Assign change, but on success only
     * loading is cleared, so any earlier typeMessageContext stays as it was.
     */
    private suspend fun assignActivity(activityId: Long, newId360: Long) {
        _state.update { it.copy(isLoading = true) }
        val pocActivity = ChangeStatusActivity.Assign(activityId, newId360)
        val result = pocManager.changeStatusActivity(pocActivity)
        when (result) {
            is ChangeStatusActivityUseCase.Result.Error -> {
                Timber.e("Error reassigning activity: $activityId, newId360: $newId360")
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Error(
                            "Error al asignar la actividad: ${result.message}"
                        )
                    )
                }
            }
            is ChangeStatusActivityUseCase.Result.Success -> {
                Timber.d("Activity reassigned successfully: $activityId to newId360: $newId360")
                _event.postValue(Event(PgcReassignViewEvent.SuccessActivity))
                _state.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }
}
