/*
 * Backs a screen where the user accepts or rejects a support request on one activity, with the UI
 * sending intents through onIntent and reading a single StateFlow of view state. Loading first
 * syncs the activity detail and then keeps collecting it from the manager, and it fetches the
 * collaborators while that list is still empty. Accept and reject read the activity from state, so
 * LoadActivity has to have produced an activity before a response intent is sent. Results become a
 * messageContext shown to the user and a successDecision flag, while navigation goes out as a
 * one-shot LiveData event.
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
import com.global.imac.global360.ui.screens.apolo.SupportDecision
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesHelpApoloManager
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SupportDecisionViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<
        SupportDecisionViewState,
        Event<SupportDecisionEvent>
        >(context) {

    /**
     * All view state lives here, and every change goes through update with copy, so concurrent
     * coroutines each change only the fields they name.
     */
    override val _state =
        MutableStateFlow(SupportDecisionViewState())

    /**
     * Navigation goes through LiveData instead of the state flow, and postValue lets it be sent
     * from any coroutine thread.
     */
    override val _event =
        MutableLiveData<Event<SupportDecisionEvent>>()

    override val state: StateFlow<SupportDecisionViewState> =
        _state.asStateFlow()

    override val event: LiveData<Event<SupportDecisionEvent>> =
        _event

    /**
     * The manager is taken from the provider when the view model is constructed rather than
     * injected, and every call below shares this one instance.
     */
    private val helpApoloManager: ActivitiesHelpApoloManager =
        LibData360Provider
            .provideActivitiesHelpApoloManager()


    /**
     * This is the only public entry point, and each intent maps to one state change, one event or
     * one coroutine.
     */
    fun onIntent(intent: SupportDecisionIntent) {
        when (intent) {
            is SupportDecisionIntent.LoadActivity -> loadActivity(intent.activityId)
            // The UI sends this after showing a message, so the same error or information text is
            // not shown again.
            SupportDecisionIntent.ClearMessageContext -> _state.update { it.copy(messageContext = TypeMessageContext.None) }
            // Pop navigation is posted whenever this intent arrives, without checking
            // successDecision, so the UI must send it only after a successful decision.
            SupportDecisionIntent.SuccessDecision -> _event.postValue(Event(SupportDecisionEvent.NavigatePop))
            is SupportDecisionIntent.ResponseSupportRequestIntent -> supportDecisionActivity(
                supportDecision = intent.supportDecision,
                ids360Collaborators = intent.ids360Collaborators
            )
        }
    }

    private fun loadActivity(activityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(loading = true) }

                // The sync runs before observing, so the first emission reflects the refreshed
                // detail, and a sync failure jumps to the catch without observing anything.
                helpApoloManager.syncActivityDetail(activityId)

                // collect suspends for as long as the flow keeps emitting, so this coroutine stays
                // active, and each new activity clears loading and replaces the stored one.
                helpApoloManager
                    .observeActivity(activityId)
                    .collect { activity ->
                        _state.update {
                            it.copy(
                                loading = false,
                                activity = activity
                            )
                        }
                        // Any emission that arrives while the list is empty starts another fetch,
                        // including when an earlier fetch is still running or returned an empty
                        // list.
                        if(state.value.collaborators.isEmpty()){
                            fetchCollaboratorsSummarySupport()
                        }
                    }

            } catch (e: Exception) {
                // The exception text is shown when present, and otherwise the fixed fallback text
                // is used.
                _state.value =
                    _state.value.copy(
                        loading = false,
                        messageContext = TypeMessageContext.Error(
                            e.message ?: "Error loading activity"
                        )
                    )
            } finally {
                // This runs when collection ends or throws, or when the scope is cancelled.
                _state.update { it.copy(loading = false) }
            }

        }
    }

    private fun fetchCollaboratorsSummarySupport() {
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(loading = true)
                }


                // If no activity has been stored yet, 0 is sent as the id.
                val threadId = state.value.activity?.id ?: 0L
                val response = helpApoloManager.getCollaborators(threadId)

                // A failed Result only sets the error message, so any collaborators already stored
                // are kept.
                when (response) {
                    is Result.Error -> {
                        _state.update { it.copy(messageContext = TypeMessageContext.Error(response.message)) }
                    }

                    is Result.Success -> {
                        _state.update { it.copy(collaborators = response.data) }
                    }
                }
            } catch (e: Exception) {
                // Unexpected exceptions are reported and replaced with a generic user-facing
                // message.
                reportException(e)
                _state.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error(
                            "Error al obtener los colaboradores del usuario."
                        )
                    )
                }
            } finally {
                // The loading flag is shared with the other coroutines, so whichever one finishes
                // first clears it for all of them.
                _state.update { it.copy(loading = false) }
            }
        }
    }

    private fun supportDecisionActivity(
        supportDecision: SupportDecision,
        ids360Collaborators: List<String>
    ) {
        viewModelScope.launch {
            try {
                _state.update {
                    it.copy(loading = true)
                }

                // ACCEPT sends the chosen collaborator ids together with the activity id, while
                // REJECT sends only the activity id.
                val result = when (supportDecision) {
                    SupportDecision.ACCEPT -> helpApoloManager.accept(
                        activityId = state.value.activity!!.id,
                        collaboratorsId360 = ids360Collaborators
                    )

                    SupportDecision.REJECT -> helpApoloManager.reject(
                        activityId = state.value.activity!!.id
                    )

                    // NONE never calls the manager and only asks the user to pick an option.
                    SupportDecision.NONE -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    "Debe seleccionar una opción para continuar."
                                )
                            )
                        }
                        // This leaves the coroutine early, but the finally block still runs and
                        // resets loading.
                        return@launch
                    }
                }

                when (result) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            // successDecision is true only when the manager answers for the
                            // activity on screen; for example, a stored id of 42 and a result id
                            // of 42 give true, while 43 gives false.
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    if (supportDecision == SupportDecision.REJECT) "Solicitud de soporte rechazada correctamente."
                                    else "Solicitud de soporte aceptada correctamente."
                                ),
                                successDecision = state.value.activity!!.id == result.activityId

                            )
                        }
                    }

                    is ActivityControlApoloResult.Denied -> {
                        // The structured denial reason is turned into readable text by
                        // activityControlDeniedReasonMessage.
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    activityControlDeniedReasonMessage(reason = result.reason)
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error -> {
                        // The manager's own error text is shown unchanged.
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.message
                                )
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Exceptions from the manager, or from reading a null activity, end up here with a
                // generic message.
                reportException(e)
                _state.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error(
                            "Error al responder la solicitud de soporte."
                        )
                    )
                }
            } finally {
                _state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * The when is used as an expression with no else branch, so every reason type needs its own
     * branch here, or the code does not compile. Reasons with data put their values into the text;
     * for example, MissingEvidences with required 3 and uploaded 1 ends with "evidencias
     * esperadas: 3, evidencias actuales: 1".
     */
    private fun activityControlDeniedReasonMessage(
        reason: ActivityApoloDeniedReason
    ): String =
        when (reason) {
            is ActivityApoloDeniedReason.WrongActivityType -> {
                "El tipo de actividad es incorrecto. " +
                        "tipo esperado: ${reason.expected}"
            }

            is ActivityApoloDeniedReason.InvalidActivityStatus -> {
                "La actividad tiene un estado inválido. " +
                        "estado actual: ${reason.current}, " +
                        "estado esperado: ${reason.expected}"
            }

            is ActivityApoloDeniedReason.SubactivitiesPending -> {
                "La actividad tiene subactividades pendientes. " +
                        "subactividades pendientes: ${reason.pending}"
            }

            is ActivityApoloDeniedReason.MissingEvidences -> {
                "La actividad tiene evidencias faltantes. " +
                        "evidencias esperadas: ${reason.required}, " +
                        "evidencias actuales: ${reason.uploaded}"
            }

            is ActivityApoloDeniedReason.InvalidSubactivityStatus -> {
                "La subactividad tiene un estado inválido. " +
                        "estado actual: ${reason.current}, " +
                        "estado esperado: ${reason.expected}"
            }

            is ActivityApoloDeniedReason.FlagDisabled -> {
                "La actividad tiene una bandera deshabilitada: " +
                        reason.flag
            }

            // Reasons that carry no data are matched by identity without is, and each one returns
            // fixed text.
            ActivityApoloDeniedReason.ActivityNotManaged -> {
                "La actividad no está gestionada por el usuario."
            }

            ActivityApoloDeniedReason.DetailNotSynced -> {
                "El detalle de la actividad no está sincronizado."
            }

            ActivityApoloDeniedReason.SubactivityIsReadonly -> {
                "La subactividad es de solo lectura."
            }

            ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity -> {
                "La subactividad no pertenece a la actividad."
            }
        }
}
