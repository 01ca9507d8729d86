/*
 * Drives a screen that loads an activity, lists its collaborators and assigns one of them. The
 * screen sends intents to onIntent, which starts a coroutine in viewModelScope for each action.
 * Results and errors go into one MutableStateFlow of view state, and navigation goes out through a
 * LiveData event. Order matters: LoadActivity must fill state.activity first, or collaborators are
 * requested with id 0 and assignment stops with an error message. A successful assignment only
 * sets successFinished; the screen must then send SuccessFinished to get NavigatePop.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AssignmentPromotionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<AssignmentPromotionsViewState, Event<AssignmentPromotionsEvent>>(context) {

    /**
     * Both managers come from LibData360Provider when the view model is built, not through the
     * Hilt constructor.
     */
    private val repositoryApolo = LibData360Provider.provideActivitiesApoloManager()
    private val repositoryPromotionsApolo = LibData360Provider.providePromotionsApoloManager()

    override val _state = MutableStateFlow(AssignmentPromotionsViewState())
    override val state: StateFlow<AssignmentPromotionsViewState> = _state

    /**
     * Holds the current activity collector so that a repeated LoadActivity stops the old one
     * before starting a new one.
     */
    private var observeActivityJob: Job? = null

    /**
     * Events are sent with postValue, so they can be posted from any thread; state changes go
     * through _state instead.
     */
    override val _event = MutableLiveData<Event<AssignmentPromotionsEvent>>()
    override val event: LiveData<Event<AssignmentPromotionsEvent>> = _event

    /**
     * ClearMessageContext resets the message to None, so the screen can send it after showing a
     * message and not show it again.
     */
    fun onIntent(intent: AssignmentPromotionsIntent) {
        when (intent) {
            is AssignmentPromotionsIntent.LoadActivity -> loadActivity(intent.activityId)
            is AssignmentPromotionsIntent.LoadCollaborators -> fetchCollaboratorsSummary()
            is AssignmentPromotionsIntent.AssignmentPromotionsActivity -> assignmentChangePriceActivity(intent.collaboratorId)
            is AssignmentPromotionsIntent.ClearMessageContext -> _state.update { it.copy(messageContext = TypeMessageContext.None) }
            is AssignmentPromotionsIntent.SuccessFinished -> _event.postValue(Event(AssignmentPromotionsEvent.NavigatePop))
        }
    }

    private fun loadActivity(activityId: Long) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                // Keeps the state's activity in sync with the local copy while the detail is synced
                observeActivityJob?.cancel()
                // This child coroutine runs on after syncActivityDetail returns, and copies each
                // emitted activity into state until the next LoadActivity cancels it or
                // viewModelScope ends.
                observeActivityJob = launch {
                    repositoryApolo.observeActivity(activityId).collect { activity ->
                        _state.update { it.copy(activity = activity) }
                    }
                }

                // The sync updates the observed copy, and the collector above picks up the change;
                // an exception thrown here falls into the catch.
                repositoryApolo.syncActivityDetail(activityId)
            } catch (e: Exception) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    messageContext = TypeMessageContext.Error(
                        e.message ?: "Error loading activity"
                    )
                )
            } finally {
                // Clears loading on both paths once the sync returns, even though the collector
                // keeps running.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun fetchCollaboratorsSummary() {
        viewModelScope.launch {
            _state.update { it.copy(isLoadingCollaborators = true) }
            try {
                // The id comes from the loaded activity; with no activity yet, 0L is sent.
                when (val result = repositoryPromotionsApolo.getCollaborators(_state.value.activity?.id ?: 0L)) {
                    is Result.Success -> _state.update { it.copy(isLoadingCollaborators = false, collaborators = result.data) }
                    is Result.Error -> _state.update { it.copy(isLoadingCollaborators = false, messageContext = TypeMessageContext.Error(result.message)) }
                }
            } catch (e: Exception) {
                // A thrown exception is reported and shown as a generic message, while an Error
                // result shows its own message.
                reportException(e)
                _state.update { it.copy(isLoadingCollaborators = false, messageContext = TypeMessageContext.Error("Error al obtener los colaboradores.")) }
            }
        }
    }

    private fun assignmentChangePriceActivity(collaboratorId: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                // Returning here still runs the finally block, so isLoading goes back to false.
                if (_state.value.activity == null) {
                    _state.update { it.copy(messageContext = TypeMessageContext.Error("No se puede asignar colaborador, actividad no cargada.")) }
                    return@launch
                }
                // The id is read again from state after the null check, and the when covers the
                // three result kinds.
                when (val result = repositoryPromotionsApolo.assign(_state.value.activity!!.id, collaboratorId)) {

                    is ActivityControlApoloResult.Success -> {
                        // isFinished signals that the assignment is done. The screen closes only
                        // when a SuccessFinished intent later posts NavigatePop.
                        _state.update { it.copy(
                            messageContext = TypeMessageContext.Information("Actividad finalizada correctamente."),
                            successFinished = true
                        ) }
                    }
                    is ActivityControlApoloResult.Denied -> { _state.update { it.copy(messageContext = TypeMessageContext.Error(activityControlDeniedReasonMessage(result.reason))) } }
                    is ActivityControlApoloResult.Error -> { _state.update { it.copy(messageContext = TypeMessageContext.Error(result.message)) } }
                }
            } catch (e: Exception) {
                // The exception is reported and the user sees a fixed message instead of the
                // exception text.
                reportException(e)
                _state.update { it.copy(messageContext = TypeMessageContext.Error("Error al asignar el colaborador.")) }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The when has no else branch, so as an expression it compiles only because these branches
     * cover every reason type; a new reason type needs its own branch here.
     */
    private fun activityControlDeniedReasonMessage(denied: ActivityApoloDeniedReason): String {
        return when (denied) {
            is ActivityApoloDeniedReason.FlagDisabled -> "La actividad tiene una bandera deshabilitada: ${denied.flag}"
            is ActivityApoloDeniedReason.InvalidActivityStatus -> "La actividad tiene un estado inválido. estado actual: ${denied.current}, estado esperado: ${denied.expected}"
            is ActivityApoloDeniedReason.MissingEvidences -> "La actividad tiene evidencias faltantes. evidencias esperadas: ${denied.required}, evidencias actuales: ${denied.uploaded}"
            is ActivityApoloDeniedReason.WrongActivityType -> "El tipo de actividad es incorrecto. tipo esperado: ${denied.expected}"
            is ActivityApoloDeniedReason.InvalidSubactivityStatus -> "La subactividad tiene un estado inválido. estado actual: ${denied.current}, estado esperado: ${denied.expected}"
            // Reasons without fields are matched by equality, without is, and get fixed text.
            ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity -> "La subactividad no pertenece a la actividad."
            ActivityApoloDeniedReason.SubactivityIsReadonly -> "La subactividad es de solo lectura."
            ActivityApoloDeniedReason.ActivityNotManaged -> "La actividad no está gestionada por el usuario."
            ActivityApoloDeniedReason.DetailNotSynced -> "El detalle de la actividad no está sincronizado."
            is ActivityApoloDeniedReason.SubactivitiesPending -> "La actividad tiene subactividades pendientes. subactividades pendientes: ${denied.pending}"
        }
    }
}
