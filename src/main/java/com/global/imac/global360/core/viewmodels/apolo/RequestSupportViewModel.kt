/*
 * Drives a screen that asks for support on one activity: the UI sends intents to onIntent, which
 * loads the activity, sends a help request, clears the message or asks to go back. Loading first
 * syncs the activity detail and then keeps collecting the observed activity into state. The help
 * request's outcome becomes an error or information message in the shared state, and successForm
 * is set when the returned id matches. Every change goes through _state.update with copy, so the
 * fields a handler doesn't touch are kept. Navigation goes out as a one-shot Event on LiveData,
 * not in the state.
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
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RequestSupportViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<RequestSupportViewState, Event<RequestSupportEvent>>(context) {

    override val _state: MutableStateFlow<RequestSupportViewState> = MutableStateFlow(RequestSupportViewState())
    override val _event: MutableLiveData<Event<RequestSupportEvent>> = MutableLiveData()

    override val state: StateFlow<RequestSupportViewState> = _state.asStateFlow()
    override val event: LiveData<Event<RequestSupportEvent>> = _event

    /**
     * Taken from LibData360Provider when the view model is built, not passed in through the
     * constructor, and shared by the load and help-request calls.
     */
    private val repositoryApolo: ActivitiesApoloManager =
        LibData360Provider.provideActivitiesApoloManager()

    /**
     * Single entry point for the UI; each intent type goes to exactly one handler.
     */
    fun onIntent(intent: RequestSupportIntent) {
        when (intent) {
            is RequestSupportIntent.LoadActivity -> loadActivity(intent.activityId)
            is RequestSupportIntent.ActivityRequestSupportIntent -> requestHelpActivity(
                intent.activityId,
                intent.reason
            )

            is RequestSupportIntent.ClearMessageContext -> _state.update {
                // Sets the message back to None; the other handlers set it to Error or
                // Information.
                it.copy(messageContext = TypeMessageContext.None)
            }

            is RequestSupportIntent.SuccessForm -> _event.postValue(Event(RequestSupportEvent.NavigatePop))
        }
    }

    /**
     * Runs until viewModelScope ends, because collecting the observed activity does not return on
     * its own unless that flow completes.
     */
    private fun loadActivity(activityId: Long) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                // Must finish before observing starts; if it throws, observing is skipped and the
                // catch block sets the error.
                repositoryApolo.syncActivityDetail(activityId)

                // Every emission replaces the activity and clears isLoading, so later updates
                // refresh the screen without a loading state.
                repositoryApolo.observeActivity(activityId).collect { activity ->
                    _state.update { it.copy(activity = activity, isLoading = false) }
                }

            } catch (e: Exception) {
                // Uses the exception's message, or the fixed English text when that message is
                // null.
                _state.update {
                    it.copy(
                        isLoading = false,
                        messageContext = TypeMessageContext.Error(
                            e.message ?: "Error loading activity"
                        )
                    )
                }
            } finally {
                // Clears isLoading on every exit, including when the flow completes or the
                // collection is cancelled.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun requestHelpActivity(activityId: Long, reason: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                // Suspends until the control finishes and returns one of three results: Denied,
                // Error or Success.
                val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.RequestHelp(activityId, reason)
                )
                when (result) {
                    is ActivityControlApoloResult.Denied -> {
                        // Turns the denial reason into a readable Spanish message.
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    activityControlDeniedReasonMessage(result.reason)
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error -> {
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }
                    }

                    is ActivityControlApoloResult.Success -> {
                        // successForm is true only when the returned id equals the one asked for:
                        // asking for 42 and getting 42 gives true, while getting 41 gives false
                        // but still shows the information message.
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Solicitud de soporte enviada correctamente."
                                ),
                                successForm = result.activityId == activityId
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation spreads upward instead of being reported
                // and shown as a failure by the catch block below.
                throw e
            } catch (e: Exception) {
                // Sends the exception to reportException; the user sees a fixed Spanish message,
                // not the exception's own text.
                reportException(e)
                _state.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error(
                            "Error al solicitar soporte para la actividad."
                        )
                    )
                }
            } finally {
                // Clears isLoading after a success, a denial, an error result, an exception or a
                // cancellation.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Fixed reasons are matched by value and return set text; reasons that carry data are matched
     * by type and put their fields in the text, so MissingEvidences with required 3 and uploaded 1
     * reads "evidencias esperadas: 3, evidencias actuales: 1".
     */
    private fun activityControlDeniedReasonMessage(denied: ActivityApoloDeniedReason): String {
        return when (denied) {
            ActivityApoloDeniedReason.ActivityNotManaged -> "La actividad no está gestionada por el usuario."
            ActivityApoloDeniedReason.DetailNotSynced -> "El detalle de la actividad no está sincronizado."
            is ActivityApoloDeniedReason.FlagDisabled -> "La actividad tiene una bandera deshabilitada: ${denied.flag}"
            is ActivityApoloDeniedReason.InvalidActivityStatus -> "La actividad tiene un estado inválido. estado actual: ${denied.current}, estado esperado: ${denied.expected}"
            is ActivityApoloDeniedReason.InvalidSubactivityStatus -> "La subactividad tiene un estado inválido. estado actual: ${denied.current}, estado esperado: ${denied.expected}"
            is ActivityApoloDeniedReason.MissingEvidences -> "La actividad tiene evidencias faltantes. evidencias esperadas: ${denied.required}, evidencias actuales: ${denied.uploaded}"
            is ActivityApoloDeniedReason.SubactivitiesPending -> "La actividad tiene subactividades pendientes. subactividades pendientes: ${denied.pending}"
            ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity -> "La subactividad no pertenece a la actividad."
            ActivityApoloDeniedReason.SubactivityIsReadonly -> "La subactividad es de solo lectura."
            is ActivityApoloDeniedReason.WrongActivityType -> "El tipo de actividad es incorrecto. tipo esperado: ${denied.expected}"
        }
    }
}
