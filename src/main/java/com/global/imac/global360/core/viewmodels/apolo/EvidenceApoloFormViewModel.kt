/*
 * Turns intents from the evidence form into coroutines that load one subactivity, add evidence to
 * it, remove evidence from it and complete it, all writing into a single state flow. onIntent
 * dispatches each intent. loadSubActivity has to run first, because adding, removing and finishing
 * read the subactivity id from the state and stop without it. Add, remove and finish each raise
 * isLoading, call the manager, write an Information or Error contextMessage and lower isLoading in
 * finally. Adding without multi-evidence chains straight into finishing, and ClearContextMessage
 * resets the message and can also send NavigatePop.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import com.global.imac.libdata360.domain.usecases.apolo.SubactivityEvidenceApoloUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Drives the evidence form for one subactivity. Every operation reports its outcome through
 * contextMessage in the state, and only NavigatePop goes out as a one-shot event.
 */
@HiltViewModel
internal class EvidenceApoloFormViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<EvidenceApoloFormViewState, Event<EvidenceApoloFormEvent>>(context) {

    /**
     * Starts from the default view state with no subactivity loaded; every change goes through
     * update with copy, so any field not named in a copy keeps its last value.
     */
    override val _state: MutableStateFlow<EvidenceApoloFormViewState> =
        MutableStateFlow(EvidenceApoloFormViewState())

    /**
     * Written with postValue, which can be called from any thread, and each value is wrapped in
     * Event.
     */
    override val _event: MutableLiveData<Event<EvidenceApoloFormEvent>> =
        MutableLiveData<Event<EvidenceApoloFormEvent>>()

    override val state: StateFlow<EvidenceApoloFormViewState> = _state.asStateFlow()
    override val event: LiveData<Event<EvidenceApoloFormEvent>> = _event

    /**
     * Taken once from LibData360Provider when the view model is built, and shared by every
     * operation below.
     */
    private val repositoryApolo: ActivitiesApoloManager =
        LibData360Provider.provideActivitiesApoloManager()

    /**
     * Every branch that does work starts its own coroutine in viewModelScope, so several
     * operations can run at once, and each one's finally lowers the shared isLoading flag even
     * while another is still running.
     */
    fun onIntent(intent: EvidenceApoloFormIntent) {
        when (intent) {
            is EvidenceApoloFormIntent.LoadSubActivity -> loadSubActivity(intent.subActivityId)
            is EvidenceApoloFormIntent.AddEvidence -> addEvidence(
                intent.comment.orEmpty(),
                intent.uri,
                intent.requiredMultiEvidence
            )

            is EvidenceApoloFormIntent.RemoveEvidence -> removeEvidence(intent.evidenceId)
            is EvidenceApoloFormIntent.FinishSubActivity -> {
                // With no subactivity loaded, finishing is skipped without any message, unlike add
                // and remove, which report an error.
                val subActivityId = _state.value.subActivity?.id ?: return
                viewModelScope.launch {
                    finishedSubActivity(subActivityId)
                }
            }

            is EvidenceApoloFormIntent.ClearContextMessage -> {
                _state.update {
                    it.copy(contextMessage = TypeMessageContext.None)
                }
                // Without popBackStack only the message is cleared and the form stays open.
                if (intent.popBackStack) {
                    _event.postValue(Event(EvidenceApoloFormEvent.NavigatePop))
                }
            }
        }
    }

