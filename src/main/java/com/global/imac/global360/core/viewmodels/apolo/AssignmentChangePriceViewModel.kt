/*
 * Drives a screen that assigns a collaborator to an activity through the price-change Apolo
 * manager. The UI sends intents to onIntent, which either changes state at once or starts a
 * coroutine in viewModelScope that calls a manager and folds the outcome into one immutable state
 * with MutableStateFlow.update. LoadActivity should come first, because the collaborator fetch and
 * the assignment both read the activity id from the current state. Errors and success reach the UI
 * through messageContext, and popping the screen is posted as an Event on LiveData. The load and
 * the assignment share isLoading; only the collaborator fetch uses isLoadingCollaborators.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt builds it with the application context, which is passed on to BaseViewModelContext, while
 * both managers come from LibData360Provider rather than from injection.
 */
@HiltViewModel
class AssignmentChangePriceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<
    AssignmentChangePriceViewState,
    Event<AssignmentChangePriceEvent>,
    >(context) {

    /**
     * Used only to observe the activity; syncing, collaborator lookup and assignment all go
     * through the price-change manager.
     */
    private val repositoryApolo = LibData360Provider.provideActivitiesApoloManager()
    private val priceChangeApoloManager = LibData360Provider.providePriceChangesApoloManager()

    /**
     * Every write below copies the current value, so fields that a change does not name keep their
     * values.
     */
    override val _state = MutableStateFlow(AssignmentChangePriceViewState())
    /**
     * Written with postValue, so events can be sent from any thread.
     */
    override val _event = MutableLiveData<Event<AssignmentChangePriceEvent>>()
    /**
     * Holds the collector from the latest loadActivity so that a reload replaces it instead of
     * adding a second one.
     */
    private var observeActivityJob: Job? = null

    override val state: StateFlow<AssignmentChangePriceViewState> = _state.asStateFlow()
    override val event: LiveData<Event<AssignmentChangePriceEvent>> = _event

    /**
     * Returns at once for every intent, because each branch either updates state synchronously or
     * starts its own coroutine.
     */
    fun onIntent(intent: AssignmentChangePriceIntent) {
        when (intent) {
            is AssignmentChangePriceIntent.LoadActivity -> loadActivity(intent.activityId)
            is AssignmentChangePriceIntent.LoadCollaborators -> fetchCollaboratorsSummary()
            is AssignmentChangePriceIntent.AssignmentChangePriceActivity -> assignmentChangePriceActivity(intent.collaboratorId)
            is AssignmentChangePriceIntent.ClearMessageContext -> {
                // Resetting to None removes the message from state once the UI has handled it, so
                // it does not stay in the current state.
                _state.update { it.copy(messageContext = TypeMessageContext.None) }
            }

            is AssignmentChangePriceIntent.SuccessFinished -> {
                // successFinished in state marks completion, and leaving the screen is a separate
                // event posted here.
                _event.postValue(Event(AssignmentChangePriceEvent.NavigatePop))
            }
        }
    }

    private fun loadActivity(activityId: Long) {
        // Each LoadActivity intent starts a new observer that runs until viewModelScope is
        // cancelled; the one started by the previous intent is cancelled first.
        viewModelScope.launch {
            // Cleared again by the finally block after syncActivityDetail returns or throws.
            _state.update { it.copy(isLoading = true) }
            try {
                // Keeps the state's activity in sync with the local repository while the detail is synced
                observeActivityJob?.cancel()
                // A child of the outer coroutine, so this launch returns at once and the sync
                // below runs while the collector is already writing each emitted model into state.
                observeActivityJob = launch {
                    repositoryApolo.observeActivity(activityId).collect { model ->
                        _state.update { it.copy(activity = model) }
                    }
                }
                // Exceptions from the sync land in the catch below. An exception inside the child
                // collector does not reach that catch, because it fails the child job instead.
                priceChangeApoloManager.syncActivityDetail(activityId)
            } catch (e: Exception) {
                // Sets the error on the current value; finally then sets isLoading to false a
                // second time, which changes nothing.
                _state.value = _state.value.copy(
                    isLoading = false,
                    messageContext = TypeMessageContext.Error(e.message ?: "Error loading activity")
                )
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun fetchCollaboratorsSummary() {
        viewModelScope.launch {
            _state.update { it.copy(isLoadingCollaborators = true) }
            try {
                // With no activity loaded yet, id 0 is sent. For example, a LoadCollaborators
                // intent before LoadActivity calls getCollaborators(0L), because this fetch does
                // not wait for the load.
                when (val result = priceChangeApoloManager.getCollaborators(_state.value.activity?.id ?: 0L)) {
                    is Result.Success -> {
                        _state.update { it.copy(
                            isLoadingCollaborators = false,
                            collaborators = result.data
                        )}
                    }
                    is Result.Error -> {
                        _state.update { it.copy(
                            isLoadingCollaborators = false,
                            messageContext = TypeMessageContext.Error(result.message)
                        )}
                    }
                }
            } catch (e: Exception) {
                // Unexpected exceptions are reported and shown with a fixed message, whereas
                // Result.Error shows the message that the manager returns.
                reportException(e)
                _state.update {
                    it.copy(
                        isLoadingCollaborators = false,
                        messageContext = TypeMessageContext.Error("Error al cargar los colaboradores.")
                    )
                }
            } finally {
                // Runs on every path, including cancellation, so the flag is cleared even if the
                // coroutine is cancelled.
                _state.update { it.copy(isLoadingCollaborators = false) }
            }
        }
    }

    private fun assignmentChangePriceActivity(collaboratorId: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                // Without a loaded activity, no call is made and an error message is shown
                // instead.
                if (_state.value.activity != null) {
                    // assign has three outcomes. Only Denied needs translating, because its reason
                    // is a type and not a text.
                    when (val result = priceChangeApoloManager.assign(_state.value.activity!!.id, collaboratorId)) {
                        is ActivityControlApoloResult.Denied -> {
                            _state.update {
                                it.copy(
                                    messageContext = TypeMessageContext.Error(activityControlDeniedReasonMessage(result.reason))
                                )
                            }
                        }
                        is ActivityControlApoloResult.Error -> {
                            _state.update {
                                it.copy(messageContext = TypeMessageContext.Error(result.message))
                            }
                        }
                        is ActivityControlApoloResult.Success -> {
                            // Only success sets successFinished; Denied and Error leave it
                            // unchanged, so the screen stays open for another attempt.
                            _state.update {
                                it.copy(
                                    successFinished = true,
                                    messageContext = TypeMessageContext.Information("Actividad finalizada correctamente.")
                                )
                            }
                        }
                    }
                } else {
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Error("No se puede asignar colaborador, actividad no cargada.")
                        )
                    }
                }
            } catch (e: Exception) {
                reportException(e)
                _state.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error("Error al asignar el colaborador.")
                    )
                }
            } finally {
                // Clears the spinner on success, denial, error and exception alike.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Used as an expression without else, so the compiler requires a case for every reason. Object
     * reasons map to fixed texts, and data reasons embed their fields; for example,
     * MissingEvidences with required 3 and uploaded 1 gives "... evidencias esperadas: 3,
     * evidencias actuales: 1".
     */
    private fun activityControlDeniedReasonMessage(reason: ActivityApoloDeniedReason): String {
        return when (reason) {
            ActivityApoloDeniedReason.ActivityNotManaged -> "La actividad no está gestionada por el usuario."
            ActivityApoloDeniedReason.DetailNotSynced -> "El detalle de la actividad no está sincronizado."
            is ActivityApoloDeniedReason.FlagDisabled -> "La actividad tiene una bandera deshabilitada: ${reason.flag}"
            is ActivityApoloDeniedReason.InvalidActivityStatus -> "La actividad tiene un estado inválido. estado actual: ${reason.current}, estado esperado: ${reason.expected}"
            is ActivityApoloDeniedReason.InvalidSubactivityStatus -> "La subactividad tiene un estado inválido. estado actual: ${reason.current}, estado esperado: ${reason.expected}"
            is ActivityApoloDeniedReason.MissingEvidences -> "La actividad tiene evidencias faltantes. evidencias esperadas: ${reason.required}, evidencias actuales: ${reason.uploaded}"
            is ActivityApoloDeniedReason.SubactivitiesPending -> "La actividad tiene subactividades pendientes. subactividades pendientes: ${reason.pending}"
            ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity -> "La subactividad no pertenece a la actividad."
            ActivityApoloDeniedReason.SubactivityIsReadonly -> "La subactividad es de solo lectura."
            is ActivityApoloDeniedReason.WrongActivityType -> "El tipo de actividad es incorrecto. tipo esperado: ${reason.expected}"
        }
    }

}