    /**
     * Each call starts another collector, so calling it twice leaves two coroutines that both keep
     * writing subActivity into the same state.
     */
    private fun loadSubActivity(subActivityId: Long) {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            try {
                // Keeps observing the subactivity in this coroutine
                run {
                    // This collection runs until viewModelScope is cancelled, so every later
                    // change to the subactivity, including added or deleted evidence, reaches the
                    // state.
                    // Only the first value ends loading; later ones leave an add or finish in
                    // progress still loading.
                    repositoryApolo.observeSubactivity(subActivityId).collectIndexed { index, model ->
                        _state.update {
                            // Example: the first model has index 0, so isLoading becomes true &&
                            // false = false; a later model at index 3 gives true while an add
                            // holds isLoading true, and stays false otherwise.
                            it.copy(subActivity = model, isLoading = it.isLoading && index > 0)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that clearing viewModelScope ends this coroutine as cancelled
                // instead of showing the load error message.
                throw e
            } catch (e: Exception) {
                reportException(e)
                _state.update {
                    it.copy(contextMessage = TypeMessageContext.Error("Error al obtener las evidencias de la subactividad."))
                }
            }finally {
                // Runs on failure, on cancellation and if the flow completes, so this coroutine
                // never leaves loading raised.
                _state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * requiredMultiEvidence picks the path: true keeps the form open for more evidence, and false
     * finishes the subactivity as soon as this one evidence is stored.
     */
    private fun addEvidence(
        comment: String,
        uri: Uri,
        requiredMultiEvidence: Boolean,
    ) {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            try {
                // Read from the current state, so an add sent before the first observed model
                // arrives fails with the not-loaded message.
                val subActivity = _state.value.subActivity
                if (subActivity == null) {
                    _state.update {
                        it.copy(contextMessage = TypeMessageContext.Error("No se puede agregar evidencia, subactividad no cargada."))
                    }
                    // Returning from the launch block still runs finally, so isLoading goes back
                    // to false.
                    return@launch
                }
                val subActivityId = subActivity.id
                if (requiredMultiEvidence) {
                    when (val result =
                        repositoryApolo.addSubactivityEvidence(subActivityId, uri, comment)) {
                        is SubactivityEvidenceApoloUseCase.Result.Success -> {
                            _state.update {
                                it.copy(contextMessage = TypeMessageContext.Information("Evidencia agregada correctamente."))
                            }
                        }

                        is SubactivityEvidenceApoloUseCase.Result.Error -> {
                            _state.update {
                                it.copy(contextMessage = TypeMessageContext.Error(result.message))
                            }
                        }
                    }
                } else {
                    when (val result =
                        repositoryApolo.addSubactivityEvidence(subActivityId, uri, comment)) {
                        is SubactivityEvidenceApoloUseCase.Result.Success -> {
                            // finishedSubActivity runs in this same coroutine and writes its own
                            // message and isFinished; its finally lowers isLoading, and this
                            // method's finally lowers it again. Failures during upload or
                            // completion are caught inside finishedSubActivity, so the add error
                            // below shows only for failures of the add itself.
                            finishedSubActivity(_state.value.subActivity!!.id)
                        }

                        is SubactivityEvidenceApoloUseCase.Result.Error -> {
                            _state.update {
                                it.copy(contextMessage = TypeMessageContext.Error(result.message))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                reportException(e)
                _state.update {
                    it.copy(contextMessage = TypeMessageContext.Error("Error al agregar la evidencia."))
                }
            } finally {
                _state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    private fun removeEvidence(localEvidenceId: Long) {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            try {
                val subActivity = _state.value.subActivity
                if (subActivity == null) {
                    _state.update {
                        it.copy(contextMessage = TypeMessageContext.Error("No se puede eliminar evidencia, subactividad no cargada."))
                    }
                    return@launch
                }
                // Deletes by the local evidence id alone; the subactivity check only guards that a
                // form is loaded, and the observer started by loadSubActivity brings the shorter
                // evidence list into the state.
                when (val result = repositoryApolo.deleteSubactivityEvidence(localEvidenceId)) {
                    is SubactivityEvidenceApoloUseCase.Result.Success -> {
                        _state.update {
                            it.copy(contextMessage = TypeMessageContext.Information("Evidencia eliminada correctamente."))
                        }
                    }

                    is SubactivityEvidenceApoloUseCase.Result.Error -> {
                        _state.update {
                            it.copy(contextMessage = TypeMessageContext.Error(result.message))
                        }
                    }
                }
            } catch (e: Exception) {
                reportException(e)
                _state.update {
                    it.copy(contextMessage = TypeMessageContext.Error("Error al eliminar la evidencia."))
                }
            } finally {
                _state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine, so from addEvidence the whole add-then-finish sequence
     * runs in order within one loading period. Pending evidences are uploaded before completion is
     * requested; if the upload throws, completion is not attempted and the catch below shows the
     * error.
     */
    private suspend fun finishedSubActivity(subactivityId: Long) {
        _state.update { it.copy(isLoading = true) }
        try {
            repositoryApolo.uploadPendingSubactivityEvidences(subactivityId)
            val result = repositoryApolo.completeSubactivity(subactivityId)
            when (result) {
                is ActivityControlApoloResult.Success -> {
                    _state.update {
                        it.copy(
                            contextMessage = TypeMessageContext.Information("Subactividad finalizada correctamente."),
                            isFinished = true
                        )
                    }
                    // Runs only after a successful completion, once isFinished is already true in
                    // the state.
                    refreshSubActivitiesIfSocketIsDown()
                }

                is ActivityControlApoloResult.Error -> {
                    _state.update {
                        it.copy(contextMessage = TypeMessageContext.Error(result.message))
                    }
                }

                is ActivityControlApoloResult.Denied -> {
                    // A denial carries a reason instead of a message, so
                    // activityControlDeniedReasonMessage turns it into text.
                    _state.update {
                        it.copy(
                            contextMessage = TypeMessageContext.Error(
                                activityControlDeniedReasonMessage(result.reason)
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Also catches failures from refreshSubActivitiesIfSocketIsDown; in that case this
            // error replaces the success message, while isFinished stays true.
            reportException(e)
            _state.update {
                it.copy(contextMessage = TypeMessageContext.Error("Error al obtener el detalle de la subactividad."))
            }
        } finally {
            _state.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Does nothing when the socket manager reports a connection. Otherwise it syncs every
     * subactivity of the parent activity, using the activityId of the subactivity in the state,
     * and does nothing if none is loaded.
     */
    private suspend fun refreshSubActivitiesIfSocketIsDown() {
        val isSocketConnected = LibData360Provider.provideApoloSocketManager().isConnected()
        if (isSocketConnected) return
        val subactivity = _state.value.subActivity ?: return
        val activityId = subactivity.activityId
        repositoryApolo.syncAllSubactivities(activityId)
    }

    /**
     * The when is an expression with no else, so any new denied reason fails to compile until it
     * gets a message here.
     */
    private fun activityControlDeniedReasonMessage(
        reason: ActivityApoloDeniedReason,
    ): String {
        return when (reason) {
            // Reasons without data are matched by equality; those with fields are matched with is,
            // so their values can go into the text.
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
